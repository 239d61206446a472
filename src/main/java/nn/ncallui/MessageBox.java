/*
 * Builds and shows a single-button AlertDialog in one call; nothing is returned, so callers cannot
 * close the dialog from code.
 */
package nn.ncallui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * One-button message dialog.
 */
public class MessageBox {
	/**
	 * @param title may be null (no title)
	 * @param l called on the button, may be null (the button only closes the dialog)
	 */
	public static void show(Context ctx, String title, String msg, String okLabel, DialogInterface.OnClickListener l) {
		AlertDialog.Builder b = new AlertDialog.Builder(ctx).setMessage(msg).setPositiveButton(okLabel, l);
		if (title != null) {
			b.setTitle(title);
		}
		// Builder.show creates and displays the dialog, so this must run on the UI thread.
		b.show();
	}
}
