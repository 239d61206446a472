/*
 * Shows a charge form for either a store or a gs account and, once the user confirms an amount,
 * sends a charge request followed by a list refresh to the background service. The "type" intent
 * extra picks the account kind. onCreate binds the views and reads the target id and name from the
 * intent. init then wires the buttons and fills in the title and description. The OK button
 * disables itself on tap and is re-enabled on every path that leaves the activity open: a zero
 * amount, a wrong charge password, or a cancelled password prompt. ChrPwDialog puts the send
 * behind the stored charge password when one is set.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bn.srv.bnGsCharge;
import bn.srv.bnGsList;
import bn.srv.bnStoreCharge;
import bn.srv.bnStoreList;
import bn.srv.brData;

import nn.util.logUtil;

public class ChargeActivity extends Activity {
	/**
	 * GS and STORE are the values expected in the "type" extra; any other value, including the
	 * default 0 when the extra is absent, leaves mType at none.
	 */
	public final static int GS = 1;
	public final static int STORE = 2;

	/**
	 * Only the id/name pair matching the chosen type is read from the intent; the other pair stays
	 * null.
	 */
	private String mStoreId = null;
	private String mGsId = null;
	
	private String mStoreName = null;
	private String mGsName = null;
	
	private TextView mTitle;
	private TextView mDesc;
	private EditText mEdtMoney;
	private Button mBtnOk;
	
	/**
	 * Decides both which layout sections are kept and which request the OK button sends.
	 */
	private listType mType = listType.none;

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge);
		
		try
		{
			// Must run before init, which attaches listeners to mBtnOk and writes to mTitle and
			// mDesc.
			getView();

			Intent itt = getIntent();
			int type = itt.getIntExtra("type", 0);
			switch (type)
			{
				case GS :
					mType = listType.gs;
					mGsId = itt.getStringExtra("gsid");
					mGsName = itt.getStringExtra("gsname");
					break;
				case STORE :
					mType = listType.store;
					mStoreId = itt.getStringExtra("storeid");
					mStoreName = itt.getStringExtra("storename");
					break;
			}
			
			init();
		}
		catch(Exception ex)
		{
			// Any setup failure is only logged, so the activity stays open with whatever was bound
			// before the exception.
			Log.e("ChargeActivity", "", ex);
			logUtil.w("ChargeActivity", ex);
		}
	}
	
	private void init() throws Exception
	{
		// Copied into a final local so the anonymous click listener can capture it.
		final listType dlgType = mType;

		ViewGroup layer_total = (ViewGroup)findViewById(R.id.layer_charge_root);
		ViewGroup layerComment = (ViewGroup)findViewById(R.id.layer_charge_comment);
		Button btnCancel = (Button)findViewById(R.id.btn_charge_cancel);
		final EditText editCmt = (EditText)findViewById(R.id.txt_charge_comment);
		
		switch (mType)
		{
			case store :
				break;
			case gs :
				// Only store charges send a comment, so the gs form removes the comment section
				// from the root layout.
				layer_total.removeView(layerComment);
				break;
			case none :
				break;
		}
		
		if (mBtnOk != null)
			mBtnOk.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Disabling first stops a second tap from starting another charge while the
					// password prompt or the send is pending.
					enableOk(false);
					switch (dlgType)
					{
						case none :
							break;
						case store : 
						{
							// Store charges use a long amount; a converted value of 0 counts as no
							// amount entered and re-prompts.
							final long money = Global.Util.toLong(mEdtMoney.getText().toString());
							if (money != 0)
							{
								ChrPwDialog chrpw = new ChrPwDialog();
								chrpw.ask(new askChrDone() {
									public void run() {
										String str = editCmt.getText().toString();
										// A null comment is sent as an empty string; the charge is
										// queued before the list request, and the activity closes
										// without waiting for a reply.
										Global.Service.sendToService(new bnStoreCharge(mStoreId, money, str == null ? "" : str));
										Global.Service.sendToService(new bnStoreList(0, 0, false, "", ""));
										finish();
									}});
							}
							else
							{
								showMsg("예치금 충전", "충전 금액을 입력해 주세요.");
								mEdtMoney.requestFocus();
								enableOk(true);
							}
						}
							break;
						case gs :
						{
							// Gs charges use an int amount and carry no comment.
							final int gsMoney = Global.Util.toInt(mEdtMoney.getText().toString());
							if (gsMoney != 0)
							{
								ChrPwDialog chrpw = new ChrPwDialog();
								chrpw.ask(new askChrDone() {
									public void run() {
										Global.Service.sendToService(new bnGsCharge(mGsId, gsMoney));
										Global.Service.sendToService(new bnGsList(0, "", "", 0, "CR_NAME", "", false));
										finish();
									}});
							}
							else
							{
								showMsg("기사 충전", "충전 금액을 입력해 주세요.");
								enableOk(true);
							}
						}
							break;
					}
				}
			});
    	
		
		if (btnCancel != null)
			btnCancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
		
		// Text is filled in after the listeners; for none, the title and description keep their
		// layout defaults.
		switch (mType)
		{
			case none :
				break;
			case store :
				initStore();
				break;
			case gs :
				initGs();
				break;
		}
	}
	
	private void initStore()
	{
		mTitle.setText("상점 충전");
		
		String msg = "상점명 : ";
		msg += mStoreName;
		msg +="\n\n충전 금액을 입력하고 충전버튼을 탭하세요.";
		
		mDesc.setText(msg);
	}
	
	private void initGs()
	{
		mTitle.setText("기사 충전");
		
		String msg = "기사명 : ";
		msg += mGsName;
		msg +="\n\n충전 금액을 입력하고 충전버튼을 탭하세요.";
		
		mDesc.setText(msg);
	}
	
	/**
	 * Posts the handling onto the UI thread of Main.INST, so handleRequest always runs on the main
	 * thread.
	 */
	public void doHandle(final brData data)
	{
		Main.INST.runOnUiThread(new Runnable() {
			public synchronized void run() {
				handleRequest(data);
			}
		});
	}

	private void getView() throws Exception
	{
		mTitle = (TextView)findViewById(R.id.txt_charge_title);
		mDesc = (TextView)findViewById(R.id.txt_charge_desc);
		mEdtMoney = (EditText)findViewById(R.id.edit_charge_money);
		mBtnOk = (Button)findViewById(R.id.btn_charge_ok);
	}

	public void handleRequest(final brData data)
	{
		switch (data.dataType)
		{
			
		}
	}

	public void showMsg(final String title, final String msg)
	{
		AlertDialog.Builder msgBuilder = new AlertDialog.Builder(this);
		msgBuilder.setCancelable(true);
		if (title != null) msgBuilder.setTitle(title);
		if (msg != null) msgBuilder.setMessage(msg);
		msgBuilder.setIcon(Global.AppIcon);
		msgBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface di, int i) {
				di.dismiss();
			}
		});
		
		msgBuilder.create().show();
	}
	
	public void enableOk(boolean enable)
	{
		// Null-checked because getView may leave mBtnOk null if the layout lacks the button.
		if (mBtnOk != null) mBtnOk.setEnabled(enable);
	}

	/**
	 * Asks for the charge password only when Global.Login.ChrPw is non-empty; otherwise the
	 * callback runs at once.
	 */
	public class ChrPwDialog
	{
		private EditText mTxtPw;
		
		public void ask(final askChrDone askRun)
		{
			if (Global.Login.ChrPw != null && Global.Login.ChrPw.length() > 0)
			{
				AlertDialog.Builder msgBuilder = new AlertDialog.Builder(ChargeActivity.this);
				msgBuilder.setTitle("충전비밀번호 확인");
				msgBuilder.setIcon(Global.AppIcon);

				msgBuilder.setMessage("충전용 비밀번호를 입력해 주세요.");
				// A fresh field is made for each prompt and kept in mTxtPw so the OK listener can
				// read it.
				mTxtPw = new EditText(ChargeActivity.this);
				mTxtPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				
				msgBuilder.setView(mTxtPw);
				
				msgBuilder.setPositiveButton("확인",
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface di, int i)
							{
								String str = mTxtPw.getText().toString();
								// Re-checks that a password is set when the user confirms; a
								// mismatch shows an error and re-enables OK without running the
								// callback.
								if (Global.Login.ChrPw != null && Global.Login.ChrPw.length() > 0 && !Global.Login.ChrPw.equals(str))
								{
									showMsg("비밀번호 오류", "충전용 비밀번호가 일치하지 않습니다.");
									enableOk(true);
								}
								else
									askRun.run();
							}
						});
				
				// Backing out of the prompt only re-enables OK; nothing is sent.
				msgBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface di) {
						enableOk(true);
					}
				});
				
				msgBuilder.create().show();
				
			}
			else
				askRun.run();
		}
	}
	
	/**
	 * Runs once the password step passes or is skipped; both callers send their requests and then
	 * finish.
	 */
	public interface askChrDone
	{
		void run();
	}
}
