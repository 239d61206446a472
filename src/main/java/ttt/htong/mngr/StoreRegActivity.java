/*
 * Form screen that registers a new store or edits an existing one by exchanging request and reply
 * objects with a background service. onCreate parses an XML storeInf from the "info" extra; when
 * that succeeds the screen runs in edit mode, prefilling every field and locking the ID. It then
 * asks the service for the pay-table groups. Replies reach the live instance through the static
 * doHandle, which calls handleRequest: a DISTPAYGROUP reply fills the pay-table spinner, and a
 * STOREREG reply closes the screen or shows the server's message. The OK button validates the
 * name, ID and password, builds one bnStoreReg from all fields and sends it. GPS coordinates come
 * back from StoreAddrActivity through onActivityResult.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import bn.srv.bnDistPayGroup;
import bn.srv.bnStoreReg;
import bn.srv.bnType;
import bn.srv.brData;
import bn.srv.brDistPayGroup;
import bn.srv.brStoreReg;

import java.util.List;

import nn.com.distPayTbl;
import nn.com.officeState;
import nn.com.storeInf;
import nn.util.logUtil;

import org.simpleframework.xml.core.Persister;

public class StoreRegActivity extends Activity {
	private static final String 	TAG = "StoreRegActivity";
	/**
	 * Set in onCreate and cleared in onDestroy, so doHandle drops service replies that arrive
	 * while no screen is alive.
	 */
	public  static StoreRegActivity	INST = null;
	private Button 		mBtnOk;
	private EditText	mEditStoreName;
	private EditText	mEditTel;
	private EditText	mEditTel2;
	private EditText	mEditTel3;
	private EditText	mEditHp;
	private EditText	mEditHp2;
	private EditText	mEditHp3;
	private EditText	mEditAddr;
	private EditText	mEditPay;
	private EditText	mEditId;
	private EditText	mEditPw;
	private CheckBox	mChkNight;
	private CheckBox	mChkCard;
	private CheckBox	mChkDefAddr;
	private CheckBox	mChkPrePay;
	private EditText	mTxtCallLimit;
	private CheckBox	mChkNoLimit;
	private EditText	mTxtDayLimit;
	private CheckBox	mChkDayNoLimit;
	private CheckBox	mChkNoOver;
	private EditText	mTxtFixPay;
	private EditText	mTxtMemo;
	private EditText	mTxtGpsAddr;
	private Button		mBtnGpsAddr;
	private Spinner		mSpPayTblList;
	private EditText    mEditDayCatch;
	private EditText	mEditGsFee;
	private EditText    mEditAddPay;
	private EditText    mEdtShareDay;
	private EditText    mEdtShareStart;
	private EditText    mEdtShareEnd;
	private EditText    mEdtPayer;
	private RadioButton mRdShareY;
	private RadioButton mRdShareN;
	private CheckBox    mChkShareAllTime;
	private EditText    mEdtDayPay;
	private EditText	mEdtSalePay;
	private EditText	mEdtLimitStack;
	private CheckBox    mChkCallTrans;
	private EditText    mEditMonthPay;
	
	/**
	 * Stays null until the DISTPAYGROUP reply arrives; spinner position 0 is the extra "none"
	 * entry, so list index i shows at spinner position i+1.
	 */
	private List<distPayTbl>	mPayTblList;
	/**
	 * Null means a new store is being registered; non-null means edit mode, and the submit
	 * supplies from it every value this form does not edit.
	 */
	private storeInf 	mStore;
	
	/**
	 * A pick from StoreAddrActivity fills these; 0.0 or null means nothing was picked, and the
	 * submit then falls back to mStore's values.
	 */
	private double 		mNewStoreLon = 0.0;
	private double 		mNewStoreLat = 0.0;
	private String 		mNewGpsAddr1 = null;
	private String 		mNewGpsAddr2 = null;
	
	/**
	 * Minutes since midnight (13:30 is 810); start and end both 0 is what the all-time checkbox
	 * sets and what prefill shows as checked.
	 */
	private int			mShareStart = 0;
	private int			mShareEnd = 0;
	
	/**
	 * Result code handed back to the caller after the server confirms a save.
	 */
	public static final int RCODE_SUC = 100;
	/**
	 * Request code that ties the StoreAddrActivity result back in onActivityResult.
	 */
	public static final int ACTIVITY_STOREADDR  = 201;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_storereg);
		INST = this;		
		try	{
			mStore = null;
			// A missing or empty extra leaves mStore null, which selects new-store mode; a parse
			// failure in getStore does the same.
			String sStore = getIntent().getStringExtra("info");
			if(sStore != null && sStore.length() > 0)
				mStore = getStore(sStore);
				
			// Must run after mStore is set, because it chooses between prefill and blank form from
			// mStore.
			getView();
			
			// The reply arrives later through doHandle; until then initPayTblList sees a null list
			// and leaves the spinner empty.
			bnDistPayGroup req = new bnDistPayGroup();
			req.cliData = 103;
			Global.Service.sendToService(req);
		}
		catch (Exception e)	{
			// Any exception is logged and the screen stays open, with only the views and listeners
			// set up before the failure in place.
			Log.e(TAG,  "", e);
			logUtil.w(TAG+".onCreate", e);
		}		
	}

	/**
	 * Binds every view, attaches all listeners, prefills in edit mode, then hides money groups or
	 * the OK button according to the Global.Manager flags.
	 */
	private void getView() throws Exception	{
		mBtnOk = (Button)findViewById(R.id.srBtnOk);
		mEditStoreName = (EditText)findViewById(R.id.srEditStoreName);
		mEditTel = (EditText)findViewById(R.id.srEditTel);
		mEditTel2 = (EditText)findViewById(R.id.srEditTel21);
		mEditTel3 = (EditText)findViewById(R.id.srEditTel3);
		mEditHp = (EditText)findViewById(R.id.srEditHp);
		mEditHp2 = (EditText)findViewById(R.id.srEditHp2);
		mEditHp3 = (EditText)findViewById(R.id.srEditHp3);
		mEditAddr = (EditText)findViewById(R.id.srEditAddr);
		mEditId = (EditText)findViewById(R.id.srEditId);
		mEditPw = (EditText)findViewById(R.id.srEditPw);
		mEditPay = (EditText)findViewById(R.id.srEditPay);
		mChkNight = (CheckBox)findViewById(R.id.srChkNight);
		mChkCard  = (CheckBox)findViewById(R.id.srChkCard);
		mChkDefAddr = (CheckBox)findViewById(R.id.srChkDefAddr);
		mChkPrePay = (CheckBox)findViewById(R.id.chkPrePay);
		mTxtCallLimit = (EditText)findViewById(R.id.txtCallLimit);
		mChkNoLimit   = (CheckBox)findViewById(R.id.chkNoLimit);
		mTxtDayLimit  = (EditText)findViewById(R.id.txtDayLimit);
		mChkDayNoLimit   = (CheckBox)findViewById(R.id.chkDayNoLimit);
		mChkNoOver   = (CheckBox)findViewById(R.id.chkNoOver);
		mTxtFixPay   = (EditText)findViewById(R.id.txtFixPay);
		mTxtMemo 	 = (EditText)findViewById(R.id.txtStoreMemo);
		mTxtGpsAddr 	= (EditText)findViewById(R.id.txtGpsAddr);
		mBtnGpsAddr     = (Button)findViewById(R.id.btnGpsAddr);
		mSpPayTblList   = (Spinner)findViewById(R.id.srSpnPayTbl);
		mEditDayCatch   = (EditText)findViewById(R.id.srEditDayCatch);
		mEditGsFee      = (EditText)findViewById(R.id.srEditGsFee);
		mEditAddPay     = (EditText)findViewById(R.id.srEditAddPay);
		mEdtShareStart  = (EditText)findViewById(R.id.srEditShareStart);
		mEdtShareEnd    = (EditText)findViewById(R.id.srEditShareEnd);
		mRdShareY       = (RadioButton)findViewById(R.id.srRdShareY);
		mRdShareN       = (RadioButton)findViewById(R.id.srRdShareN);
		mEdtShareDay   = (EditText)findViewById(R.id.srEdtShareDay);
		mChkShareAllTime  = (CheckBox)findViewById(R.id.srChkShareAllTime);
		mEdtPayer       = (EditText)findViewById(R.id.txtStorePayer);
		mEdtDayPay      = (EditText)findViewById(R.id.srDayPay);
		mEdtSalePay     = (EditText)findViewById(R.id.srSalePay);
		mEditMonthPay   = (EditText)findViewById(R.id.srMonthPay);
		mChkCallTrans   = (CheckBox)findViewById(R.id.chkLimitTrans);
		mEdtLimitStack  = (EditText)findViewById(R.id.txtLimitStack);

		if(mBtnOk != null)	{
			// Reads every field, then checks store name, ID and password in that order; the
			// request is sent only when all three are non-empty after trimming.
			mBtnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String id = null;
					String pw = null;
					String storeName = null;
					String storeAddr = null;
					String receiptTel = null;
					String receiptType = "MOBILEREG";

					// ID, password and name are trimmed but never set to null, so a blank entry
					// fails the length checks below.
					String storeId = mEditId.getText().toString();
					if(storeId != null)
						id = storeId.trim();
					
					String storePw = mEditPw.getText().toString();
					if(storePw != null)
						pw = storePw.trim();
					
					String name = mEditStoreName.getText().toString();
					if(name != null) 
						storeName = name.trim();
					
					// An empty phone part becomes null so mergeTel leaves it out of the joined
					// number.
					String tel = mEditTel.getText().toString();
					if(tel != null && tel.length() > 0)
						tel = tel.trim();
					else
						tel = null;
					
					String tel2 = mEditTel2.getText().toString();
					if(tel2!= null && tel2.length() > 0)
						tel2 = tel2.trim();
					else
						tel2 = null;
					
					String tel3 = mEditTel3.getText().toString();
					if(tel3!= null && tel3.length() > 0)
						tel3 = tel3.trim();
					else
						tel3 = null;
					// For example "02", "123", "4567" join to "02-123-4567".
					String storeTel3 = mergeTel(tel, tel2, tel3);
					
					String hp = mEditHp.getText().toString();
					if(hp != null && hp.length() > 0)
						hp = hp.trim();
					else
						hp = null;
					
					String hp2 = mEditHp2.getText().toString();
					if(hp2 != null && hp2.length() > 0)
						hp2 = hp2.trim();
					else
						hp2 = null;
					
					String hp3 = mEditHp3.getText().toString();
					if(hp3 != null && hp3.length() > 0)
						hp3 = hp3.trim();
					else
						hp3 = null;
					String storeHp3 = mergeTel(hp, hp2, hp3);
					
					String addr = mEditAddr.getText().toString();
					if(addr != null && addr.length() > 0)
						storeAddr = addr.trim();
					
					// The value typed in the pay field is sent as receiptTel.
					String pay = mEditPay.getText().toString();
					if(pay != null && pay.length() > 0)
						receiptTel = pay.trim();
					
					boolean night = mChkNight.isChecked();
					boolean card  = mChkCard.isChecked();
					// True only in edit mode.
					boolean mobileService = false;
					if(mStore != null)
						mobileService = true;
					boolean defAddr = mChkDefAddr.isChecked();
					boolean prePay = mChkPrePay.isChecked();
					String  memo = mTxtMemo.getText().toString();
					int fixPay = Global.Util.toInt(mTxtFixPay.getText().toString());
					boolean noOver = mChkNoOver.isChecked();
					// -1 means no limit
					int limit = mChkNoLimit.isChecked() ? -1 : Global.Util.toInt(mTxtCallLimit.getText().toString());
					// Uses the same -1 convention as the call limit, so the disabled text "0" is
					// ignored while the box is checked.
					int dayLimit = mChkDayNoLimit.isChecked() ? -1 : Global.Util.toInt(mTxtDayLimit.getText().toString());
					String gpsAddr1 = null;
					String gpsAddr2 = null;
					// New picks win; otherwise the stored value is used in edit mode, and null or
					// 0.0 is sent for a new store.
					if(mNewGpsAddr1 != null)
						gpsAddr1 = mNewGpsAddr1;
					else if(mStore != null)
						gpsAddr1 = mStore.mGpsAddr1;
					if(mNewGpsAddr2 != null)
						gpsAddr2 = mNewGpsAddr2;
					else if(mStore != null)
						gpsAddr2 = mStore.mGpsAddr2;
					double storeLon = 0.0;
					double storeLat = 0.0;
					if(mNewStoreLon != 0.0)
						storeLon = mNewStoreLon;
					else if(mStore != null)
						storeLon = mStore.mLon;
					if(mNewStoreLat != 0.0)
						storeLat = mNewStoreLat;						
					else if(mStore != null)
						storeLat = mStore.mLat;
					int gsFee = Global.Util.toInt(mEditGsFee.getText().toString());
					int dayCatch  = Global.Util.toInt(mEditDayCatch.getText().toString());
					int addPay    = Global.Util.toInt(mEditAddPay.getText().toString());
					// Stored negated: typing 5000 sends -5000, and prefill negates it back for
					// display.
					int dayPay = (-1)*Global.Util.toInt(mEdtDayPay.getText().toString());
					
					if(storeName != null && storeName.length() > 0) {
						if(id != null && id.length() > 0) {
							if(pw != null && pw.length() > 0) {
								int shareDay = 0;
								boolean share = false;
								String payer = null;
								int salePay = 0;
								int calcMember = 0;
								int calcStore  = 0;
								String sharable = mEdtShareDay.getText().toString();
								shareDay = Global.Util.toInt(sharable);
								share = mRdShareY.isChecked();
								// Delay state and days, mOverArea, mOverDist, howDist, failReg and
								// failPay are not shown on this form; they are copied from mStore,
								// so an edit sends them back unchanged, and a new store sends
								// none, 0 or null.
								officeState 	delayState = officeState.none;
								int delayDay   = 0;
								if(mStore != null) {
									delayState = mStore.mDelayState;
									delayDay   = mStore.mDelay;
								}
								salePay = Global.Util.toInt(mEdtSalePay.getText().toString());
								if(mStore != null) {
									calcMember = mStore.mOverArea;
									calcStore  = mStore.mOverDist;
								}
								String payerName = mEdtPayer.getText().toString();
								if(payerName != null)
									payer = payerName.trim();
								// Sent as the text flag "Y" or "N"; prefill checks the box only
								// for "Y".
								String limitTrans = "N";
								if(mChkCallTrans.isChecked())
									limitTrans = "Y";

								String howDist = null;
								if(mStore != null) {
									howDist = mStore.mHowDist;
								}

								String failReg = null;
								if(mStore != null) {
									failReg = mStore.mFailReg;
								}

								int failPay =0;
								if(mStore != null)
									failPay = mStore.mFailPay;

								int monthPay = Global.Util.toInt(mEditMonthPay.getText().toString());

								// 0 when "none" is selected; otherwise the chosen table's mSeq.
								int payTbl = getPayTbl();
								// Arguments are positional and must follow the bnStoreReg
								// constructor order; the literal null and 0 fill fixed slots this
								// form does not collect.
								bnStoreReg req = new bnStoreReg(id, pw, storeName, storeTel3, storeHp3, storeAddr, null,
										receiptType, receiptTel, night, card, mobileService, 
										defAddr, prePay, 0, gpsAddr1, gpsAddr2, storeLon, storeLat, 
										limit, noOver, fixPay, memo, payTbl, delayState, delayDay, dayCatch, gsFee, 
										addPay, share, shareDay, mShareStart, mShareEnd, salePay, 
										payer, dayLimit, dayPay, calcMember, calcStore, howDist, failReg, failPay,
										monthPay, limitTrans);
										
								// The screen stays open; it closes only when handleRequest gets a
								// successful STOREREG reply.
								Global.Service.sendToService(req);
							}
							else	{
								// Passing false keeps the screen open after the dialog, and focus
								// moves to the field that was left empty.
								warningMsg("상점 등록", "비밀번호를 입력하지 않았습니다.", false);
								mEditPw.requestFocus();
							}
						}
						else	{
							warningMsg("상점 등록", "상점 아이디를 입력하지 않았습니다.", false);
							mEditId.requestFocus();
						}
					}
					else	{
						warningMsg("상점 등록", "상점명을 입력하지 않았습니다.", false);
						mEditStoreName.requestFocus();
					}
				}
			});
		}

		if(mChkNoLimit != null) {
			// Checking the box forces the text to "0" and disables the field; the submit then
			// sends -1 whatever the text holds.
			mChkNoLimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked) {
						mTxtCallLimit.setText("0");
						mTxtCallLimit.setEnabled(false);
					}
					else {
						mTxtCallLimit.setEnabled(true);
					}
				}	
			});
		}

		if(mChkDayNoLimit != null) {
			mChkDayNoLimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked) {
						mTxtDayLimit.setText("0");
						mTxtDayLimit.setEnabled(false);
					}
					else {
						mTxtDayLimit.setEnabled(true);
					}
				}	
			});
		}
		
		if(mBtnGpsAddr != null) {
			mBtnGpsAddr.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The coordinates and address come back in onActivityResult under request code
					// ACTIVITY_STOREADDR.
					Intent addrCtrl = new Intent(StoreRegActivity.this, StoreAddrActivity.class);
					startActivityForResult(addrCtrl, ACTIVITY_STOREADDR);
				}
			});
		}

		mEdtShareStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new store opens the picker at 11:00; in edit mode the stored minutes are
				// split, for example 810 gives hour 13, minute 30.
				int hour = 11;
				int minute = 0;
				if(mStore != null) {
					hour = mStore.mShareStart/60;
					minute = (mStore.mShareStart - (mStore.mShareStart/60)*60);
				}
				TimePickerDialog timePicker = new TimePickerDialog(StoreRegActivity.this, new TimePickerDialog.OnTimeSetListener() {
	
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay,
							int minute) {
						mEdtShareStart.setText(String.format("%02d:%02d", hourOfDay, minute));
						// Only this callback, prefill and the all-time checkbox change
						// mShareStart; typing into the field does not.
						mShareStart = hourOfDay*60 + minute;
					}
				}, hour, minute, true);
				timePicker.setTitle("콜공유 시작시간 선택");
				timePicker.show();
			}
		});

		mEdtShareEnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int hour = 11;
				int minute = 0;
				if(mStore != null) {
					hour = mStore.mShareEnd/60;
					// Same split as for the start time: 1380 gives 23:00.
					minute = (mStore.mShareEnd - (mStore.mShareEnd/60)*60);
				}
				TimePickerDialog timePicker = new TimePickerDialog(StoreRegActivity.this, new TimePickerDialog.OnTimeSetListener() {
					
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay,
							int minute) {
						mEdtShareEnd.setText(String.format("%02d:%02d", hourOfDay, minute));
						mShareEnd = hourOfDay*60 + minute;
					}
				}, hour, minute, true);
				timePicker.setTitle("콜공유 종료시간 선택");
				timePicker.show();
			}
		});

		mRdShareY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The two radio buttons exclude each other through these listeners, so checking
				// one unchecks the other.
				if(isChecked) mRdShareN.setChecked(false);
			}
		});

		mRdShareN.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked) mRdShareY.setChecked(false);
			}
		});
		
		// Checking sets both times to 0, which the submit sends as all-day sharing; unchecking
		// only clears the text and leaves both times at 0 until a time is picked.
		mChkShareAllTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked) {
					mShareStart = 0;
					mShareEnd = 0;
					mEdtShareStart.setText("00:00");
					mEdtShareEnd.setText("00:00");
				}
				else {
					mEdtShareStart.setText("");
					mEdtShareEnd.setText("");
				}
			}
		});

		// Prefill for edit mode; the OK label changes so the same button submits an update.
		if(mStore != null)	{			
			mEditStoreName.setText(mStore.mName != null ? mStore.mName : "");
			setTelToEdit(mStore.mTel, mEditTel, mEditTel2, mEditTel3);
			setTelToEdit(mStore.mHp, mEditHp, mEditHp2, mEditHp3);
			mEditAddr.setText(mStore.mAddr != null ? mStore.mAddr : "");
			mEditId.setText(mStore.mId != null ? mStore.mId : "");
			mEditPw.setText(mStore.mPw != null ? mStore.mPw : "");
			mEditPay.setText(mStore.mReceipt != null ? mStore.mReceipt : "");
			mChkNight.setChecked(mStore.mNight);
			mChkCard.setChecked(mStore.mCard);
			// The ID and default-address box are locked in edit mode, so the ID sent back is
			// always the stored one.
			mChkDefAddr.setEnabled(false);
			mEditId.setEnabled(false);
			mChkPrePay.setChecked(mStore.mPrePay);
			// A negative stored limit shows as the no-limit box checked with text 0; this order
			// then lets the listener disable the field.
			mTxtCallLimit.setText(""+(mStore.mLimit > -1 ? mStore.mLimit : 0));
			mChkNoLimit.setChecked(mStore.mLimit < 0);
			mTxtDayLimit.setText(""+(mStore.mDayLimit > -1 ? mStore.mDayLimit : 0));
			mChkDayNoLimit.setChecked(mStore.mDayLimit < 0);
			mChkNoOver.setChecked(mStore.mNoOver);
			mTxtFixPay.setText(""+mStore.mFixPay);
			mTxtMemo.setText(mStore.mMemo);
			mTxtGpsAddr.setText((mStore.mGpsAddr1 != null ? mStore.mGpsAddr1 : "") + 
								(mStore.mGpsAddr2 != null ? (" " + mStore.mGpsAddr2) : ""));
			// Zero values show as empty fields, which the submit reads back through toInt.
			mEditDayCatch.setText(mStore.mDayCatch > 0 ? (""+mStore.mDayCatch) : "");
			mEditGsFee.setText(mStore.mGsFee > 0 ? (""+mStore.mGsFee) : "");
			mEditAddPay.setText(mStore.mAddPay > 0 ? (""+mStore.mAddPay) : "");
			if(mStore.mSharable) mRdShareY.setChecked(true);	
			else 				 mRdShareN.setChecked(true);
			mEdtShareDay.setText(mStore.mShareDayCount > 0 ? (""+mStore.mShareDayCount) : "");
			mShareStart = mStore.mShareStart;
			mShareEnd = mStore.mShareEnd;
			// 810 is shown as "13:30"; 0 is shown as "00:00".
			mEdtShareStart.setText(mStore.mShareStart > 0 ? String.format("%02d:%02d", mShareStart/60, mShareStart - mShareStart/60*60) : "00:00");
			mEdtShareEnd.setText(mStore.mShareEnd > 0 ? String.format("%02d:%02d", mShareEnd/60, mShareEnd - mShareEnd/60*60) : "00:00");
			// Both times 0 checks all-time, and its listener rewrites both fields to "00:00".
			if(mShareStart == 0 && mShareEnd == 0) mChkShareAllTime.setChecked(true);	
			mEdtPayer.setText(mStore.mPayer != null ? mStore.mPayer : "");
			// Undoes the negation applied at submit, so -5000 shows as 5000.
			mEdtDayPay.setText(mStore.mDayPay != 0 ? String.valueOf((-1)*mStore.mDayPay) : "");
			mEdtSalePay.setText(mStore.mSalePay != 0 ? String.valueOf(mStore.mSalePay) : "");
			mChkCallTrans.setChecked("Y".equals(mStore.mLimitTrans) ? true : false);
			mEdtLimitStack.setText(mStore.mLimitStack > 0 ? String.valueOf(mStore.mLimitStack) : "");
			// Shown through Global.Util.toMoney; the submit reads the field back with
			// Global.Util.toInt.
			mEditMonthPay.setText(mStore.mMonthPay > 0 ? Global.Util.toMoney(mStore.mMonthPay) : "");

			mBtnOk.setText("변경");
		}
		
		// On a first open the list is still null and this does nothing; the spinner is filled when
		// the DISTPAYGROUP reply calls it again.
		initPayTblList();
		// Only hides the money groups; their fields are still read and sent on submit, so
		// prefilled values round-trip unchanged.
		if(Global.Manager.hideRegMoney())	{
			int[] vgVisible = {R.id.storereg_vg_fixpay, R.id.storereg_vg_gsfee, 
					R.id.storereg_vg_addpay, R.id.storereg_vg_daypay, 
					R.id.storereg_vg_monthpay, R.id.storereg_vg_salepay};
			for(int i = 0 ; i < vgVisible.length; i++)	{
				ViewGroup vg = (ViewGroup)findViewById(vgVisible[i]);
				if(vg != null)
					vg.setVisibility(View.GONE);
			}
		}

		// Hiding the OK button leaves no way to submit, so the form becomes view-only.
		if(Global.Manager.hideStoreEdit())	{
			int[] vVisible = {R.id.srBtnOk};
			for(int i = 0 ; i < vVisible.length; i++)	{
				Button btn = (Button)findViewById(vVisible[i]);
				if(btn != null)
					btn.setVisibility(View.GONE);
			}

			mBtnOk.setVisibility(View.GONE);
		}
	}

	/**
	 * Dispatches a service reply by dataType; other types are ignored.
	 */
	public void handleRequest(brData data)	{
		switch(data.dataType)	{
		case bnType.DISTPAYGROUP:
			// Rebuilding the adapter resets the selection, so initPayTblList reselects the store's
			// table.
			mPayTblList = ((brDistPayGroup)data).mList;
			initPayTblList();
			break;
			
		case bnType.STOREREG:
			brStoreReg rep = (brStoreReg)data;
			// On success the caller gets RCODE_SUC and the screen closes; on failure the server's
			// message is shown with finish true, so dismissing it closes the screen.
			if(rep.mResult)	{
				setResult(RCODE_SUC);
				Toast.makeText(StoreRegActivity.this, "상점정보를 저장했습니다.", Toast.LENGTH_SHORT).show();
				finish();
			}
			else
				warningMsg("상점 등록", rep.mMsg, true);
			break;
		}
	}

	/**
	 * Static entry point for the service; replies are lost if no instance is registered.
	 */
	public static void doHandle(brData data) {
		if(INST != null)
			INST.handleRequest(data);
	}

	/**
	 * Shows a one-button dialog; when finish is true, pressing the button also closes this screen.
	 */
	private void warningMsg(String title, String msg, final boolean finish)	{
		AlertDialog.Builder ab = new AlertDialog.Builder(this);

		ab.setTitle(title != null ? title : "상점 등록");
		ab.setMessage(msg);
		ab.setIcon(Global.AppIcon);
		ab.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
				if(finish)
					finish();
			}
		});

		ab.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		INST = null;
	}
	
	/**
	 * Deserializes the XML with Simple XML's Persister; any parse error is logged and null
	 * returned, which puts the screen in new-store mode.
	 */
	private storeInf getStore(String sStore) {
		try	{
			return (new Persister()).read(storeInf.class,  sStore);
		}
		catch (Exception e) {
			Log.e(TAG,  "", e);
			logUtil.w(TAG+".onCreate", e);
			return null;
		}		
	}
	
	/**
	 * Joins non-null parts with "-"; a null first part gives null even when the others are set,
	 * and "02", null, "4567" gives "02-4567".
	 */
	private String mergeTel(String tel1, String tel2, String tel3) 	{
		String ret = null;
		
		if(tel1 != null) {
			ret = tel1;
			if(tel2 != null)
				ret = ret + "-" + tel2;
			if(tel3 != null)
				ret = ret + "-" + tel3;
		}
		
		return ret;
	}

	/**
	 * Splits on "-" and fills up to three fields in order; parts after the third are ignored, and
	 * a null or empty value leaves all three untouched.
	 */
	private void setTelToEdit(String tel, EditText t1, EditText t2, EditText t3) {
		if(tel != null && tel.length() > 0)	{
			String[] tels = tel.split("-");
			if(tels.length > 0)
				t1.setText(tels[0]);
			if(tels.length > 1)
				t2.setText(tels[1]);
			if(tels.length > 2)
				t3.setText(tels[2]);
		}		
	}
	
	/**
	 * Builds the spinner entries as the fixed "none" entry followed by each table's mName; an
	 * empty or null list leaves the spinner as it was.
	 */
	private void initPayTblList() {
		if(mPayTblList != null && mPayTblList.size() > 0)	{
			String[] items = new String[mPayTblList.size()+1];
			items[0] = "지정안함";
			for(int i = 0; i < mPayTblList.size(); i++)	{
				items[i+1] = mPayTblList.get(i).mName;
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mSpPayTblList.setAdapter(adapter);
			
			selectPayTbl();
		}
	}
	
	/**
	 * Finds the table whose mSeq equals the store's mPayTbl and selects it at position i+1; no
	 * match, or mPayTbl 0, leaves the adapter's default position 0.
	 */
	private void selectPayTbl()	{
		if(mPayTblList != null && mPayTblList.size() > 0)	{
			if(mStore != null && mStore.mPayTbl > 0) {
				for(int i = 0; i < mPayTblList.size(); i++)	{
					distPayTbl payTbl = mPayTblList.get(i);
					if(payTbl.mSeq == mStore.mPayTbl)	{
						mSpPayTblList.setSelection(i+1);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Reverses the +1 offset: position 2 returns the mSeq of list index 1, and position 0 ("none")
	 * returns 0.
	 */
	private int getPayTbl()	{
		int sel = mSpPayTblList.getSelectedItemPosition();
		if(sel >= 1)
			return mPayTblList.get(sel -1).mSeq;
		else
			return 0;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Only a successful StoreAddrActivity result is read; all four values must be present with
		// non-zero coordinates, otherwise the earlier pick or the stored address is kept.
		if (requestCode == ACTIVITY_STOREADDR && resultCode == StoreAddrActivity.RCODE_SUC) {
			if(intent != null)	{
				try	{
					double lon = intent.getDoubleExtra("LON", 0.0);
					double lat = intent.getDoubleExtra("LAT", 0.0);
					String addr1 = intent.getStringExtra("ADDR1");
					String addr2 = intent.getStringExtra("ADDR2");
					if(lon != 0.0 && lat != 0.0 && addr1 != null && addr2 != null) {
						mTxtGpsAddr.setText(addr1 + " " + addr2);
						mNewStoreLon = lon;
						mNewStoreLat = lat;
						mNewGpsAddr1 = addr1;
						mNewGpsAddr2 = addr2;
					}
				}
				catch (Exception e) {
					Log.e(TAG,  "onActivityResult", e);
					logUtil.w(TAG+".onActivityResult", e);
				}
			}
		} 
	}
}
