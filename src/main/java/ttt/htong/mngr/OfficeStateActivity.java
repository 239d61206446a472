/*
 * Lets the user set the office state (smooth, delay, overflow or a delay in minutes) and the
 * call-registration stop, each on its own tab. onCreate loads the layout. getView binds the
 * widgets and wires their listeners, then init preselects controls from the shared Global.Policy
 * values, so getView must run first. Each OK button opens a confirmation dialog. Confirming sends
 * a bnOfcState or bnCallStop through Global.Service and closes the activity, and only the state
 * confirmation writes back to Global.Policy.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import bn.srv.bnCallStop;
import bn.srv.bnOfcState;

import nn.com.officeState;
import nn.util.logUtil;

public class OfficeStateActivity extends Activity {

	private Button mBtnOk;	
	private RadioButton mRd0,mRd1,mRd2,mRd3,mRd4,mRd5,mRd6,mRd7,mRd8,mRda,mRdS,mRdD,mRdO;
	private RadioButton mTimeChks[], mStatChks[];
	private EditText mEditCallStop;
	private CheckBox mChkShare,mChkCallEnableShare;
	private Button mCallStopOk;
	private RadioGroup mCallStopYN;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_office_state);

		// init reads the fields and arrays that getView assigns, so the order matters. An
		// exception from either call is only logged, leaving the screen as far as it got.
		try {
			getView();
			init();
			
		} catch (Exception e) {
			Log.e("OfficeStateActivity.onCreate", "", e);
			logUtil.w("OfficeStateActivity.onCreate", e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.office_state, menu);
		return true;
	}

	private void getView() throws Exception { 
		mRd0 = (RadioButton)findViewById(R.id.ofs_rd0);
		mRda = (RadioButton)findViewById(R.id.ofs_rda);
		mRd1 = (RadioButton)findViewById(R.id.ofs_rd1);
		mRd2 = (RadioButton)findViewById(R.id.ofs_rd2);
		mRd3 = (RadioButton)findViewById(R.id.ofs_rd3);
		mRd4 = (RadioButton)findViewById(R.id.ofs_rd4);
		mRd5 = (RadioButton)findViewById(R.id.ofs_rd5);
		mRd6 = (RadioButton)findViewById(R.id.ofs_rd6);
		mRd7 = (RadioButton)findViewById(R.id.ofs_rd7);
		mRd8 = (RadioButton)findViewById(R.id.ofs_rd8);
		mRdS = (RadioButton)findViewById(R.id.ofs_rdS);
		mRdD = (RadioButton)findViewById(R.id.ofs_rdD);
		mRdO = (RadioButton)findViewById(R.id.ofs_rdO);
		// The OK handler tests mRd0 by identity and takes the first checked button. init selects
		// the first button whose tag matches the stored delay.
		mTimeChks = new RadioButton[] {mRd0,mRda,mRd1,mRd2,mRd3,mRd4,mRd5,mRd6,mRd7,mRd8};
		mStatChks = new RadioButton[] {mRdS,mRdD,mRdO};

		mBtnOk = (Button)findViewById(R.id.ofs_ok);
		
		mEditCallStop = (EditText)findViewById(R.id.callstopMsg);
		mCallStopYN = (RadioGroup)findViewById(R.id.callstopYN);
		mCallStopOk = (Button)findViewById(R.id.callstopOk);
		mChkShare = (CheckBox)findViewById(R.id.chkShare);
		mChkCallEnableShare = (CheckBox)findViewById(R.id.chkCallEnableShare);
		
		// Checking any time or state button unchecks every other button in both arrays, so the two
		// groups act as one exclusive choice. The setChecked(false) calls fire this listener again
		// with isChecked false, which does nothing, so the clearing does not recurse.
		for ( RadioButton chk : mTimeChks ) {
			chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if ( isChecked ) {
						clearStatChks((RadioButton)buttonView);
						clearTimeChks((RadioButton)buttonView);
					}
				}
			});
		}

		for ( RadioButton chk : mStatChks ) {
			chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if ( isChecked ) {
						clearStatChks((RadioButton)buttonView);
						clearTimeChks((RadioButton)buttonView);
					}
				}
			});
		}
		
		mBtnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mRd0 means smooth with no delay. Any other checked time button gives its tag as
				// minutes: a tag of "30" gives stepTime 30. If the tag does not parse, stepTime
				// stays 0 but the minutes message is still built.
				int stepTime = 0;
				officeState stat = officeState.none;
				String msg = "";
				for ( RadioButton chk : mTimeChks ) {
					if ( chk.equals(mRd0) ) {
						if ( chk.isChecked() ) {
							stat = officeState.smooth;
							msg = "배달현황을 원활로 설정하시겠습니까 ?";
							break;
						}
					} else {
						if ( chk.isChecked() ) {
							try {
								stepTime = Integer.parseInt((String)chk.getTag());
							} catch(Exception e) {
								logUtil.w("OfficeStateActivity.getView(1)", e);
							}
							msg = "기사 " + stepTime + "분후 도착을 설정하시겠습니까 ?";
							break;
						}
					}
				}
				
				// State buttons are read after the time loop and override stat and msg, leaving
				// stepTime as it was. With nothing checked, stat stays none, stepTime stays 0 and
				// msg is empty, yet the dialog still opens.
				if ( mRdS.isChecked() || mRdD.isChecked() || mRdO.isChecked()) {
					if ( mRdS.isChecked() ) {
						stat = officeState.smooth;
						msg = "배달현황을 원활로 설정하시겠습니까 ?";
					} else if ( mRdD.isChecked() ) {
						stat = officeState.delay;
						msg = "배달현황을 지연으로 설정하시겠습니까 ?";
					} else if ( mRdO.isChecked() ) {
						stat = officeState.overflow;
						msg = "배달현황을 폭주로 설정하시겠습니까 ?";
					}
				}
				msg += mChkShare.isChecked() ? " (공유업체 동시 지정)" : "";
				
				AlertDialog.Builder builder = new AlertDialog.Builder(OfficeStateActivity.this);
				builder.setCancelable(true);
				builder.setTitle("배달현황 설정");
				builder.setMessage(msg);
				// These final copies freeze the state and delay as they were when the dialog was
				// built. The share checkbox, by contrast, is read again on confirm.
				final officeState setState = stat;
				final int setDelay = stepTime;
				builder.setPositiveButton("확인",new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which)
					{
						Global.Service.sendToService(new bnOfcState(
								setState,
								setDelay,
								null,
								mChkShare.isChecked()
								));
						
						// Storing the choice here is what lets init preselect it the next time
						// this screen opens.
						Global.Policy.OfcDelay = setDelay;
						Global.Policy.OfcState = setState;
						
		                dialog.dismiss();
		                
		                finish();
					}
				});
				builder.setNegativeButton("취소",new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.cancel();
					}
				});
				AlertDialog alertDialog = builder.create();
			    alertDialog.show();
				
			}	
		});
		
		// The Disable button starts checked when CallStop is on, and Enable starts checked
		// otherwise.
		mEditCallStop.setText( Global.Policy.CallStopMsg != null ? Global.Policy.CallStopMsg : "");
		RadioButton enable = (RadioButton)findViewById(R.id.callstopEnable);
		RadioButton disable = (RadioButton)findViewById(R.id.callstopDisable);
		enable.setChecked(!Global.Policy.CallStop);
		disable.setChecked(Global.Policy.CallStop);
		

		mCallStopOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// bn is true only when Disable is checked. Enable, or no selection (-1), asks to
				// lift the stop.
				boolean bn = mCallStopYN.getCheckedRadioButtonId() == R.id.callstopDisable ? true : false;
				
				AlertDialog.Builder builder = new AlertDialog.Builder(OfficeStateActivity.this);
				String msg = bn ? "콜 등록금지하시겠습니까 ?" : "콜 등록금지를 해지하시겠습니까 ?";
				msg += mChkCallEnableShare.isChecked() ? " (공유업체 동시 지정)" : "";
				builder.setMessage(msg);

				final boolean callStop = bn;
				
				builder.setPositiveButton("확인",new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which)
					{
						// The message is read at confirm time and may be empty. Global.Policy is
						// not updated on this path.
						String msg = mEditCallStop.getText().toString();
						
						Global.Service.sendToService(new bnCallStop(callStop,msg,mChkCallEnableShare.isChecked()));
						
						dialog.dismiss();
		                
		                finish();
					}
				});
				builder.setNegativeButton("취소",new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which) 
					{
						dialog.cancel();
					}
				});

				builder.show();				

				
			}
		});
		
		initTab();
	}
	
	private void initTab() {
		TabHost tabs = (TabHost)findViewById(android.R.id.tabhost);
		// setup() must come before addTab when the TabHost is found with findViewById rather than
		// through a TabActivity.
		tabs.setup();
		
		TabHost.TabSpec spec1 = tabs.newTabSpec("tab1");
		spec1.setContent(R.id.manager_tab_edit);
		spec1.setIndicator("배달현황");
		tabs.addTab(spec1);

		TabHost.TabSpec spec3 = tabs.newTabSpec("tab2");
		spec3.setContent(R.id.manager_tab_log);
		spec3.setIndicator("악천후 배달현황");
		tabs.addTab(spec3);
		
		adjustTabTitle(tabs,22);
	}
	private void adjustTabTitle(TabHost tabs, int size) {

		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Indicators without an android.R.id.title TextView are skipped. CENTER_IN_PARENT only
		// takes effect where the title's parent is a RelativeLayout.
		TabWidget tabWidget= (TabWidget) tabs.findViewById(android.R.id.tabs);
		//iterate the children of the tab widget, and then
		//iterate the children of the child to find the textview
		if (tabWidget != null) {
			for(int i=0;i<tabWidget.getChildCount();i++) 
			{
				View view = tabWidget.getChildTabViewAt(i);
				if ( view != null ) {
					TextView tv = (TextView)view.findViewById(android.R.id.title); //Unless you've defined own layout
					if ( tv != null ) {
						tv.setTextSize(size);
						tv.setLayoutParams(params);
					}
				}
			}
		}
	}
	
	/**
	 * Passing null unchecks every time button, which init relies on before showing a stored state.
	 */
	private void clearTimeChks(RadioButton keep) {
		for ( RadioButton chk : mTimeChks ) {
			if ( !chk.equals(keep) ) {
				chk.setChecked(false);
			} else {
				Log.i("", "found...");
			}
		}
	}
	
	private void clearStatChks(RadioButton keep) {
		for ( RadioButton chk : mStatChks ) {
			if ( !chk.equals(keep) ) {
				chk.setChecked(false);
			} else {
				Log.i("", "found...");
			}
		}
	}
	/**
	 * none has no case, so for it no state button is checked.
	 */
	private void showOfcState(officeState ofcstate) {
		switch(ofcstate) {
		case smooth: 
			mRdS.setChecked(true);
			break;
			
		case delay: 
			mRdD.setChecked(true);
			break;
			
		case overflow: 
			mRdO.setChecked(true);
			break;
		}
	}
	
	/**
	 * The delay branch runs after the state branch. If both a state and a positive delay are
	 * stored, the time button ends up checked and the state buttons cleared.
	 */
	private void init() throws Exception {

		if ( Global.Policy.OfcState != officeState.none ) {
			clearTimeChks(null);
			showOfcState(Global.Policy.OfcState);
		}
		mChkShare.setChecked(Global.Policy.OfcDelayShare);

		if ( Global.Policy.OfcDelay > 0 ) {
			clearStatChks(null);
			int stepTime = 0;
			// stepTime is not reset per button. A tag that fails to parse keeps the previous
			// button's value, which has already failed to match. If no tag matches, no time button
			// is checked.
			for ( RadioButton chk : mTimeChks ) {
				try {
					stepTime = Integer.parseInt((String)chk.getTag());
				} catch(Exception e) {
					logUtil.w("OfficeStateActivity.init", e);
				}
				if ( stepTime == Global.Policy.OfcDelay ) {
					chk.setChecked(true);
					break;
				}
			}
		}
		
		mChkCallEnableShare.setChecked(Global.Policy.CallStopShare);
	}
}
