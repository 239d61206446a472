/*
 * Shows a short form of a store's details in a dialog built on the same layout as the full store
 * screen, filling only the name, phones, address, and the night and card flags. Its three buttons
 * open an order dialog, ask through Main before toggling order blocking, and start the edit screen
 * with Main as the activity that receives the result.
 */
package ttt.htong.mngr;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bn.srv.bnStoreState;

import java.io.StringWriter;

import nn.com.storeInf;
import nn.util.logUtil;

import org.simpleframework.xml.core.Persister;

public class StoreInfDlg extends Dialog {

	public static StoreInfDlg INST;
	
	private storeInf mStore = null;
	private Context mCtx = null;
	public StoreInfDlg(Context ctx, storeInf vStore) {
		// setContentView must run before init, which looks the views up in this layout.
		super(ctx, android.R.style.Theme_Black);
		mCtx = ctx;
		setContentView(R.layout.storeinfo);
		setTitle("상점 정보");

		mStore = vStore;
		init();
	}
	
	private void init() {
		
		TextView vTxtName = (TextView)findViewById(R.id.txt_store_name);
		TextView vTxtHp = (TextView)findViewById(R.id.txt_store_hp);
		TextView vTxtTel = (TextView)findViewById(R.id.txt_store_tel);
		TextView vTxtAddr = (TextView)findViewById(R.id.txt_store_addr);
		TextView vTxtNight = (TextView)findViewById(R.id.txt_store_night);
		TextView vTxtCard = (TextView)findViewById(R.id.txt_store_card);
		Button vBtnOk = (Button)findViewById(R.id.oid_btn_ok);
		Button vBtnDisable = (Button)findViewById(R.id.oid_btn_disable);
		Button vBtnEdit = (Button)findViewById(R.id.oid_btn_edit);

		vTxtName.setText((mStore.mName != null ? mStore.mName : ""));
		vTxtHp.setText((mStore.mHp != null ? mStore.mHp : ""));
		vTxtTel.setText((mStore.mTel != null ? mStore.mTel : ""));
		vTxtAddr.setText((mStore.mAddr != null ? mStore.mAddr : ""));
		vTxtNight.setText((mStore.mNight ? "가능" : "불가"));
		vTxtCard.setText((mStore.mCard ? "가능" : "불가"));
		
		vBtnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OrdRegDlg vOrd = new OrdRegDlg(mCtx, mStore);
				
				Main.INST.registerOrdReg(vOrd);
				vOrd.show();					
			}
			
		});
		
		vBtnDisable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String vMsg;
				if(mStore.mEnable)
					vMsg = "오더금지 처리하시겠습니까?";
				else 
					vMsg = "금지해제 처리하시겠습니까?";
				
				// The store goes to askMsg as the parameter and comes back in onOk, where the
				// request is built from its seq and the inverse of its enable flag.
				Main.INST.askMsg("오더 취소", vMsg
						, (mStore.mEnable)? "오더금지" : "금지해제"
						, "닫기"
						, mStore
						, new Main.onOkListenner() {
							@Override
							public void onOk(Object Param) {
								storeInf vStore = (storeInf)(Param);
								Global.Service.sendToService(new bnStoreState(vStore.mSeq, !vStore.mEnable));
							}
				});
			}
		});
		
		if(vBtnEdit != null) vBtnEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View vwv) {
				Intent intent = new Intent(mCtx, StoreRegActivity.class);
				// storeData serializes the store as XML with the Simple framework; request code
				// 103 and its result go to Main, not to this dialog.
				intent.putExtra("info", storeData(mStore));
				Main.INST.startActivityForResult(intent, 103);
			}
		});
	}
	
	/**
	 * Returns the written XML text, or null when writing fails, in which case the "info" extra is
	 * null.
	 */
	private String storeData(storeInf vData) {
		StringWriter vSw = null;
		
		try {
			Persister vPersister = new Persister();
			vSw = new StringWriter();
			vPersister.write(vData, vSw);
			
			return vSw.toString();
		} catch(Exception e) {
			Log.e("StoreInfDlg.storeData", "", e);
			logUtil.w("StoreInfDlg.storeData", e);
		}
		
		return null;
	}

}
