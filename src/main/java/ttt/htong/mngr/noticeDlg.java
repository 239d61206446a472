/*
 * Lets the user write a notice and send it either to every entity of one kind, store or gs, or to
 * a picked subset. The "type" extra fixes the kind; the radio group either opens
 * NoticeItemActivity to pick entries or clears the picks. The picked ids come back through
 * onActivityResult, are resolved into mStoreSelect or mGsSelect, and their names are shown. OK
 * collects the picked ids with getSelect, sends a bnWriteNotice with them and an all flag, then
 * closes.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import bn.srv.bnWriteNotice;

import java.util.ArrayList;

import nn.com.entType;
import nn.com.gsInf;
import nn.com.storeInf;
import nn.util.logUtil;

public class noticeDlg extends Activity {

	private Context mCtx = null;
	private TextView mTitle;
	private entType mType = entType.none;
	private TextView mCnt = null;
	private Button mOk = null;
	private ViewGroup mItemSelectLayer = null;
	private TextView mTxtItemSelect = null;
	private RadioGroup mRdgType = null;
	private TextView mTxtSelLabel = null;
	/**
	 * Only the list matching mType is filled; both are cleared together whenever the choice
	 * changes.
	 */
	private ArrayList<storeInf> mStoreSelect = new ArrayList<storeInf>();
	private ArrayList<gsInf> mGsSelect = new ArrayList<gsInf>();
	
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_dlg);

        try {
        	
        	// Any value other than "store", including a missing extra, sets the gs kind.
        	boolean isstore = "store".equals(getIntent().getStringExtra("type"));
        	mType = isstore ? entType.store : entType.gs;
        	getView();
        	
        } catch(Exception ex) {
        	// A failure while setting up views is only logged; the activity stays open.
        	Log.e("", "", ex);
        	logUtil.w("noticeDlg.onCreate", ex);
        }
        
    }

    private void getView() throws Exception {
    	
    	mTitle  = (TextView)findViewById(R.id.not_txt_title);
    	mOk     = (Button)findViewById(R.id.not_btn_ok);
    	mCnt    = (TextView)findViewById(R.id.not_txt_cnt);
    	mRdgType = (RadioGroup)findViewById(R.id.noticedlg_rdg_type);
    	mTxtItemSelect = (TextView)findViewById(R.id.noticedlg_item_select);
    	mItemSelectLayer = (ViewGroup)findViewById(R.id.noticedlg_select_layer);
    	mTxtSelLabel = (TextView)findViewById(R.id.noticedlg_txt_sellabel);
    	
    	switch(mType) {
    	case store   : mTitle.setText("상점전체 공지 보내기"); mTxtSelLabel.setText("선택 상점");break;
    	case gs      : mTitle.setText("기사전체 공지 보내기"); mTxtSelLabel.setText("선택 기사");break;
    	default      : mTitle.setText("");break;
    	}
    	
		mRdgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				// The picker opens each time the select option becomes checked; request code 1
				// must match the check in onActivityResult.
				if (checkedId == R.id.noticedlg_rd_select) {
					// 선택하기
					
					Intent i = new Intent(noticeDlg.this, NoticeItemActivity.class);
					i.putExtra("type", mType == entType.store ? "store" : "gs");
					startActivityForResult(i, 1);
					
				}else {
					// 전체 선택 
					mStoreSelect.clear();
					mGsSelect.clear();
					mTxtItemSelect.setText("");
					mItemSelectLayer.setVisibility(View.GONE);
				}
				
			}
		});
    	
    	mOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// 1. msg 보내기 
				String text = mCnt.getText().toString();
				
				// Empty or whitespace-only text does nothing and keeps the dialog open; the text
				// is trimmed before sending.
				if (text != null && text.trim().length() > 0) {
					
					String [] ids =  getSelect();
					// With no picks, ids is null and all is true; with picks, all is false.
					boolean all = ids == null || ids.length <= 0;
					
					Global.Service.sendToService(new bnWriteNotice(mType, ids, all, text.trim()));

					// 2. close
					noticeDlg.this.finish();
				}
			}
		});

    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
    		Intent data) {
    	
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// Only request 1 with result code 1 and data is handled, so a cancelled pick keeps the
    	// earlier selection.
    	if (requestCode == 1) {
    		
    		if (resultCode == 1 && data != null) {
    			
    			try {

    				String [] ret = data.getStringArrayExtra("result");
    				selectDone(ret);
    				
    			}catch(Exception ex) {
    				Log.e("noticeDlg", "", ex);
    				logUtil.w("noticeDlg.onActivityResult", ex);
    			}
    		}
    	}
    }
    
    /**
     * Replaces rather than appends to the selection, since both lists are emptied first. Each id
     * is parsed as an int and looked up; a bad id throws to the caller's catch, leaving the lists
     * partly filled. The selection area is shown even when ids is null, with empty text.
     */
    private void selectDone(String [] ids) throws Exception {
    	
    	// 1. 선택영역 clear
    	mStoreSelect.clear();
    	mGsSelect.clear();
    	
    	// 2. 선택데이터 저장
    	String result = "";
    	if (ids != null) {
    		
    		switch(mType) {
    		case store :
    			for (String id : ids) {
    				storeInf st = Global.Data.Store.get(Integer.parseInt(id));
    				// The separator is added only after the first name, so picks named A and B
    				// give "A, B".
    				result += (result.length() > 0 ? ", " : "") + st.mName;
    				mStoreSelect.add(st);
    			}
    			break;
    		case gs :
    			for (String id : ids) {
    				gsInf gs = Global.Data.Gs.get(Integer.parseInt(id));
    				result += (result.length() > 0 ? ", " : "") + gs.mName;
    				mGsSelect.add(gs);
    			}
    			break;
    		}
    	}
    	
    	// 3. 화면에 선택정보 표시하기 
    	mTxtItemSelect.setText(result);
    	mItemSelectLayer.setVisibility(View.VISIBLE);
    	
    }
    
    /**
     * Returns the mId of each picked entry of the current kind in pick order, or null when nothing
     * is picked.
     */
    private String [] getSelect() {
    	
		switch(mType) {
		case store :
			if (mStoreSelect.size() > 0) {
				ArrayList<String> al = new ArrayList<String>();
				for (storeInf st : mStoreSelect) 
					al.add(st.mId);
				return al.toArray(new String[al.size()]);
			}
			break;
		case gs :
			if (mGsSelect.size() > 0) {
				ArrayList<String> al = new ArrayList<String>();
				for (gsInf st : mGsSelect) 
					al.add(st.mId);
				return al.toArray(new String[al.size()]);
			}
			break;
		}
		return null;
    }
    
}
