/*
 * Shows one gsInf record, chosen by the "gsidx" intent extra, in the gsinfo_dlg layout and lets
 * the user charge or edit it. onCreate looks the record up in Global.Data, and only when one is
 * found does init fill the fields, wire the buttons and apply the Global visibility settings.
 * Charge and edit start ChargeActivity or GsRegAcitivity for a result. onActivityResult then
 * returns GI_RCODE_EDIT to the caller and closes this screen. Two tap counters keep hidden actions
 * behind a second tap on the remain and call-fee fields.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import nn.com.gsInf;
import nn.util.logUtil;

public class GsInfActivity extends Activity {

	/**
	 * Result code sent back after a successful edit, or after any return from charging.
	 */
	public static final int GI_RCODE_EDIT = 300;

	private gsInf mGs = null;
	/**
	 * -1 means no record was requested. The index is passed on to GsRegAcitivity as "GSIDX".
	 */
	private int mGsIdx = -1;

	private TextView mTxtRemain = null;  // 남은 금액
	/**
	 * Counts taps on the remain field and is reset to 0 on the second tap.
	 */
	private int mRemainTouchCount = 0;  // 남은 금액 - 가려진 페널티
	
	private TextView mTxtCallFee = null;
	/**
	 * Counts taps on the call-fee field and is reset to 0 on the second tap.
	 */
	private int mFeeTouchCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gsinfo_dlg);
		setTitle("기사 정보");

		try {
			mGsIdx = getIntent().getIntExtra("gsidx", -1);
			if (mGsIdx > -1) {
				// An index at or beyond Gs.size() leaves mGs null.
				if (mGsIdx < Global.Data.Gs.size()) {
					mGs = Global.Data.getGsByIdx(mGsIdx);
				}
			}

			// With no record, init is skipped and the layout is shown unfilled.
			if (mGs != null)
				init();
		} catch (Exception ex) {
			logUtil.w("GsInfActivity.onCreate", ex);
		}
	}

	private void init() {
		TextView txtName  = (TextView) findViewById(R.id.txt_gs_name);
		TextView txtId    = (TextView) findViewById(R.id.txt_gs_id);
		TextView txtComp  = (TextView) findViewById(R.id.txt_gs_complete);
		TextView txtCard  = (TextView) findViewById(R.id.txt_gs_card);
		TextView txtCnl   = (TextView) findViewById(R.id.txt_gs_cancel);
		TextView txtHp    = (TextView) findViewById(R.id.txt_gs_hp);
		mTxtRemain  = (TextView) findViewById(R.id.txt_gs_remain);
		mTxtCallFee = (TextView) findViewById(R.id.txt_gs_callfee);
		TextView txtState = (TextView) findViewById(R.id.txt_gs_state);
		Button btnCharge = (Button) findViewById(R.id.btn_gs_charge);
		Button btnEdit   = (Button) findViewById(R.id.btn_gs_edit);
		TextView txtDelay = (TextView) findViewById(R.id.txt_gs_calldelay);
		TextView txtShow = (TextView) findViewById(R.id.txt_gs_callshow);
		TextView txtDayCall = (TextView) findViewById(R.id.txt_gs_daycall);
		TextView txtAssLimit = (TextView) findViewById(R.id.txt_gs_aslimit);
		TextView txtFling = (TextView) findViewById(R.id.txt_gs_fling);
		TextView txtShareYn = (TextView) findViewById(R.id.txt_gs_shareyn);
		TextView txtShareDay = (TextView) findViewById(R.id.txt_gs_shareday);
		TextView txtShareTime = (TextView) findViewById(R.id.txt_gs_sharetime);

		txtName.setText(mGs.mName);
		txtId.setText(mGs.mId);
		txtComp.setText(String.valueOf(mGs.mRecComp));
		txtCard.setText(String.valueOf(mGs.mRecCard));
		txtCnl.setText(String.valueOf(mGs.mRecCncl));
		txtHp.setText(mGs.mHp);
		// The remain and call-fee texts are blank when the amount is zero or negative.
		mTxtRemain.setText(mGs.mRemain > 0 ? Global.Util.toMoney(mGs.mRemain) + "원" : "");
		mTxtCallFee.setText(mGs.mCallExp > 0 ? Global.Util.toMoney(mGs.mCallExp) + "원"  : "");
        txtState.setText(mGs.mEnable ? "정상" : "정지");
        txtDelay.setText(mGs.mCallDelay > 0 ? "" + mGs.mCallDelay : "");
		// A value of zero or less shows the unlimited label instead of a number.
		txtShow.setText(mGs.mCallShow > 0 ? "" + mGs.mCallShow : "무제한");
		txtDayCall.setText(mGs.mDayCall > 0 ? "" + mGs.mDayCall : "무제한");
		txtAssLimit.setText(mGs.mAsLimit > 0 ? "" + mGs.mAsLimit : "무제한");
		txtFling.setText(mGs.mNoFling ? "금지" : "허용");

		txtShareYn.setText(mGs.mSharable ? "가능" : "불가");
		txtShareDay.setText(mGs.mShareDayCount > 0 ? String.valueOf(mGs.mShareDayCount) : "무제한");
		// mShareStart and mShareEnd hold minutes from midnight. When both are 0, the all-day label
		// is shown.
		if (mGs.mShareStart == 0 && mGs.mShareEnd == 0) {
			txtShareTime.setText("24시간");
		} else {
			// Hours are minutes divided by 60 and minutes are the remainder, so 570 gives 09:30
			// and 1290 gives 21:30.
			String s = String.format("%02d:%02d", mGs.mShareStart / 60, (mGs.mShareStart - (mGs.mShareStart / 60) * 60)) +
					" ~ " + String.format("%02d:%02d", mGs.mShareEnd  / 60, (mGs.mShareEnd  - (mGs.mShareEnd  / 60) * 60));
			txtShareTime.setText(s);
		}


		if (btnCharge != null) {
			btnCharge.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(GsInfActivity.this, ChargeActivity.class);
					i.putExtra("type", ChargeActivity.GS);
					i.putExtra("gsid", mGs.mId);
					i.putExtra("gsname", mGs.mName);
					// The result is handled in onActivityResult, which finishes this screen.
					startActivityForResult(i, ACTIVITY_GSCHARGE);
				}
			});
		}

		if (btnEdit != null) {
			btnEdit.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if (mGsIdx > -1) {
						// The password prompt appears only when ConfirmModify is set and a
						// non-empty charge password exists. Otherwise editing starts at once.
						if (Global.OfcCfg.ConfirmModify && Global.Login.ChrPw != null && Global.Login.ChrPw.length() > 0) {
							final EditText t = new EditText(GsInfActivity.this);
							AlertDialog.Builder alert = new AlertDialog.Builder(GsInfActivity.this);
							alert.setMessage("수정하기 위해서 충전비밀번호를 입력해 주세요.").setView(t);

							alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {
									// 사용자 입력값 가져오기
									String value = t.getText().toString();
									if (value != null)
										value = value.trim();

									// The trimmed input must match exactly. A mismatch closes the
									// dialog without starting the edit.
									if (Global.Login.ChrPw.equals(value)) {
										doEdit();
									}
								}
							});

							alert.show();
						} else {
							doEdit();
						}
					}
				}
			});
		}

		if (Global.Pref.TogglePenalty && Global.OfcCfg.isShowPenaltyPrev(this)) {
			mTxtRemain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The first tap only raises the count to 1. The second tap makes it 2, resets
					// it to 0 and opens GsRegAcitivity with SHOWPENALTY.
					if (++mRemainTouchCount > 1) {
						mRemainTouchCount = 0;
						Intent i = new Intent(GsInfActivity.this, GsRegAcitivity.class);
						i.putExtra("GSIDX", mGsIdx);
						i.putExtra("SHOWPENALTY", true);
						startActivityForResult(i, ACTIVITY_GSREG);
					}
				}
			});

			mTxtCallFee.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The second tap reveals the three rows that the block below hides.
					if (++mFeeTouchCount > 1) {
						mFeeTouchCount = 0;
						TableRow row = (TableRow) findViewById(R.id.gs_tblrow_callshow);
						row.setVisibility(View.VISIBLE);
						row = (TableRow) findViewById(R.id.gs_tblrow_calldelay);
						row.setVisibility(View.VISIBLE);
						row = (TableRow) findViewById(R.id.gs_tblrow_daycall);
						row.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		// This runs after the listeners are set, so with TogglePenalty the rows start hidden and
		// come back only on the second tap on the call fee.
		if (Global.OfcCfg.hidePanelty(this) || Global.Pref.TogglePenalty) {
			TableRow row = (TableRow) findViewById(R.id.gs_tblrow_callshow);
			row.setVisibility(View.GONE);
			row = (TableRow) findViewById(R.id.gs_tblrow_calldelay);
			row.setVisibility(View.GONE);
			row = (TableRow) findViewById(R.id.gs_tblrow_daycall);
			row.setVisibility(View.GONE);
		}
		
		// Null checks let layouts without these view groups pass.
		if (Global.Manager.hideMoney()) {
        	int[] vgIds = { R.id.gsinf_vg_callfee, R.id.gsinf_vg_remain };
        	for (int vgId : vgIds) {
        		ViewGroup v = (ViewGroup) findViewById(vgId);
        		if (v != null)
        			v.setVisibility(View.GONE);
        	}
        }
		
		if (Global.Manager.hideCharge()) {
			int[] btnIds = { R.id.btn_gs_charge };
        	for (int btnId : btnIds) {
        		Button btn = (Button) findViewById(btnId);
        		if(btn != null)
        			btn.setVisibility(View.GONE);
        	}
        }

		if (Global.Manager.hideGsEdit()) {
			int[] btnIds = { R.id.btn_gs_edit };
        	for (int btnId : btnIds) {
        		Button btn = (Button) findViewById(btnId);
        		if(btn != null)
        			btn.setVisibility(View.GONE);
        	}
        }
		
		// 남은 금액
		if (Global.Manager.isHide("HIDE_GSREMAIN")){
			// This must come after the remain text is set above, or the earlier setText would
			// restore the amount.
			mTxtRemain.setText("");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		try {
			switch (requestCode) {
				case ACTIVITY_GSREG:
					// Only RC_SUC finishes this screen. Any other result leaves it open.
					if (resultCode == GsRegAcitivity.RC_SUC) {
			        	setResult(GI_RCODE_EDIT);
			        	finish();
					}
				break;
				// Any result code, including a cancel, closes this screen with GI_RCODE_EDIT.
				case ACTIVITY_GSCHARGE:
					setResult(GI_RCODE_EDIT);
					finish();
				break;
			}  // end of switch
		} catch (Exception ex) {
			Log.e("GsInfActivity", "onActivityResult", ex);
			logUtil.w("GsInfActivity.onActivityResult", ex);
		}
	}
	
	private void doEdit() {
		Intent i = new Intent(GsInfActivity.this, GsRegAcitivity.class);
		i.putExtra("GSIDX", mGsIdx);
		startActivityForResult(i, ACTIVITY_GSREG);
	}
	
	/**
	 * Request codes matched in onActivityResult.
	 */
	public final int ACTIVITY_GSCHARGE = 570;
	public final int ACTIVITY_GSREG    = 571;
}
