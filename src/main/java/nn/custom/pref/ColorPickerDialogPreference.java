/*
 * Builds a dialog in code: a preview strip and three sliders, each bound to one 8-bit channel of a
 * single colour int that the sliders and the preview share. Moving a slider rewrites its channel
 * and repaints the preview at once; only the positive button reports the colour, and the negative
 * one just closes the dialog.
 */
package nn.custom.pref;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.Preference;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker dialog for a colour preference: red, green and blue sliders over a preview. The
 * OK button hands the opaque colour and the same Preference to the listener.
 */
public class ColorPickerDialogPreference extends AlertDialog {
	private int mColor;
	private final View mPreview;

	public ColorPickerDialogPreference(Context ctx, final OnPreferenceColorChangedListener l, final Preference pref, int initialColor) {
		super(ctx);
		// Forcing alpha to 0xff keeps the preview visible and makes every reported colour opaque.
		mColor = initialColor | 0xff000000;
		LinearLayout ll = new LinearLayout(ctx);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setPadding(16, 16, 16, 16);
		mPreview = new View(ctx);
		mPreview.setBackgroundColor(mColor);
		ll.addView(mPreview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 80));
		// Shifts 16, 8 and 0 pick red, green and blue in an ARGB int, and the bars are added in
		// that order.
		for (final int shift : new int[] { 16, 8, 0 }) {
			SeekBar bar = new SeekBar(ctx);
			bar.setMax(255);
			bar.setProgress((mColor >> shift) & 0xff);
			bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onStopTrackingTouch(SeekBar seekBar) {}
				public void onStartTrackingTouch(SeekBar seekBar) {}
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Clear the channel, then set it: with colour 0xff102030 and the green bar at
					// 0xaa, shift 8 gives 0xff10aa30.
					mColor = (mColor & ~(0xff << shift)) | (progress << shift);
					mPreview.setBackgroundColor(mColor);
				}
			});
			ll.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		setTitle(pref.getTitle());
		setView(ll);
		setButton(BUTTON_POSITIVE, "확인", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				l.colorChanged(pref, mColor);
			}
		});
		// A null listener lets the negative button dismiss the dialog without a callback.
		setButton(BUTTON_NEGATIVE, "취소", (DialogInterface.OnClickListener) null);
	}
}
