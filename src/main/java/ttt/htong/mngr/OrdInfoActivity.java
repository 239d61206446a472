/*
 * Shows the details of one order, chosen by the "ORD" intent extra, and lets the user add to its
 * delivery fee. onCreate looks the order up in Global.Data and calls init, which fills the
 * orderinfo layout, wires map and add-pay click handlers, and hides views according to
 * Global.Manager settings. The add-fee flow runs through two dialogs: addPay reads an amount, then
 * askPay confirms it, sends a bnAddPay request to the service and updates the shared ordInf and
 * the fee text locally. mOrd is the one piece of state the handlers share; it stays null when no
 * valid sequence is passed.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import bn.srv.bnAddPay;

import nn.com.ordInf;
import nn.com.storeInf;

import ttt.htong.gps.MapActivity;

public class OrdInfoActivity extends Activity {

	/**
	 * Order shown by this screen, taken from Global.Data; every click handler reads it, and askPay
	 * changes its PAY field in place.
	 */
	private ordInf		mOrd 				= null;
	private Button		mBtnAddPay			= null;
	private TextView	mTxtPay				= null;
	private TextView	mTxtPickup			= null;
	private TextView	mTxtPayDesc			= null;
	private TextView	mTxtPrice			= null;
	private TextView	mTxtTo				= null;

	private TextView	mTxtStore			= null;
	private Button		mBtnMapAssign		= null;

	@Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderinfo);   
        
        try {
	        // -1 is the default when the extra is missing, so any negative value leaves mOrd null
	        // and init shows an empty form.
	        int		ordSeq = getIntent().getIntExtra("ORD",-1);
	        if (ordSeq > -1) {
	        	mOrd = Global.Data.getOrdBySeq(ordSeq);
	        }
	        
	        init();
	    } catch (Exception e) {
	    	Log.e("OrdInfoActivity","",e);
	    }
    }
    
    /**
     * Caches the views the later handlers need as fields and keeps the others local. All text
     * filling and click wiring happens only when mOrd is set, while the visibility rules at the
     * end always run.
     */
    private void init() throws Exception {
    	mTxtStore = (TextView) findViewById(R.id.ordreg_store2);
    	
    	TextView		txtHp 		= (TextView)findViewById(R.id.oid_hp);
    	TextView		txtTel 		= (TextView)findViewById(R.id.oid_tel);
    	TextView		txtAddr 	= (TextView)findViewById(R.id.oid_addr);
    	
    	mTxtTo			  			= (TextView)findViewById(R.id.oid_to);
    	TextView		txtToTel	= (TextView)findViewById(R.id.oid_totel);
    	
    	TextView		txtReg 		= (TextView)findViewById(R.id.oid_reg);
    	TextView		txtGs 		= (TextView)findViewById(R.id.oid_gs);
    	
    	TextView		txtAssign 	= (TextView)findViewById(R.id.oid_assign);
    	TextView		txtComplete = (TextView)findViewById(R.id.oid_complete);
    	
    	TextView		txtMsg 		= (TextView)findViewById(R.id.oid_msg);
    	TextView		txtCnt 		= (TextView)findViewById(R.id.oid_cnt);
    	
    	mBtnAddPay		 		= (Button)findViewById(R.id.oid_btn_addpay);
    	
    	mTxtPay						= (TextView)findViewById(R.id.oid_pay);
    	mTxtPickup					= (TextView)findViewById(R.id.oid_pickup);
    	mTxtPayDesc					= (TextView)findViewById(R.id.oid_paydesc);
    	mTxtPrice					= (TextView)findViewById(R.id.oid_price);
    	
    	mBtnMapAssign				= (Button)findViewById(R.id.oid_btn_mapassign);
    	
    	if (mOrd != null) {
    		if (mTxtTo != null) mTxtTo.setText(mOrd.TO != null ? mOrd.TO : "");
    		if (txtToTel != null) txtToTel.setText(mOrd.TOTEL != null ? mOrd.TOTEL : "");
    		mTxtStore.setText(mOrd.FROM != null ? mOrd.FROM : "");
    		txtHp.setText(mOrd.FROMHP != null ? mOrd.FROMHP : "");
    		txtTel.setText(mOrd.FROMTEL != null ? mOrd.FROMTEL : "");
    		txtAddr.setText(mOrd.FROMADDR != null ? mOrd.FROMADDR : "");
    		// Only the first 16 characters of each timestamp are shown, which trims seconds and
    		// anything after them from a "yyyy-MM-dd HH:mm..." style value; a shorter value
    		// throws.
    		txtReg.setText(mOrd.REG != null ? mOrd.REG.subSequence(0,16) : "");
    		txtGs.setText(mOrd.CRNAME != null ? mOrd.CRNAME : "");
    		
    		txtAssign.setText(mOrd.ASTIME != null ? mOrd.ASTIME.substring(0,16) : "");
    		txtComplete.setText(mOrd.DONETIME != null ? mOrd.DONETIME.substring(0,16) : "");
    		txtMsg.setText(mOrd.MSG != null ? mOrd.MSG : "");
    		txtCnt.setText(mOrd.CNT != null ? mOrd.CNT : "");
    		
    		// A fee of zero or less leaves the field blank instead of showing "0원".
    		mTxtPay.setText(mOrd.PAY > 0 ? Global.Util.toMoney(mOrd.PAY) + "원" : "");
    		
    		mTxtPickup.setText(mOrd.PICKUPTIME != null ? mOrd.PICKUPTIME.subSequence(0,16) : "");
    		String payDesc = mOrd.CARD ? "(카드)" : null;
    		// Joins the two flags with " , " only when both are set: card and prepaid gives "(카드)
    		// , (선결제)", only prepaid gives "(선결제)", only card gives "(카드)", neither gives "".
    		payDesc = (payDesc != null ? payDesc + (mOrd.mOnPay ? " , " : "") : "") + (mOrd.mOnPay ? "(선결제)" : "");
    		mTxtPayDesc.setText(payDesc);
    		mTxtPrice.setText(mOrd.PRICE > 0 ? Global.Util.toMoney(mOrd.PRICE) + "원" : "");
    		
    		if (mBtnAddPay != null) {
    			mBtnAddPay.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					addPay();
    				}
    			});
    		}
    		
    		// The destination name becomes a link only when the order has both guest coordinates,
    		// since a zero on either axis is treated as no location.
    		if (mOrd.mGstLon != 0 && mOrd.mGstLat != 0) {
    			mTxtTo.setPaintFlags(mTxtStore.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);	
    			mTxtTo.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					
    					// The store is looked up again at click time rather than captured, so the
    					// map gets its current data; without a store the map still opens with only
    					// the destination extras.
    					final storeInf 	srInf = Global.Data.getStore(mOrd.FROMSEQ);
    					Intent i = new Intent(OrdInfoActivity.this, MapActivity.class);
    					
    					if (srInf != null) {
    						i.putExtra("FROMLON", srInf.mLon);
    						i.putExtra("FROMLAT", srInf.mLat);
    						i.putExtra("FROMNAME", srInf.mName);
    						i.putExtra("FROMSEQ", srInf.mSeq);
    					}
    					
    					i.putExtra("TOLON", mOrd.mGstLon);
    					i.putExtra("TOLAT", mOrd.mGstLat);
    					i.putExtra("TONAME", mOrd.TO);
    					i.putExtra("ORDSEQ", mOrd.SEQ);
    					i.putExtra("WAIT", mOrd.WAIT);

    					startActivity(i);
    				}
    			});
    		}
    		
    		// The store name is underlined and clickable only when the store is known and has
    		// non-zero coordinates; its map shows just the store, with no order extras.
    		final storeInf 	srInf = Global.Data.getStore(mOrd.FROMSEQ);
    		if (srInf != null && srInf.mLat != 0 && srInf.mLon != 0) {
    			
    			mTxtStore.setPaintFlags(mTxtStore.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
    			
    			mTxtStore.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					
    					final storeInf 	srInf = Global.Data.getStore(mOrd.FROMSEQ);
    					if (srInf != null) {
    						Intent i = new Intent(OrdInfoActivity.this, MapActivity.class);
    						i.putExtra("FROMLON", srInf.mLon);
    						i.putExtra("FROMLAT", srInf.mLat);
    						i.putExtra("FROMNAME", srInf.mName);
    						startActivity(i);
    					}
    				}
    			});
    		}
    		
    		if (mBtnMapAssign != null) {
    			// Opens the same map, with the same extras, as tapping the destination, but is
    			// wired whether or not the order has coordinates.
    			mBtnMapAssign.setOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					final storeInf 	srInf = Global.Data.getStore(mOrd.FROMSEQ);
    					Intent i = new Intent(OrdInfoActivity.this, MapActivity.class);
    					
    					if (srInf != null) {
    						i.putExtra("FROMLON", srInf.mLon);
    						i.putExtra("FROMLAT", srInf.mLat);
    						i.putExtra("FROMNAME", srInf.mName);
    						i.putExtra("FROMSEQ", srInf.mSeq);
    					}
    					
    					i.putExtra("TOLON", mOrd.mGstLon);
    					i.putExtra("TOLAT", mOrd.mGstLat);
    					i.putExtra("TONAME", mOrd.TO);
    					i.putExtra("ORDSEQ", mOrd.SEQ);
    					i.putExtra("WAIT", mOrd.WAIT);

    					startActivity(i);
    				}
    			});
    		}
    	}
    	
    	// These visibility rules are applied even when no order was found.
    	if (Global.Manager.hideAddPay())
    		mBtnAddPay.setVisibility(View.GONE);
    	
    	if (Global.Manager.hideMoney()) {
    		int[] txt_ids = new int[] {R.id.oidinfo_vg_addpay};
    		for (int id : txt_ids) {
    			View 	v = findViewById(id);
    			if (v != null) v.setVisibility(View.GONE);
    		}
    	}
    	
    	if (Global.Manager.isHide("OID_ASSIGN"))
    		mBtnMapAssign.setVisibility(View.GONE);
    }

    /**
     * Asks for the amount to add, using a phone-style keyboard. A non-zero value moves on to the
     * confirmation in askPay, and zero shows a toast; both paths close the input dialog.
     */
    private void addPay() {
    	final EditText edtPrice = new EditText(this);
    	edtPrice.setInputType(InputType.TYPE_CLASS_PHONE);
        AlertDialog.Builder alert = new AlertDialog.Builder(OrdInfoActivity.this);
        alert.setCancelable(true)
             .setTitle("배달료 수정")
             .setIcon(Global.AppIcon)
             .setMessage("추가할 금액을 입력해 주세요.")
             .setView(edtPrice)
             .setPositiveButton("확인",
                                new DialogInterface.OnClickListener() {
                  	 			public void onClick(DialogInterface dailog,
                  	 								int which) {
                  	 				int	addPay = Global.Util.toInt(edtPrice.getText().toString());
                  	 				if (addPay != 0) {
                  	 					askPay(addPay);
                  	 					dailog.dismiss(); // 다이얼로그 닫기
                  	 				} else {
                  	 					Toast.makeText(OrdInfoActivity.this, "추가할 금액을 입력하지 않았습니다.", Toast.LENGTH_SHORT).show();
                  	 					dailog.dismiss(); // 다이얼로그 닫기
                  	 				}
                  	 			}
                  	 		});
        alert.create().show();
    }
    
    /**
     * Confirmation step: on OK the request goes to the service and the local fee is raised
     * straight away, without waiting for a reply. For example PAY 3000 plus 500 becomes 3500 and
     * the field shows toMoney(3500) + "원".
     */
    private void askPay(final int addPay) {
    	String msg = String.format("%d원을 추가하시겠습니까 ?",addPay);
    	AlertDialog.Builder alert = new AlertDialog.Builder(OrdInfoActivity.this);
        alert.setCancelable(true)
             .setTitle("배달료 수정 확인")
             .setIcon(Global.AppIcon)
             .setMessage(msg)
             .setPositiveButton("확인",
                                new DialogInterface.OnClickListener() {
                  	 			public void onClick(DialogInterface dailog,
                  	 								int which) {
                  	 				if (addPay != 0) {
                  	 					Global.Service.sendToService(new bnAddPay(mOrd.SEQ,addPay));
                  	 					mOrd.PAY += addPay;
                  	 					if (mTxtPay != null) mTxtPay.setText(mOrd.PAY > 0 ? Global.Util.toMoney(mOrd.PAY) + "원" : "");
                  	 					
                  	 					dailog.dismiss(); // 다이얼로그 닫기
                  	 				}
                  	 			}
                  	 		})
             .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                  	 			public void onClick(DialogInterface dailog,
                  	 								int which) {
                  	 				dailog.dismiss(); // 다이얼로그 닫기
                  	 			}
                  	 		});
        alert.create().show();
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items.
		return true;
	}

}
