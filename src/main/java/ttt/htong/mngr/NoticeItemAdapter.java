/*
 * Binds each NoticeItem to a row with a name and a checkbox, and writes checkbox changes back into
 * the item's mChk, where NoticeItemActivity reads the selection. Row views are recycled with a
 * niHolder stored as the view tag. The checkbox's own tag holds the position the row currently
 * shows, so one listener per view always updates the right item.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

public class NoticeItemAdapter extends ArrayAdapter<NoticeItem> {
	private Context mCtx = null;
	private int mResId = 0;
	private ArrayList<NoticeItem>  mData = null;
	
	
	public NoticeItemAdapter(Context context, int textViewResourceId,		ArrayList<NoticeItem> objects) {
		super(context, textViewResourceId, objects);
		mCtx = context;
		mResId = textViewResourceId;
		mData = objects;
		
	}

	public class niHolder {
		public TextView mName = null;
		public CheckBox mChk = null;		
		public boolean mChecked = false;
		
	}

	@Override	
  public View getView(int position, View convertView, ViewGroup parent) {
		niHolder holder;
	  View v = convertView;
		
	  // 캐시된 뷰가 없을 경우 새로 생성하고 뷰홀더를 생성한다.
	  if (v == null) {
  	  // 새로운 뷰를 생성한다. 
  	  v = ((Activity) mCtx).getLayoutInflater().inflate(mResId,  null);
  		
    	// 표시할 텍스트가 입력된 TextView를 전달받아서 저장했다가 사용한다. 
		  holder = new niHolder();
    	
		  holder.mName = (TextView) v.findViewById(R.id.notice_item_name);
    	holder.mChk = (CheckBox) v.findViewById(R.id.notice_item_chk);
    	
    	NoticeItem ai = mData.get(position);
    	if (ai != null) {
        holder.mChk.setChecked(ai.mChk);
    	}else{
        holder.mChk.setChecked(false);    		
    	}
    	
    	// The listener is attached once per new view and reads the position from the checkbox tag
    	// instead of capturing the position, because the view will later be reused for other
    	// positions.
    	holder.mChk.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton cb, boolean check) {
					int chn = (Integer)cb.getTag();
					
					NoticeItem d = mData.get(chn);
					if(d != null) {
						d.mChk = cb.isChecked();
					}
				}
    		
    	});
    	
    	v.setTag(holder);
    	
    }
    else {
    	// 캐시된 뷰가 있을 경우 저장둔 뷰홀더를 사용한다.
       holder = (niHolder) v.getTag();
    }
  	
  	// The tag must be updated before setChecked below, since setChecked can fire the listener; the
  	// listener then writes the item's own value back to the right item, so nothing changes.
  	holder.mChk.setTag(position);
  	
  	// Data Set(mData)에서 position에 위치한 데이터 참조 획득 
    if(mData.size() > position) {			
      NoticeItem dd = mData.get(position);
    
      holder.mName.setText(dd.mName);
    	holder.mChk.setChecked(dd.mChk);
    }

    return v;
  }
	
}
