/*
 * Lists the names from Global.Data.Store or Global.Data.Gs, chosen by the "type" intent extra, in
 * a checkbox list, and returns which entries were checked. onCreate picks the list type, then
 * getView fills NoticeItemAdapter's backing list and wires the buttons. OK finishes with result
 * code 1 and a "result" extra holding the checked indices as strings; Cancel, or OK with nothing
 * checked, finishes without setting a result.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import nn.com.entType;
import nn.com.gsInf;
import nn.com.storeInf;
import nn.util.logUtil;

public class NoticeItemActivity extends Activity {
	private Button mBtnOk = null;
	private Button mBtnCancel = null;
	private ListView mList = null;
	private NoticeItemAdapter mAdt = null;
	private ArrayList<NoticeItem> mData = null;
	
	private entType mType = entType.store;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_item);
		
		try{
			Intent it = getIntent();
			String type = it.getStringExtra("type");
			
			// Any value other than "store", including a missing extra, selects the Gs list.
			mType = "store".equals(type) ? entType.store : entType.gs;		
			
			getView();
			
			
		}catch(Exception e) {
			logUtil.w("NoticeItemActivity.onCreate", e);
		}
	}

	private void getView() {
		mBtnOk = (Button)findViewById(R.id.notice_item_btn_ok);
		mBtnCancel = (Button)findViewById(R.id.notice_item_btn_cancel);
		
		mList = (ListView)findViewById(R.id.notice_item_list);
		
		mData = new ArrayList<NoticeItem>();
		mAdt = new NoticeItemAdapter(this, R.layout.notice_item, mData);
		
		mList.setAdapter(mAdt);
		
		mData.clear();
		
		//load store or driver list
		switch(mType) {
			case store:
				for( storeInf inf : Global.Data.Store) {
					NoticeItem ai = new NoticeItem(inf.mName);					
					mData.add(ai);
				}			
				NoticeItemActivity.this.setTitle("상점 선택");
				break;
				
			case gs:
				for( gsInf inf : Global.Data.Gs) {
					NoticeItem ai = new NoticeItem(inf.mName);					
					mData.add(ai);
				}			
				NoticeItemActivity.this.setTitle("기사 선택");
				break;
				
			default:
				break;
		}
		// mData is the adapter's own backing list, so it must be notified after being filled.
		mAdt.notifyDataSetChanged();
		
		//button action
		mBtnCancel.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				finish();
			}
			
		});
		mBtnOk.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				ArrayList<String> send = new ArrayList<String>();				
				
				
				// The indices are positions in mData, which follow the order of the Global.Data
				// list at creation; for example, checking the first and third entries sends
				// {"0","2"}.
				for(int i = 0; i < mData.size(); i++ ) {
					NoticeItem it = mData.get(i);
					if(it.mChk) {
						send.add(String.valueOf(i));
					}
				}
				
				// With nothing checked, no result is set, so the caller sees Android's default
				// RESULT_CANCELED.
				if(send.size() > 0) {					
					Intent it = new Intent();			
					it.putExtra("result", send.toArray(new String[send.size()]));						
					NoticeItemActivity.this.setResult(1,it);
				}
				
				finish();
			}
			
		});
		
	}

}
