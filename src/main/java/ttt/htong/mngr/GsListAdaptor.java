/*
 * Binds gsInf records to list rows. Each row shows a name, an optional id and remaining money, a
 * tappable phone number, assign/done counts and a login-state icon. Rows are recycled through a
 * gsHolder kept in the view tag. Font size is set only when a row is inflated, while visibility,
 * text and background are reset on every bind. The counts come from Global.Data by the record's
 * mSeq, and the icon comes from the first Global.Data.GsState entry with the same mSeq.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import nn.com.gsInf;
import nn.com.gsState;
import nn.com.gsStateType;

public class GsListAdaptor extends ArrayAdapter<gsInf> {

	ArrayList<gsInf> data = null;
	int layoutResourceId;
	Context context;
	listType mType = listType.none;

	public GsListAdaptor(Context context, int layoutResourceId, ArrayList<gsInf> data) {
		super(context, layoutResourceId, data);

		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		gsHolder holder = null;

		if (row == null) {
			// context must be an Activity for this cast and for startActivity in the dial
			// listener.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new gsHolder();

			holder.txtName   = (TextView) row.findViewById(R.id.txt_gs_name);
			holder.txtId	 = (TextView) row.findViewById(R.id.txt_gs_id);
			holder.txtRemain = (TextView) row.findViewById(R.id.txt_gs_remain);
			holder.txtHp    = (TextView) row.findViewById(R.id.txt_gs_tel);
			holder.txtNums  = (TextView) row.findViewById(R.id.txt_gs_nums);

			// Font size is set once per inflated row, so recycled rows keep the size they were
			// created with.
			holder.txtName.setTextSize(Global.List.FontSize);
			holder.txtId.setTextSize(Global.List.FontSize);
			holder.txtRemain.setTextSize(Global.List.FontSize);
			holder.txtHp.setTextSize(Global.List.FontSize);
			holder.txtNums.setTextSize(Global.List.FontSize);

			holder.imgState = (ImageView) row.findViewById(R.id.img_gs_state);

			row.setTag(holder);
		} else {
			holder = (gsHolder) row.getTag();
		}

		if (data.size() > position) {
			gsInf item = data.get(position);
			holder.txtName.setText(item.mName);
			// Visibility is set on every bind, so a recycled row follows the current preferences.
			holder.txtId.setVisibility(Global.Pref.GsList.mShowId ? View.VISIBLE : View.GONE);
			if (Global.Pref.GsList.mShowId && holder.txtId != null) {
				holder.txtId.setText(item.mId);
			}
			holder.txtRemain.setVisibility(Global.Pref.GsList.mShowRemain ? View.VISIBLE : View.GONE);
			if (Global.Pref.GsList.mShowRemain && holder.txtRemain != null) {
				String s = Global.Util.toMoney(item.mRemain) + "원";
				holder.txtRemain.setText(s);
			}
			// This clears the remain text after it is set, whatever mShowRemain says.
			if (Global.Manager.isHide("HIDE_GSREMAIN")){
				holder.txtRemain.setText("");
			}
			if (holder.txtHp != null) {
				holder.txtHp.setText(item.mHp);

				// OR-ing the underline flag into the existing flags has no further effect on
				// repeated binds.
				holder.txtHp.setPaintFlags(holder.txtHp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				// Each bind installs a new listener. On tap it dials whatever text the view holds
				// at that moment, and ACTION_DIAL only opens the dialer with the number filled in.
				holder.txtHp.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (v != null) {
							String number = ((TextView) v).getText().toString();
							if (number != null && context != null) {
								Intent i = new Intent(Intent.ACTION_DIAL);
								i.setData(Uri.parse("tel:" + number));
								context.startActivity(i);
							}
						}
					}
				});
			}
			if (holder.txtNums != null) {
				int cnt = Global.Data.getDoneCount(item.mSeq);
				// Shows the assigned count, then the done count, each padded to width two, so 3
				// and 12 give " 3/12".
				String s = String.format("%2d/%2d", Global.Data.getAssignCount(item.mSeq), cnt);
				holder.txtNums.setText(s);
			}
			updateGsState(position, holder);
			// Enabled rows are set transparent, so a recycled row does not keep the disabled
			// color.
			if (!item.mEnable) {
				row.setBackgroundColor(Global.List.Color.StoreDisable);
			} else {
				row.setBackgroundColor(Color.TRANSPARENT);
			}
		}

		return row;
	}

	/**
	 * gsIdx is the list position. With no matching state entry, the row shows no icon.
	 */
	private void updateGsState(int gsIdx, gsHolder holder) {
		gsInf gs = data.get(gsIdx);
		if (gs == null)
			return;

		// The icon is cleared first, so a recycled row never keeps the previous record's icon when
		// no state matches.
		holder.imgState.setImageDrawable(null);
		for (gsState state :  Global.Data.GsState) {
			if (gs.mSeq == state.mGs) {
				// Only the first matching entry counts, and any state other than login shows the
				// logout icon.
				holder.imgState.setImageResource(state.mState == gsStateType.login ? R.drawable.gs_login_16_tr : R.drawable.gs_logout_16_tr);
				break;
			}
		}
	}

	static class gsHolder {
		TextView txtName;
		TextView txtId;
		TextView txtRemain;
		TextView txtHp;
		TextView txtNums;
		ImageView imgState;
	}
}
