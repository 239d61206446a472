/*
 * Shows managerListItem rows in a list, reusing row views and keeping each row's child views in a
 * holder stored as the view's tag. Each getView call fills that holder from the item at the
 * position: category label, name, level, phone, a disabled-state icon, and a highlighted
 * background for checked items.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class managerItemAdaptor extends ArrayAdapter<managerListItem> {
	
	private Context mCtx = null;
	private int       mResId = 0;
	/**
	 * This is the same list handed to the superclass, so the size check in getView follows changes
	 * made to it.
	 */
	private ArrayList<managerListItem> mData = null;
	
	public managerItemAdaptor(Context ctx, int textViewResourceId, ArrayList<managerListItem> objects) {
		super(ctx, textViewResourceId, objects);
		mCtx    = ctx;
		mResId  = textViewResourceId;
		mData   = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		managerHolder hd = null;
		
		// Child views are looked up only when a row is first inflated; recycled rows take the
		// holder back from their tag, so the setTag call below is required or getTag would return
		// null.
		if (v == null) {
			LayoutInflater inflator = ((Activity)mCtx).getLayoutInflater();
			v = inflator.inflate(mResId, null);
			hd = new managerHolder();
			hd.mName     = (TextView)v.findViewById(R.id.manager_adt_name);
			hd.mCategory = (TextView)v.findViewById(R.id.manager_adt_category);
			hd.mHp       = (TextView)v.findViewById(R.id.manager_adt_contact);
			hd.mState    = (ImageView)v.findViewById(R.id.manager_adt_state);
			hd.mLevel    = (TextView)v.findViewById(R.id.manager_adt_level);
			
			// The state icon is squared to the phone text size in pixels, so a 42.0f text size
			// gives a 42 by 42 icon box.
			float hpTextSize = hd.mHp.getTextSize();
			hd.mState.setImageResource(R.drawable.disable);
			int mh = (int)hpTextSize;
			hd.mState.getLayoutParams().height = mh;
			hd.mState.getLayoutParams().width  = mh;
			v.setTag(hd);	
		}else {
			hd = (managerHolder)v.getTag();
		}
		
		// set data
		if (mData.size() > position) {
			managerListItem mli = mData.get(position);

			// Only type "G" gets a label; any other type sets empty text, so a recycled row never
			// keeps the previous item's label.
			String category = "";
			
			// 매니저 분류 
			if ("G".equals(mli.mInfo.mType))
				category = "기사";
			hd.mCategory.setText(category);
			
			// 이름, 레벨
			hd.mName.setText(mli.mInfo.mName);
			hd.mLevel.setText(mli.mInfo.mLevelName);
					
			// 사용정지 여부
			if (mli.mInfo.mEnable) 
				hd.mState.setVisibility(View.INVISIBLE);
			else
				hd.mState.setVisibility(View.VISIBLE);
			
			// 전화번호
			String hp = mli.mInfo.mHp != null ? mli.mInfo.mHp : "";
			hd.mHp.setText(hp);
			
			// 체크여부
			if (mli.mIsChecked) 
				v.setBackgroundResource(R.drawable.manager_log_item_shape); 
			else 
				v.setBackgroundResource(0);
		
		}

		return v;
	}
	
	class managerHolder {
		public TextView  mName;			// 매장/업체/기사 이름 
		public TextView  mCategory;		// 분류 (매장/기사/업체)  
		public TextView  mLevel;        // 권한레벨   
		public TextView  mHp;			// 연락처 
		public ImageView mState;		// 사용 정지 플레그   
	}

}
