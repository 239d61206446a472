/*
 * Shows one store's details on a full screen and offers actions on it: register an order, toggle
 * order blocking, edit, charge, edit the map address, and open a separate store app logged in as
 * the store. onCreate rebuilds the store from the "info" extra, and init fills the fields, applies
 * the hide settings and wires each button. Edits and charges run as sub-activities, and
 * onActivityResult closes this screen when they return. The static INST holds the live instance
 * between onCreate and onDestroy, so doHandle can pass service responses to it; a store-state
 * response shows its message and closes the screen once confirmed.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bn.srv.bnStoreState;
import bn.srv.bnType;
import bn.srv.brData;
import bn.srv.brStoreState;

import java.util.List;

import nn.com.storeInf;
import nn.util.logUtil;

public class StoreInfAcitivity extends Activity {
	/**
	 * Set in onCreate and cleared in onDestroy; doHandle uses it to reach the screen from service
	 * response handling, and it is null while no screen exists.
	 */
	public static StoreInfAcitivity INST;
	
	/**
	 * Request codes for startActivityForResult, told apart in onActivityResult: 300 starts the
	 * edit screen and 301 the charge screen.
	 */
	private static final int SI_ACTIVITY_STOREEDI = 300;
	private static final int SI_ACTIVITY_STOREECHARGE = 301;
	
	/**
	 * Result code given to this screen's caller after an edit succeeded; it shares the value 300
	 * with the edit request code, but request and result codes are compared separately.
	 */
	public static final int SI_RCODE_SUC = 300;
	
	/**
	 * Filled once from the intent in onCreate and read by every handler; if the "info" extra is
	 * missing or empty it stays null, init's first field access throws, and the catch in onCreate
	 * logs it before any listener is attached.
	 */
	private storeInf mStore = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storeinfo);
		
		StoreInfAcitivity.INST = this;
		
		// Any exception in parsing or in init is logged and swallowed, so the screen still opens,
		// possibly with fields left unfilled.
		try {
			String vStoreInfo = getIntent().getStringExtra("info");
			if(vStoreInfo != null && vStoreInfo.length() > 0) {
				mStore = Global.Util.storeFromString(vStoreInfo);
			}
			
			init();
		} catch (Exception e) {
			Log.e("StoreInfAcitivity", "", e);
			logUtil.w("StoreInfAcitivity", e);
		}
	}
	
	private void init() {
		TextView vTxtName = (TextView)findViewById(R.id.txt_store_name);
		TextView vTxtId = (TextView)findViewById(R.id.txt_store_id);
		TextView vTxtHp = (TextView)findViewById(R.id.txt_store_hp);
		TextView vTxtTel = (TextView)findViewById(R.id.txt_store_tel);
		TextView vTxtAddr = (TextView)findViewById(R.id.txt_store_addr);
		TextView vTxtNight = (TextView)findViewById(R.id.txt_store_night);
		TextView vTxtCard = (TextView)findViewById(R.id.txt_store_card);
		Button vBtnOk = (Button)findViewById(R.id.oid_btn_ok);
		Button vBtnDisable = (Button)findViewById(R.id.oid_btn_disable);
		Button vBtnEdit = (Button)findViewById(R.id.oid_btn_edit);

		TextView vTxtPrePay = (TextView)findViewById(R.id.txt_store_prepay);
		TextView vTxtReceipt = (TextView)findViewById(R.id.txt_store_receive);
		Button vBtnCharge = (Button)findViewById(R.id.oid_btn_charge);
		TextView vRemain = (TextView)findViewById(R.id.txt_store_remain);
		TextView vTxtEnable = (TextView)findViewById(R.id.txt_store_state);
		Button vBtnLogin = (Button)findViewById(R.id.oid_btn_login);
		TextView vTxtGpsAddr = (TextView)findViewById(R.id.txt_store_gpsaddr);
		Button vBtnStAddr = (Button)findViewById(R.id.btn_store_storeaddr);
		
		TextView vTxtPayTbl = (TextView)findViewById(R.id.oid_paytbl);
		TextView vTxtGsFee = (TextView)findViewById(R.id.txt_store_gsfee);
		TextView vTxtAddPay = (TextView)findViewById(R.id.txt_store_addpay);
		TextView vTxtDayCatch = (TextView)findViewById(R.id.txt_store_daycatch);

		TextView vTxtSharable = (TextView)findViewById(R.id.txt_store_sharable);
		TextView vTxtShareDay = (TextView)findViewById(R.id.txt_store_shareday);
		TextView vTxtPayer = (TextView)findViewById(R.id.txt_store_payer);
		TextView vTxtLimit = (TextView)findViewById(R.id.txt_store_limit);
		
		TextView vDayLimit = (TextView)findViewById(R.id.txt_store_daylimit);
		TextView vDayPay = (TextView)findViewById(R.id.txt_store_daypay);
		TextView vTxtCardReady = (TextView)findViewById(R.id.txt_store_cardready);
		TextView vSalePay = (TextView)findViewById(R.id.txt_store_salepay);
		TextView vShareTime = (TextView)findViewById(R.id.txt_store_sharetime);
		
		// Null strings become empty text so nothing prints "null"; boolean flags map to fixed
		// Korean labels for available/unavailable, applied/not applied and normal/blocked.
		vTxtName.setText((mStore.mName != null ? mStore.mName : ""));
		vTxtId.setText((mStore.mId != null ? mStore.mId : ""));
		vTxtHp.setText((mStore.mHp != null ? mStore.mHp : ""));
		vTxtTel.setText((mStore.mTel != null ? mStore.mTel : ""));
		vTxtAddr.setText((mStore.mAddr != null ? mStore.mAddr : ""));
		vTxtNight.setText((mStore.mNight ? "가능" : "불가"));
		vTxtCard.setText((mStore.mCard ? "가능" : "불가"));
		vTxtPrePay.setText(mStore.mPrePay ? "적용" : "미적용");
		vTxtReceipt.setText((mStore.mReceipt != null ? mStore.mReceipt : ""));
		// The remaining balance shows only when positive, formatted by toMoney with the won
		// suffix; zero or a negative balance leaves the field blank.
		vRemain.setText((mStore.mRemain > 0 ? Global.Util.toMoney(mStore.mRemain) + "원" : ""));
		vTxtEnable.setText(mStore.mEnable ? "정상" : "금지");
		vTxtGpsAddr.setText((mStore.mGpsAddr1 != null ? mStore.mGpsAddr1 : "")
				+ (mStore.mGpsAddr2 != null ? " " + mStore.mGpsAddr2 : ""));
		vTxtPayTbl.setText((mStore.mPayTblName != null ? mStore.mPayTblName : ""));
		// Zero or negative fee, catch and add-pay values display as blank rather than as 0.
		vTxtGsFee.setText((mStore.mGsFee > 0 ? "" + mStore.mGsFee : ""));
		vTxtDayCatch.setText((mStore.mDayCatch > 0) ? "" + mStore.mDayCatch : "");
		vTxtAddPay.setText((mStore.mAddPay > 0 ? "" + mStore.mAddPay : ""));
		
		vTxtSharable.setText(mStore.mSharable ? "가능" : "불가");
		// A share day count of 0 or less reads as unlimited.
		vTxtShareDay.setText((mStore.mShareDayCount > 0) ? String.valueOf(mStore.mShareDayCount) : "무제한");
		vTxtPayer.setText((mStore.mPayer != null ? mStore.mPayer : ""));
		// Any value below 0, such as -1, reads as unlimited; 0 is a real limit and prints as 0.
		vTxtLimit.setText((mStore.mLimit > -1) ? String.valueOf(mStore.mLimit) : "무한대");
		vDayLimit.setText((mStore.mDayLimit > -1) ? String.valueOf(mStore.mDayLimit) : "무한대");
		// Day pay is shown negated, so a stored -3000 prints 3000 and 2000 prints -2000; 0 is
		// blank.
		vDayPay.setText((mStore.mDayPay != 0) ? String.valueOf(-mStore.mDayPay) : "");
		
		// The registered label appears only when card info exists and its VAN value is non-empty.
		vTxtCardReady.setText(((mStore.mCardInfo != null) && (mStore.mCardInfo.mVan != null) && (mStore.mCardInfo.mVan.length() > 0)) ? "등록완료" : "");
		vSalePay.setText((mStore.mSalePay != 0) ? String.valueOf(mStore.mSalePay) : "");
		
		// Both share times at 0 means sharing all day. Otherwise each minute count splits into
		// hours and remainder: 570 gives 570/60 = 9 and 570 - 540 = 30, so start 570 and end 1410
		// show "09:30 ~ 23:30".
		if((mStore.mShareStart == 0) && (mStore.mShareEnd == 0)) {
			vShareTime.setText("24시간");
		} else {
			// share times are stored as minutes of the day
			String vStart = String.format("%02d:%02d", mStore.mShareStart / 60, mStore.mShareStart - (mStore.mShareStart / 60) * 60); 
			String vEnd = String.format("%02d:%02d", mStore.mShareEnd / 60, mStore.mShareEnd - (mStore.mShareEnd / 60) * 60); 
			vShareTime.setText(vStart + " ~ " + vEnd);
		}
		
		// The order dialog gets this activity as its context and is registered with Main before it
		// is shown.
		if(vBtnOk != null) vBtnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OrdRegDlg vOrd = new OrdRegDlg(StoreInfAcitivity.this, mStore);
				
				Main.INST.registerOrdReg(vOrd);
				vOrd.show();					
			}
			
		});

		// The confirm text and button label follow the current enable flag; confirming sends a
		// bnStoreState with the opposite flag, and the reply arrives later through doHandle.
		vBtnDisable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String vMsg;
				if(mStore.mEnable)
					vMsg = "오더금지 처리하시겠습니까?";
				else 
					vMsg = "금지해제 처리하시겠습니까?";
				
				AlertDialog.Builder alert = new AlertDialog.Builder(StoreInfAcitivity.this);
				
				alert.setTitle(mStore.mName + " 오더 금지/해제");
				alert.setMessage(vMsg);
				alert.setIcon(Global.AppIcon);
				
				alert.setPositiveButton((mStore.mEnable)? "오더금지" : "금지해제",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// mStore is not changed here; the new state is only requested from
								// the service.
								Global.Service.sendToService(new bnStoreState(mStore.mSeq, !mStore.mEnable));
							}
						});
				alert.setNegativeButton("닫기",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});
				
				alert.show();
			}
		});
		
		if(vBtnEdit != null) vBtnEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View vwv) {
				// The charge password prompt appears only when the office requires confirmation
				// and a non-empty password is set; otherwise editing opens at once.
				if(Global.OfcCfg.ConfirmModify && Global.Login.ChrPw != null && Global.Login.ChrPw.length() > 0) {
					final EditText vPw = new EditText(StoreInfAcitivity.this);
					AlertDialog.Builder vConfirm = new AlertDialog.Builder(StoreInfAcitivity.this);

					vConfirm.setMessage("수정하기 위해서 충전비밀번호를 입력해 주세요.").setView(vPw);
					vConfirm.setPositiveButton("확인", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// The entry is trimmed and compared exactly; a wrong password just
							// closes the dialog without opening the editor.
							String vTest = vPw.getText().toString();
							if(vTest != null) vTest = vTest.trim();
							if(Global.Login.ChrPw.equals(vTest)) {
								doEdit();
							}
						}
					});

					vConfirm.show();
				} else {
					doEdit();
				}
			}
		});
		
		if(vBtnCharge != null) {
			vBtnCharge.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The charge screen gets the store id and name; whatever it returns,
					// onActivityResult closes this screen.
					Intent intent = new Intent(StoreInfAcitivity.this, ChargeActivity.class);
					intent.putExtra("type", ChargeActivity.STORE);
					intent.putExtra("storeid", mStore.mId);
					intent.putExtra("storename", mStore.mName);
					startActivityForResult(intent, SI_ACTIVITY_STOREECHARGE);
				}
			});
		}
		
		if(vBtnStAddr != null) {
			// The address button works only when distance pricing is on; when it is off the button
			// is hidden and gets no listener.
			if(Global.OfcCfg.UseDistPay == false) {
				vBtnStAddr.setVisibility(View.GONE);
			} else {
				vBtnStAddr.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(StoreInfAcitivity.this, StoreAddrEdit.class);
						// The address editor starts without a result, so this screen stays open
						// with the values it already shows.
						i.putExtra("STORESEQ", mStore.mSeq);
						startActivity(i);
					}
				});
			}
		}
		
		if(vBtnLogin != null) {
			vBtnLogin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mStore != null) {
						try {
							// The target is the package and class set in Global.Config; the
							// store's id and password travel as the ID and PW extras.
							if(isStoreInstalled()) {
								Intent intent = new Intent();
								intent.setClassName(Global.Config.StorePkg, Global.Config.StoreClass);
								intent.putExtra("ID", mStore.mId);
								intent.putExtra("PW", mStore.mPw);
								startActivity(intent);
							} else {
								showMsg("상점로그인", "상점어플이 설치되어 있지 않습니다.", false);
							}
						} catch(Exception e) {
							Log.e("StoreInfAcitivity", "", e);
							logUtil.w("StoreInfAcitivity.init(1)", e);
						}
					}
				}
			});
		}

		// Hiding runs after the listeners are attached, so hidden buttons keep their listeners but
		// cannot be tapped; ids with no view are skipped.
		if(Global.Manager.hideMoney()) {
			int[] vHideRes = {R.id.storeinfo_vg_gsfee
					, R.id.storeinfo_vg_addpay
					, R.id.storeinfo_vg_salepay
					, R.id.storeinfo_vg_daypay
					, R.id.storeinfo_vg_remain
			};
			
			for(int v : vHideRes) {
				ViewGroup vg = (ViewGroup)(findViewById(v));
				if(vg != null) {
					vg.setVisibility(View.GONE);
				}
			}
		}
		
		if(Global.Manager.hideCharge()) {
			int[] vHideRes = {R.id.oid_btn_charge};
			for(int v : vHideRes) {
				Button vBtn = (Button)(findViewById(v));
				if(vBtn != null) {
					vBtn.setVisibility(View.GONE);
				}
			}
		}

		if(Global.Manager.hideStoreEdit()) {
			int[] vHideRes = {R.id.oid_btn_edit, R.id.btn_store_storeaddr, R.id.oid_btn_disable};
			for(int v : vHideRes) {
				Button v2 = (Button)(findViewById(v));
				if(v2 != null) {
					v2.setVisibility(View.GONE);
				}
			}
		}
		
		// This overrides the remain text set earlier, leaving the field in place but empty.
		if(Global.Manager.isHide("HIDE_STOREREMAIN")) {
			vRemain.setText("");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// A successful edit returns SI_RCODE_SUC to the caller and closes; any other edit
			// result keeps the screen open. A return from the charge screen closes it for any
			// result code.
			switch(requestCode) {
				case SI_ACTIVITY_STOREEDI:
					if(resultCode == StoreRegActivity.RCODE_SUC) {
						this.setResult(SI_RCODE_SUC);
						finish();
					}
					break;
				case SI_ACTIVITY_STOREECHARGE:
					finish();
					break;
			}
		} catch(Exception e) {
			Log.e("StoreInfAcitivity", "onActivityResult", e);
			logUtil.w("StoreInfAcitivity.onActivityResult", e);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		StoreInfAcitivity.INST = null;
	}
	
    /**
     * Only store-state replies are handled; showMsg is passed true, so confirming the message
     * closes this screen.
     */
    public void handleRequest(brData vBdata) {
    	// 1028: store state change response
    	if(vBdata.dataType == bnType.STORESTATE) {
    		brStoreState vState = (brStoreState)(vBdata);
    		showMsg("상점상태 수정", vState.mMsg, true);
    	}
    }

    public static void doHandle(brData vBdata) {
    	// INST is copied once, so the null check and the call use the same reference even if
    	// onDestroy clears the field in between.
    	StoreInfAcitivity vInst = INST;
    	if(vInst != null) {
    		vInst.handleRequest(vBdata);
    	}
    }
    
    /**
     * Builds a one-button dialog; when vFinish is true, pressing confirm also finishes this
     * activity.
     */
    public void showMsg(String vTitle
    		, String vMsg
    		, final boolean vFinish) {
		AlertDialog.Builder vConfirm = new AlertDialog.Builder(this);

		vConfirm.setTitle(vTitle);
		vConfirm.setMessage(vMsg);
		vConfirm.setIcon(Global.AppIcon);
		
		vConfirm.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(vFinish) finish();
			}
		});
		
		vConfirm.show();		
    }
    
	/**
	 * Returns true only when the package manager resolves at least one default activity for the
	 * configured package and class; any exception yields false.
	 */
	private boolean isStoreInstalled() {
		boolean vIns = false;

		try {
			Intent intent = new Intent();
			intent.setClassName(Global.Config.StorePkg, Global.Config.StoreClass);

			List<ResolveInfo> vList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

			if(vList.size() > 0) {
				vIns = true;
			}
		} catch(Exception e) {
			Log.e("StoreInfAcitivity", "", e);
			logUtil.w("StoreInfAcitivity.isStoreInstalled", e);
		}

		return vIns;
	}

	/**
	 * The store travels as the string from Global.Util.storeToString in the "info" extra; a
	 * successful result ends this screen in onActivityResult.
	 */
	private void doEdit() {
		Intent intent = new Intent(StoreInfAcitivity.this, StoreRegActivity.class);
		intent.putExtra("info", Global.Util.storeToString(mStore));
		startActivityForResult(intent, SI_ACTIVITY_STOREEDI);
	}
	
}
