/*
 * Binds estmInf3 entries to list rows with five columns: name, total, done and cancel counts, and
 * money. There is no fee or benefit column. Each inflated row keeps its stHolder in the tag, so
 * lookups run once per row. Counts and money are blank when they are zero or negative, and the row
 * named 합계 is drawn bold.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import bn.srv.estmInf3;

/**
 * Adapter for estmInf3 rows with counts and money only. mData is the same list handed to
 * ArrayAdapter.
 */
public class EstmStAdapter extends ArrayAdapter<estmInf3> {

	private Context mCtx = null;
	private int mResId = 0;
	private ArrayList<estmInf3> mData = null;

	public EstmStAdapter(Context context, int resource, ArrayList<estmInf3> data) {
		super(context, resource, data);

		mResId = resource;
		mCtx = context;
		mData = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		stHolder holder = null;

		if (row == null) {
			// mCtx must be an Activity for this cast to succeed.
			LayoutInflater inflater = ((Activity)mCtx).getLayoutInflater();
			row = inflater.inflate(mResId, parent, false);
			holder = new stHolder();
			holder.mName = (TextView) row.findViewById(R.id.estm_st_name);
			holder.mTotal = (TextView) row.findViewById(R.id.estm_st_total);
			holder.mDone = (TextView) row.findViewById(R.id.estm_st_done);
			holder.mCancel = (TextView) row.findViewById(R.id.estm_st_cancel);
			holder.mMoney = (TextView) row.findViewById(R.id.estm_st_money);

			row.setTag(holder);
		} else {
			holder = (stHolder) row.getTag();
		}

		// For a position past the end, a recycled row keeps its previous contents.
		if (mData.size() > position) {
			estmInf3 inf = mData.get(position);

			holder.mName.setText(inf.mName);
			holder.mTotal.setText(inf.mTotal > 0 ? "" + inf.mTotal : "");
			// The done column is filled from mAssign.
			holder.mDone.setText(inf.mAssign > 0 ? "" + inf.mAssign : "");
			holder.mCancel.setText(inf.mCancel > 0 ? "" + inf.mCancel : "");
			holder.mMoney.setText(inf.mMoney > 0 ? Global.Util.toMoney(inf.mMoney) : "");
			// The else branch resets the typeface, because convertView may come from a bolded
			// total row.
			if ("합계".equals(inf.mName)) {
				holder.mName.setTypeface(null, Typeface.BOLD);
				holder.mTotal.setTypeface(null, Typeface.BOLD);
				holder.mCancel.setTypeface(null, Typeface.BOLD);
				holder.mMoney.setTypeface(null, Typeface.BOLD);
				holder.mDone.setTypeface(null, Typeface.BOLD);
			} else {
				holder.mName.setTypeface(null, Typeface.NORMAL);
				holder.mTotal.setTypeface(null, Typeface.NORMAL);
				holder.mCancel.setTypeface(null, Typeface.NORMAL);
				holder.mMoney.setTypeface(null, Typeface.NORMAL);
				holder.mDone.setTypeface(null, Typeface.NORMAL);
			}
		}

		return row;
	}

	private class stHolder {
		public TextView mName;
		public TextView mTotal;
		public TextView mDone;
		public TextView mCancel;
		public TextView mMoney;
	}
}
