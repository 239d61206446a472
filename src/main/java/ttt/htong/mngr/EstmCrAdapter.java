/*
 * Binds estmInf3 entries to list rows with seven text columns: a name, three counts, money, a fee,
 * and a benefit computed as money plus fee. getView stores a crHolder in each inflated row's tag,
 * so recycled rows skip the findViewById lookups. Counts, money and fee are left blank when they
 * are not positive. The row named 합계 (total) is drawn bold and every other row is drawn normal.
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
 * Adapter for estmInf3 rows with counts, money, fee and a derived benefit column. mData is the same
 * list handed to ArrayAdapter, so changes to it show here.
 */
public class EstmCrAdapter extends ArrayAdapter<estmInf3> {

	private Context mCtx = null;
	private int mResId = 0;
	/**
	 * This is the same list reference given to ArrayAdapter, and getView reads entries from it.
	 */
	private ArrayList<estmInf3> mData = null;

	public EstmCrAdapter(Context context, int resource, ArrayList<estmInf3> data) {
		super(context, resource, data);

		mResId = resource;
		mCtx = context;
		mData = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		crHolder holder = null;

		if (row == null) {
			// mCtx must be an Activity, or this cast throws a ClassCastException.
			LayoutInflater inflater = ((Activity)mCtx).getLayoutInflater();
			row = inflater.inflate(mResId, parent, false);
			holder = new crHolder();
			holder.mName = (TextView) row.findViewById(R.id.estm_cr_name);
			holder.mTotal = (TextView) row.findViewById(R.id.estm_cr_total);
			holder.mAssign = (TextView) row.findViewById(R.id.estm_cr_done);
			holder.mCancel = (TextView) row.findViewById(R.id.estm_cr_cancel);
			holder.mMoney = (TextView) row.findViewById(R.id.estm_cr_pay);
			holder.mCrExp = (TextView) row.findViewById(R.id.estm_cr_fee);
			holder.mBenefit = (TextView) row.findViewById(R.id.estm_cr_benefit);

			row.setTag(holder);
		} else {
			holder = (crHolder) row.getTag();
		}

		// For a position past the end, a recycled row keeps whatever text it showed before.
		if (mData.size() > position) {
			estmInf3 inf = mData.get(position);

			holder.mName.setText(inf.mName);
			holder.mTotal.setText(inf.mTotal > 0 ? "" + inf.mTotal : "");
			holder.mAssign.setText(inf.mAssign > 0 ? "" + inf.mAssign : "");
			holder.mCancel.setText(inf.mCancel > 0 ? "" + inf.mCancel : "");
			holder.mMoney.setText(inf.mMoney > 0 ? Global.Util.toMoney(inf.mMoney) : "");
			// The fee is shown negated, so an mCrExp of 5000 is passed to toMoney as -5000.
			holder.mCrExp.setText(inf.mCrExp > 0 ? Global.Util.toMoney(-inf.mCrExp) : "");
			// The sum is a long, so mMoney 50000 with mCrExp 5000 gives 55000. Unlike the other
			// columns, a negative benefit is still shown and only zero is left blank.
			long benefit = inf.mMoney + inf.mCrExp;
			holder.mBenefit.setText(benefit != 0 ? Global.Util.toMoney(benefit) :  "");
			// Both branches set every column's typeface, because a recycled row may still be bold
			// from the total row.
			if ("합계".equals(inf.mName)) {
				holder.mName.setTypeface(null, Typeface.BOLD);
				holder.mTotal.setTypeface(null, Typeface.BOLD);
				holder.mAssign.setTypeface(null, Typeface.BOLD);
				holder.mCancel.setTypeface(null, Typeface.BOLD);
				holder.mMoney.setTypeface(null, Typeface.BOLD);
				holder.mCrExp.setTypeface(null, Typeface.BOLD);
				holder.mBenefit.setTypeface(null, Typeface.BOLD);
			} else {
				holder.mName.setTypeface(null, Typeface.NORMAL);
				holder.mTotal.setTypeface(null, Typeface.NORMAL);
				holder.mAssign.setTypeface(null, Typeface.NORMAL);
				holder.mCancel.setTypeface(null, Typeface.NORMAL);
				holder.mMoney.setTypeface(null, Typeface.NORMAL);
				holder.mCrExp.setTypeface(null, Typeface.NORMAL);
				holder.mBenefit.setTypeface(null, Typeface.NORMAL);
			}
		}

		return row;
	}

	private class crHolder {
		public TextView mName;
		public TextView mTotal;
		public TextView mAssign;
		public TextView mCancel;
		public TextView mMoney;
		public TextView mCrExp;
		public TextView mBenefit;
	}
}
