/*
 * Binds each office in the given list to an inflated row showing its mName, mHp, mTel and mAddr,
 * reusing the holder kept in a recycled row's tag. Null mHp, mTel or mAddr values are shown as
 * empty text.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import nn.com.officeItem;

public class ShAskAdpt extends ArrayAdapter<officeItem> {
	private ArrayList<officeItem> mData = null;
	private int mResId = 0;
	private Context mCtx = null;
	
	public ShAskAdpt(Context ctx, int resId,ArrayList<officeItem> data){
		super(ctx,resId,data);
		mResId = resId;
		mCtx = ctx;
		mData = data;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		shAskHolder holder = null;
		if(row==null){
			// The context must be an Activity, or this cast throws.
			LayoutInflater inflater = ((Activity)mCtx).getLayoutInflater();
			row = inflater.inflate(mResId, parent,false);
			holder = new shAskHolder();
			
			holder.mName = (TextView)row.findViewById(R.id.shask_txt_ofc);
			holder.mHp = (TextView)row.findViewById(R.id.shask_txt_hp);
			holder.mTel = (TextView)row.findViewById(R.id.shask_txt_tel);
			holder.mAddr = (TextView)row.findViewById(R.id.shask_txt_addr);
			
			row.setTag(holder);			
		}
		else{
			holder = (shAskHolder)row.getTag();			
		}
		// A position past the end of the list leaves a recycled row showing its previous office.
		if( mData.size()>position ){
			officeItem ofc = mData.get(position);			
			holder.mName.setText(ofc.mName);			
			holder.mHp.setText((ofc.mHp!=null ? ofc.mHp : ""));
			holder.mTel.setText((ofc.mTel!=null ? ofc.mTel : ""));
			holder.mAddr.setText((ofc.mAddr!=null ? ofc.mAddr : ""));
		}
		return row;
	}
	
	private class shAskHolder{
		
		public TextView	mName;
		public TextView	mHp;
		public TextView	mTel;
		public TextView	mAddr;
	}

}
