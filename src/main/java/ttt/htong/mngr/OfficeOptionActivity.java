/*
 * Shows a two-tab settings screen: one tab edits policy times (as hours and minutes) and pay
 * values plus an overpay checkbox, the other edits the login password. init fills the controls
 * from Global.Policy and Global.Login. Each change passes a confirmation dialog, which records the
 * pending request in mRequestMode before sending a packet through Global.Service. Replies come in
 * through the static doHandle, which moves to the UI thread and, for POLICY replies, shows a toast
 * picked by the pending mode and closes the screen. INST links that static entry to the live
 * instance and is cleared in onDestroy.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import bn.srv.bnPolicy;
import bn.srv.bnPw;
import bn.srv.bnType;
import bn.srv.brData;
import bn.srv.brPolicy;

import nn.util.logUtil;
import nn.util.prefUtil;

public class OfficeOptionActivity extends Activity {
	private EditText txtStartHour;
	private EditText txtStartMin;
	private EditText txtEndHour;
	private EditText txtEndMin;
	private EditText txtNightHour;
	private EditText txtNightMin;
	private EditText txtDlPay;
	private EditText txtNightPay;
	private EditText txtOverpay;
	private EditText txtOverpayPs;
	private CheckBox chkIsOverpay;
	private Button btnSaveDef;
	private Button btnClose;
	private Button btnSaveLogin;
	private Button btnCloseLogin;
	private EditText txtPw;
	
	/**
	 * Lets the static doHandle reach the live screen; it is set at the end of onCreate and nulled
	 * in onDestroy.
	 */
	private static OfficeOptionActivity INST;
	
	private enum requestMode {none, changeOverpay, changePw, apply};
	/**
	 * Records which confirmed request is awaiting a reply; it is set just before each send, and
	 * handleRequest chooses its toast from it, doing nothing while it is none.
	 */
	private requestMode mRequestMode = requestMode.none;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_officeoption);
	    
	    // An exception from view lookup or setup is logged, not thrown, so the screen still opens,
	    // possibly with fields unset or listeners missing.
	    try {
	    	
	    	getView();
	    	
	    	init();
		} catch (Exception e) {
			Log.e("OfficeOptionActivity", "", e);
			logUtil.w("OfficeOptionActivity.onCreate", e);
		}
	    
	    // Set even when setup failed, so replies are still handled.
	    INST = this;
	}
	
	private void getView() throws Exception {
		TabHost tab = (TabHost)findViewById(android.R.id.tabhost);
	    tab.setup();
	    // ---------------- tab 1 설정 --------------------------------------------	    
	    TabHost.TabSpec tab1 = tab.newTabSpec("tab1");
	    tab1.setContent(R.id.manager_tab_edit);
	    tab1.setIndicator("기본설정", getResources().getDrawable(R.drawable.ofcopt_def));
	    tab.addTab(tab1);
	    // ---------------- tab 2 로그인 편집 --------------------------------------------	    
	    TabHost.TabSpec tab2 = tab.newTabSpec("tab2");
	    tab2.setContent(R.id.manager_tab_log);
	    tab2.setIndicator("로그인정보", getResources().getDrawable(R.drawable.ofcopt_pw));	    
	    tab.addTab(tab2);
	    
	    // Only the indicator at index 1 is removed, which hides the login tab's button; its
	    // content was still added above.
	    if(Global.Manager.isHide("HIDE_CHANGEPW")){
	    	// 로그인정보 탭을 감춘다.
	    	tab.getTabWidget().removeView(tab.getTabWidget().getChildTabViewAt(1));
	    }
	    
	    // The casts assume each indicator is a RelativeLayout with its label at child 1; any other
	    // layout throws here, onCreate catches it, and the fields below stay null.
	    for(int i = 0; i < tab.getTabWidget().getChildCount(); i++) {
	    	RelativeLayout relativeLayout = (RelativeLayout)tab.getTabWidget().getChildAt(i);
	    	TextView txt = (TextView)relativeLayout.getChildAt(1);
	    	txt.setTextSize(22);
	    	txt.setTextColor(Color.WHITE);
	    	txt.setPaintFlags(txt.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
	    	txt.setGravity(Gravity.CENTER);
	        txt.setSingleLine(false);
	        txt.getLayoutParams().height = LayoutParams.MATCH_PARENT;
	        txt.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
	    }
		
	    btnSaveDef = (Button)findViewById(R.id.ofopt_save_def);
	    btnClose = (Button)findViewById(R.id.ofopt_close_def);
	    txtStartHour = (EditText)findViewById(R.id.ofopt_start_hour);
	    txtStartMin = (EditText)findViewById(R.id.ofopt_start_min);
	    txtEndHour = (EditText)findViewById(R.id.ofopt_end_hour);
	    txtEndMin = (EditText)findViewById(R.id.ofopt_end_min);
	    txtNightHour = (EditText)findViewById(R.id.ofopt_night_hour);
	    txtNightMin = (EditText)findViewById(R.id.ofopt_night_min);
	    txtDlPay = (EditText)findViewById(R.id.ofopt_dlpay);
	    txtNightPay = (EditText)findViewById(R.id.ofopt_nightpay);
	    txtOverpay = (EditText)findViewById(R.id.ofopt_overpay);
	    txtOverpayPs = (EditText)findViewById(R.id.ofopt_overpayps);
	    chkIsOverpay = (CheckBox)findViewById(R.id.ofopt_isoverpay);
	    btnSaveLogin = (Button)findViewById(R.id.ofopt_pwchange);
	    btnCloseLogin = (Button)findViewById(R.id.ofopt_pwclose);
	    txtPw = (EditText)findViewById(R.id.ofopt_pw);
	}
	
	/**
	 * Listeners are attached only after the checkbox is set from the policy, so loading the screen
	 * does not open askOverpay.
	 */
	private void init() throws Exception {
		// 기본설정 세팅
		int h = Global.Policy.Start / 60;
	    // Policy times are minutes from midnight: Start 510 gives h = 8 and m = 510 - 480 = 30.
	    int m = Global.Policy.Start - (h * 60);
	    txtStartHour.setText(String.valueOf(h));
	    txtStartMin.setText(String.valueOf(m));
	    
	    h = Global.Policy.End / 60;
	    m = Global.Policy.End - (h * 60);
	    txtEndHour.setText(String.valueOf(h));
	    txtEndMin.setText(String.valueOf(m));
	    
	    h = Global.Policy.Night / 60;
	    m = Global.Policy.Night - (h * 60);
	    txtNightHour.setText(String.valueOf(h));
	    txtNightMin.setText(String.valueOf(m));
	    
	    txtDlPay.setText("" + Global.Policy.DefDlPay);
	    txtNightPay.setText("" + Global.Policy.NightPay);
	    // An overpay value of zero or less shows as an empty field; apply reads the field back
	    // through Global.Util.toInt.
	    txtOverpay.setText(Global.Policy.OverPay > 0 ? String.valueOf(Global.Policy.OverPay) : "");
	    txtOverpayPs.setText(Global.Policy.OverPayPs > 0 ? String.valueOf(Global.Policy.OverPayPs) : "");
	    
	    chkIsOverpay.setChecked(Global.Policy.IsOverPay);

	    // 로그인정보
	    txtPw.setText(Global.Login.Pw);
	    
	    
	    // 이벤트
	    
	    chkIsOverpay.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// the box put back after a cancel asks nothing
				if (isChecked != Global.Policy.IsOverPay)
					askOverpay(isChecked);
			}
	    });
	    
	    btnSaveDef.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				askApply();
			}
	    });
	    btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
	    		finish();
			}
	    });
	    
	    btnSaveLogin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
	    		askPwChange();
			}
	    });
	    btnCloseLogin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
	    		finish();
			}
	    });
	}
	
	/**
	 * Confirming sends the whole default-settings form, including any unsaved edits to the other
	 * fields, not only the checkbox.
	 */
	private void askOverpay(boolean isApply) {
		final String msg = isApply ? "할증을 적용하시겠습니까 ?" : "할증을 해제하시겠습니까 ?";
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setCancelable(true);
		alert.setTitle("할증 적용/해제");
		alert.setMessage(msg);
		alert.setIcon(Global.AppIcon);
		alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {				
				// The mode is set before the packet goes out, so the reply can be matched to this
				// request.
				mRequestMode = requestMode.changeOverpay;
				apply();
				dialog.dismiss();
			}
		});			
		alert.setNegativeButton("취소",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Canceled
				dialog.cancel();
			}
		});
		// A cancel, by the button or by back, puts the box back as the policy has it.
		alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				chkIsOverpay.setChecked(Global.Policy.IsOverPay);
			}
		});
		AlertDialog a = alert.create();
		a.show();
	}
	
	/**
	 * Unlike askOverpay there is no cancel listener; cancelling leaves the form as edited.
	 */
	private void askApply() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setCancelable(true);
		alert.setTitle("기본설정 적용");
		alert.setMessage("변경사항을 적용하시겠습니까 ?");
		alert.setIcon(Global.AppIcon);
		alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {				
				mRequestMode = requestMode.apply;
				apply();
				dialog.dismiss();
			}
		});			
		alert.setNegativeButton("취소",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Canceled
				dialog.cancel();
			}
		});
		AlertDialog a = alert.create();
		a.show();
	}
	
	/**
	 * Turns the form back into minutes and sends it: hour "8" and minute "30" give 8 * 60 + 30 =
	 * 510.
	 */
	private void apply() {
		int start = (Global.Util.toInt(txtStartHour.getText().toString()) * 60)
			   	  + (Global.Util.toInt(txtStartMin.getText().toString()));
		int end = (Global.Util.toInt(txtEndHour.getText().toString()) * 60)
			 	+ (Global.Util.toInt(txtEndMin.getText().toString()));
		int night = (Global.Util.toInt(txtNightHour.getText().toString()) * 60)
				  + (Global.Util.toInt(txtNightMin.getText().toString()));
		int dlpay = Global.Util.toInt(txtDlPay.getText().toString());
		int nightpay = Global.Util.toInt(txtNightPay.getText().toString());
		int overpay = Global.Util.toInt(txtOverpay.getText().toString());
		int overpayps = Global.Util.toInt(txtOverpayPs.getText().toString());
		boolean isover = chkIsOverpay.isChecked();
		
		// Arguments follow the constructor, not the form order: isover is fifth and nightpay
		// seventh.
		bnPolicy packet = new bnPolicy(start, end, night, dlpay, isover, overpay, nightpay, overpayps);		
		// Only the packet is sent; this method changes nothing in Global.Policy.
		Global.Service.sendToService(packet);
	}
	
	/**
	 * Same confirmation pattern as askApply, but it ends in applyLogin with mode changePw.
	 */
	private void askPwChange() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setCancelable(true);
		alert.setTitle("비밀번호 변경");
		alert.setMessage("비밀번호를 변경하시겠습니까 ?");
		alert.setIcon(Global.AppIcon);
		alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {				
				mRequestMode = requestMode.changePw;
				applyLogin();
				dialog.dismiss();
			}
		});			
		alert.setNegativeButton("취소",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Canceled
				dialog.cancel();
			}
		});
		AlertDialog a = alert.create();
		a.show();
	}
	
	/**
	 * Trims the entry; an empty or all-space password sends nothing and shows nothing, so no reply
	 * arrives to close the screen.
	 */
	private void applyLogin() {
		String pw = txtPw.getText().toString();
		if(pw != null) pw = pw.trim();
		if(pw != null && pw.length() > 0) {
			// Stored in Global.Login before sending, and saved through Global.Util.saveLogin when
			// the pf_savelogin preference is true or unset.
			Global.Login.Pw = pw;
			if (prefUtil.getBoolean(this, "pf_savelogin", true)) Global.Util.saveLogin(this);
			bnPw packet = new bnPw(pw, null);
			// cliData is set to 0 on every password packet sent from here.
			packet.cliData = 0;
			Global.Service.sendToService(packet);				
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cleared before the parent teardown so doHandle stops posting to this activity.
		INST = null;
		super.onDestroy();
	}
	
	/**
	 * Entry point for replies from any thread; it returns at once when no screen is live.
	 */
	public static void doHandle(final brData data) {
		final OfficeOptionActivity activity = INST;
		if(activity == null) return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// INST is read again because the screen may have been destroyed or replaced
				// between posting and running; the runnable acts on whatever INST is at that
				// moment.
				if(INST == null) return;
				INST.handleRequest(data);
			}
		});
	}
	
	private void handleRequest(final brData t) {
		// Only POLICY replies are acted on; each handled mode shows its toast and then closes the
		// screen.
		if(t.dataType == bnType.POLICY) {
			switch(mRequestMode) {
			// A password change is also confirmed by a POLICY reply, since that is the only type
			// this method checks.
			case changePw: {
				Toast.makeText(this, "비밀번호를 변경했습니다.", Toast.LENGTH_SHORT).show();
				finish();
			} break;
			case changeOverpay: {
				// The wording comes from the reply's mIsOverPay, not from the checkbox.
				Toast.makeText(this, 
						((brPolicy)t).mIsOverPay ? "할증을 적용했습니다." : "할증을 해제했습니다.", Toast.LENGTH_SHORT).show();
				finish();
			} break;
			case apply: {
				Toast.makeText(this, "변경사항을 적용했습니다.", Toast.LENGTH_SHORT).show();
				finish();
			} break;
			// A POLICY reply that arrives before any confirmation is ignored.
			case none:
				break;
			default :
				break;
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Returns true without adding any items.
	    return true;
	}
}
