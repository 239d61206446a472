/*
 * Shows managerLog entries in a list, reusing row views and caching their four text views in a
 * holder stored as the view's tag. Each call writes time, user name, level and log text from the
 * entry at the position.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bn.srv.com.managerLog;

import java.util.ArrayList;

public class managerLogAdaptor extends ArrayAdapter<managerLog> {
	
	private Context mCtx = null;
	private int       mResId = 0;
	private ArrayList<managerLog> mData = null;
	
	public managerLogAdaptor(Context ctx, int textViewResourceId, ArrayList<managerLog> objects) {
		super(ctx, textViewResourceId, objects);
		mCtx    = ctx;
		mResId  = textViewResourceId;
		mData   = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		managerLogHolder hd = null;
		
		// Only a freshly inflated row looks up its children; a recycled row relies on the tag set
		// below.
		if (v == null) {
			LayoutInflater inflator = ((Activity)mCtx).getLayoutInflater();
			v = inflator.inflate(mResId, null);
			hd = new managerLogHolder();
			hd.mName     = (TextView)v.findViewById(R.id.adt_manager_log_manager);
			hd.mTime     = (TextView)v.findViewById(R.id.adt_manager_log_date);
			hd.mLevel    = (TextView)v.findViewById(R.id.adt_manager_log_level);
			hd.mLog      = (TextView)v.findViewById(R.id.adt_manager_log_log);
			v.setTag(hd);	
		}else {
			hd = (managerLogHolder)v.getTag();
		}
		
		// set data
		if (mData.size() > position) {
			managerLog log = mData.get(position);
			
			String time = "";
			// Times longer than 19 characters are cut to their first 19, so a 23-character value
			// keeps characters 0 to 18; shorter or null values are used unchanged.
			if (log.mTime != null && log.mTime.length() > 19) {
				time = log.mTime.substring(0, 19);
			}else {
				time = log.mTime;
			}
			hd.mTime.setText(time);
			// Every field is written on each call, with null replaced by empty text, so a recycled
			// row never shows values from a previous entry.
			hd.mName.setText(log.mUserName != null ? log.mUserName : "");
			hd.mLevel.setText(log.mUserLevel != null ? log.mUserLevel : "");
			hd.mLog.setText(log.mLog != null ? log.mLog : "");
		}

		return v;
	}
	
	class managerLogHolder {
		public TextView  mName;			// 매니저 이름 
		public TextView  mTime;			// 입력시간   
		public TextView  mLevel;        // 권한레벨   
		public TextView  mLog;			// 로그 
	}

}
