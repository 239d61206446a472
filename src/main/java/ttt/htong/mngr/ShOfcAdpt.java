/*
 * Binds offices to rows as ShAskAdpt does and adds a checkbox per row. Checked offices are kept in
 * a set of the items themselves rather than of positions or views. Each time a recycled row is
 * bound, its checkbox is restored from that set, so ticks stay with their office while scrolling.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

import nn.com.officeItem;

/**
 * Binds office rows for the share screen. The context must be an Activity, and the row layout also
 * holds the checkbox, whose state is kept per office here for ShOfcActivity to read (isChecked).
 */
public class ShOfcAdpt extends ArrayAdapter<officeItem> {
	private ArrayList<officeItem> mData = null;
	private int mResId = 0;
	private Context mCtx = null;
	/**
	 * Uses officeItem's own equals and hashCode to match items.
	 */
	private HashSet<officeItem> mChecked = new HashSet<officeItem>();
	
	public ShOfcAdpt(Context ctx, int resId,ArrayList<officeItem> data){
		super(ctx,resId,data);
		mResId = resId;
		mCtx = ctx;
		mData = data;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		itmHolder holder = null;
		if(row==null){
			LayoutInflater inflater = ((Activity)mCtx).getLayoutInflater();
			row = inflater.inflate(mResId, parent,false);
			holder = new itmHolder();
			
			holder.mName = (TextView)row.findViewById(R.id.shofcitm_txt_name);
			holder.mHp = (TextView)row.findViewById(R.id.shofcitm_txt_hp);
			holder.mTel = (TextView)row.findViewById(R.id.shofcitm_txt_tel);
			holder.mAddr = (TextView)row.findViewById(R.id.shofcitm_txt_addr);
			holder.mChk = (CheckBox)row.findViewById(R.id.shofcitm_chk);
			// Registered once per inflated row; it reads the office from the checkbox tag, so it
			// follows whichever office the row is currently bound to.
			holder.mChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
					if( isChecked ) mChecked.add((officeItem)btn.getTag());
					else mChecked.remove(btn.getTag());
				}
			});
			
			row.setTag(holder);			
		}
		else{
			holder = (itmHolder)row.getTag();			
		}
		if( mData.size()>position ){
			officeItem ofc = mData.get(position);			
			holder.mName.setText(ofc.mName);			
			holder.mHp.setText((ofc.mHp!=null ? ofc.mHp : ""));
			holder.mTel.setText((ofc.mTel!=null ? ofc.mTel : ""));
			holder.mAddr.setText((ofc.mAddr!=null ? ofc.mAddr : ""));
			// The tag must be set before setChecked, because setChecked can fire the listener,
			// which would otherwise add or remove the row's previous office.
			holder.mChk.setTag(ofc);
			holder.mChk.setChecked(mChecked.contains(ofc));
		}
		return row;
	}
	
	/**
	 * Position must be within the list, or get throws.
	 */
	public boolean isChecked(int position) {
		return mChecked.contains(mData.get(position));
	}
	
	private class itmHolder{
		
		public TextView	mName;
		public TextView	mHp;
		public TextView	mTel;
		public TextView	mAddr;
		public CheckBox	mChk;
	}

}
