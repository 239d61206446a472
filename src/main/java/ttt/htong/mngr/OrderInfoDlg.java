/*
 * Shows one order's details in a full-screen dialog, reusing the orderinfo layout and the same
 * field filling as OrdInfoActivity for the ordInf passed to the constructor. There is no null
 * check, so the order must be non-null, and each timestamp that is present must be at least 16
 * characters long.
 */
package ttt.htong.mngr;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nn.com.ordInf;

public class OrderInfoDlg extends Dialog {

	private Context mCtx = null;
	private ordInf	mOrd = null;
	private Button	mBtnAddPay	= null;
	private TextView	mTxtPay	= null;

	public OrderInfoDlg(Context context,ordInf ord) {		
		super(context,android.R.style.Theme_Black);
		
		mCtx = context;
		
		this.setContentView(R.layout.orderinfo);

		mOrd = ord;
		init();
	}
	
	private void init() {
		TextView		storeView 	= (TextView)findViewById(R.id.ordreg_store2);
		
		TextView		txtHp 		= (TextView)findViewById(R.id.oid_hp);
		TextView		txtTel 		= (TextView)findViewById(R.id.oid_tel);
		TextView		txtAddr 	= (TextView)findViewById(R.id.oid_addr);
		
		TextView		txtTo 		= (TextView)findViewById(R.id.oid_to);
		TextView		txtToTel	= (TextView)findViewById(R.id.oid_totel);
		
		TextView		txtReg 		= (TextView)findViewById(R.id.oid_reg);
		TextView		txtGs 		= (TextView)findViewById(R.id.oid_gs);
		
		TextView		txtAssign 	= (TextView)findViewById(R.id.oid_assign);
		TextView		txtComplete = (TextView)findViewById(R.id.oid_complete);
		
		TextView		txtMsg 		= (TextView)findViewById(R.id.oid_msg);
		TextView		txtCnt 		= (TextView)findViewById(R.id.oid_cnt);
		
		mBtnAddPay 					= (Button)findViewById(R.id.oid_btn_addpay);
		
		mTxtPay						= (TextView)findViewById(R.id.oid_pay);
		
		// Only the destination fields are null-checked as views; the other views are assumed to
		// exist in the layout.
		if (txtTo != null) txtTo.setText(mOrd.TO != null ? mOrd.TO : "");
		if (txtToTel != null) txtToTel.setText(mOrd.TOTEL != null ? mOrd.TOTEL : "");
		storeView.setText(mOrd.FROM != null ? mOrd.FROM : "");
		txtHp.setText(mOrd.FROMHP != null ? mOrd.FROMHP : "");
		txtTel.setText(mOrd.FROMTEL != null ? mOrd.FROMTEL : "");
		txtAddr.setText(mOrd.FROMADDR != null ? mOrd.FROMADDR : "");
		// Timestamps are cut to their first 16 characters, dropping seconds and anything after
		// them.
		txtReg.setText(mOrd.REG != null ? mOrd.REG.subSequence(0,16) : "");
		txtGs.setText(mOrd.CRNAME != null ? mOrd.CRNAME : "");
		
		txtAssign.setText(mOrd.ASTIME != null ? mOrd.ASTIME.substring(0,16) : "");
		txtComplete.setText(mOrd.DONETIME != null ? mOrd.DONETIME.substring(0,16) : "");
		txtMsg.setText(mOrd.MSG != null ? mOrd.MSG : "");
		txtCnt.setText(mOrd.CNT != null ? mOrd.CNT : "");
		
		// A fee of zero or less is shown as an empty field.
		mTxtPay.setText(mOrd.PAY > 0 ? Global.Util.toMoney(mOrd.PAY) + "원" : "");
		
		if (mBtnAddPay != null) {
			mBtnAddPay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
				}
			});
		}
	}
}
