/*
 * Fills a list of gsInfRowItem rows, each with a login-state icon, the name with its assignment
 * count, an optional office suffix, and a highlight when the row is checked. Counts and login
 * state are looked up in Global.Data by the item's mSeq every time a row is drawn, so redrawing
 * the list picks up new values. Recycled row views keep their child views in a mapGsHolder stored
 * as the view tag.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import nn.com.gsInf;

import ttt.htong.gps.gsInfRowItem;

public class MapGsAdaptor extends ArrayAdapter<gsInfRowItem> {
	private Context mCtx = null;
	private int mResId = 0;
	private ArrayList<gsInfRowItem>  mData = null;
	/**
	 * When true, the office name is added to the names of items whose office differs from
	 * Global.Login.OfcName.
	 */
	private boolean mSuffixOfOffice = true;
	
	public MapGsAdaptor(Context context, int textViewResourceId,	ArrayList<gsInfRowItem> objects, boolean sufofficename) {
		super(context, textViewResourceId, objects);
		
		mCtx = context;
		mResId = textViewResourceId;
		mData = objects;	
		
		mSuffixOfOffice = sufofficename;		
	}

	/**
	 * Caches the row's three child views, so a recycled row does not repeat the findViewById
	 * lookups.
	 */
	public class mapGsHolder {
		ImageView mState = null;
		
		public TextView mName = null;
		public TextView mCount = null;
	}	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		mapGsHolder mholder=null;
	
		// 캐시된 뷰가 없을 경우 새로 생성하고 뷰홀더를 생성한다. 
		if (convertView == null) {
			convertView = ((Activity) mCtx).getLayoutInflater().inflate(mResId,  null);
			
			mholder = new mapGsHolder();
			
			mholder.mState = (ImageView)convertView.findViewById(R.id.adtmap_login);
			mholder.mName = (TextView)convertView.findViewById(R.id.adtmap_gs);
			mholder.mCount = (TextView)convertView.findViewById(R.id.adtmap_assign);
			 
			gsInfRowItem ri = mData.get(position);
			if (ri != null) {
				ri.getInf();
			}
			convertView.setTag(mholder);
		}
		// 캐시된 뷰가 있을 경우 저장둔 뷰홀더를 사용한다.
		else {
			mholder = (mapGsHolder) convertView.getTag();
		}
	
		// Data Set(mData)에서 position에 위치한 데이터 참조 획득 
		if(mData.size() > position) {			
			gsInfRowItem ri = mData.get(position);
			
			gsInf data = ri.getInf();
			
			// Example: mName "A", count 3, office "B" differing from the logged-in office, suffix
			// on: the name becomes "A(3) : B" and the count column shows "3". With count 0 the
			// name is just "A" and the count column is blank.
			int count = Global.Data.getAssignCount(data.mSeq); 
			String scnt = (count > 0) ? String.valueOf(count) : "";
			String sOfcName = (data.mOfcName != null && data.mOfcName.length() > 0) ? " : " + data.mOfcName : "";
			boolean vSeeOfcName = (data.mOfcName != null && data.mOfcName.length() > 0)?
					(data.mOfcName.equals(Global.Login.OfcName)?false:true)
					:false;
			
			String sName = data.mName + 
				(count > 0 ? ("(" + String.valueOf(count) + ")") : "") ;
			
			if(mSuffixOfOffice && vSeeOfcName) sName += sOfcName;
			
			
			mholder.mName.setText(sName);          
			mholder.mCount.setText(scnt);
			
			updateGsState(position, mholder);
			
			// The background is set on every call, because a recycled view would otherwise keep
			// the previous row's highlight.
			convertView.setBackgroundColor(
					ri.isChecked() ? 
					Color.rgb(100, 87, 87) :
						Color.TRANSPARENT
					);
		}    

		return convertView;
	}
  
  // 기사로그인 상태표시
	private void updateGsState(int position, mapGsHolder hd) {
		gsInfRowItem ri = mData.get(position);
		gsInf gs = null;
		if(ri != null) gs = ri.getInf();
		
		if(gs != null) {
			boolean isLogin = Global.Data.isGsLogin(gs.mSeq);
			hd.mState.setImageResource(isLogin?
					R.drawable.gs_login_16_tr
					:R.drawable.gs_logout_16_tr
				);
		}
	}

}
