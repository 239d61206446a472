/*
 * Lets the logged-in office pick other offices to share with or to stop sharing with. onCreate
 * sends a bnHelper request to the service and registers the instance in INST; the reply comes back
 * through the static doHandle, which forwards it to handleRequest to fill the list. The request
 * button sends a bnAskShare for the checked offices, and the stop button sends a bnShareFin with
 * their mSeq values. Both read selections through the adapter's isChecked.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import bn.srv.bnAskShare;
import bn.srv.bnHelper;
import bn.srv.bnShareFin;
import bn.srv.bnType;
import bn.srv.brData;
import bn.srv.brHelper;

import java.util.ArrayList;

import nn.com.officeItem;
import nn.com.shareType;
import nn.util.logUtil;

public class ShOfcActivity extends Activity {
	/**
	 * doHandle ignores data while this is null, that is before onCreate finishes and after
	 * onDestroy.
	 */
	private static ShOfcActivity INST = null;
	
	private Button mBtnReq=null, mBtnStop=null;
	
	private ArrayList<officeItem> mData = new ArrayList<officeItem>();
	private ShOfcAdpt	mAdpt=null;
	private ListView	mList=null;
	
	@Override
	protected void onCreate(Bundle sis) {
		super.onCreate(sis);
		setContentView(R.layout.activity_shofc);
		try {
			getView();
			Global.Service.sendToService(new bnHelper());
		} catch (Exception e) {
			Log.e("ShOfcActivity.onCreate", "", e);
			logUtil.w("ShOfcActivity.onCreate", e);
		}
		INST = this;
	}
	
	private void getView() throws Exception{
		mBtnReq = (Button)findViewById(R.id.shofc_btn_req);
		mBtnStop = (Button)findViewById(R.id.shofc_btn_stop);
		mList = (ListView)findViewById(R.id.shofc_list_ofc);
		mAdpt = new ShOfcAdpt(this, R.layout.shofc_item, mData);
		mList.setAdapter(mAdpt);
				
		mBtnReq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The request names the logged-in office as the sender and collects every checked
				// row as a receiver.
				bnAskShare req = new bnAskShare(shareType.share, Global.Login.OfcSeq,Global.Login.OfcName);
				for(int i=0;i<mAdpt.getCount();i++){
					if(mAdpt.isChecked(i) ){
						req.mTo.add(mData.get(i));
					}						
				}
				// With nothing checked, nothing is sent and the screen stays open without any
				// message.
				if( req.mTo.size()>0){
					Global.Service.sendToService(req);
					finish();
				}
						
			}
		});
		mBtnStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bnShareFin fin = new bnShareFin();
				for(int i=0;i<mAdpt.getCount();i++){
					if(mAdpt.isChecked(i) )
						if(mData.get(i)!=null)
							fin.add(mData.get(i).mSeq);
				}
				// With nothing checked, an alert asks the user to choose an office, and the screen
				// stays open.
				if( fin.mTo!=null && fin.mTo.size()>0){
					Global.Service.sendToService(fin);
					finish();
				}
				else{
					new AlertDialog.Builder(ShOfcActivity.this)
					.setMessage("공유를 끊을 업체를 선택해 주세요.")
					.setPositiveButton("확인", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {											
							dialog.dismiss();
						}
					}).show();
				}
			}
		});
	}
	
	private void handleRequest(brData req){
		// Only the office-list reply is handled; any other data type is ignored.
		switch (req.dataType) {
		case bnType.HELPERLIST: // office list reply
			brHelper data = (brHelper)req;
			// Cleared first, so each reply replaces the list instead of adding to it.
			mData.clear();
			if( data.mOfc!=null ){
				for(officeItem itm : data.mOfc){
					// Leaves the logged-in office out of the list; each item's mSeq must be
					// non-null.
					if(!itm.mSeq.equals(Global.Login.OfcSeq))
						mData.add(itm);
				}
			}			
			mAdpt.notifyDataSetChanged();
			break;
		}
	}
	
	public static void doHandle(brData req) {
		if( req!=null && INST!=null ){
			INST.handleRequest(req);
		}
	}
	
	@Override
	public void onDestroy(){
		// Cleared so that replies arriving after the screen closes are dropped by doHandle.
		INST = null;
		super.onDestroy();
	}
	
}
