/*
 * Dialog form of the charge screen. Given a listType and the selected storeInf or gsInf, it reads
 * an amount, sends a store or gs charge and then a list refresh through Global.Service, and
 * dismisses itself. The constructor sets the layout before init because init looks up every view.
 * There is no password step here, and store charges send an empty comment.
 */
package ttt.htong.mngr;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bn.srv.bnGsCharge;
import bn.srv.bnGsList;
import bn.srv.bnStoreCharge;
import bn.srv.bnStoreList;
import bn.srv.brData;

import nn.com.gsInf;
import nn.com.storeInf;
import nn.util.logUtil;

public class ChargeDlg extends Dialog {
	private Context mCtx = null;
	/**
	 * Only the object matching mType is read, and initStore or initGs dereferences it, so it must
	 * be non-null for that type.
	 */
	private storeInf mStore = null;
	private gsInf mGs = null;
	private listType mType = listType.none;

	private TextView mTitle;
	private TextView mDesc;

	public ChargeDlg(Context context, listType type, storeInf store, gsInf gs) {
		// Uses the platform full-screen black theme rather than a floating dialog window.
		super(context, android.R.style.Theme_Black);
		mCtx = context;
		setContentView(R.layout.charge);
		mType = type;
		
		mStore = store;
		mGs = gs;
		
		init();
	}
	
	private void init()
	{
		final Button btnOk = (Button)findViewById(R.id.btn_charge_ok);
		Button btnCancel = (Button)findViewById(R.id.btn_charge_cancel);
		final EditText editMoney = (EditText)findViewById(R.id.edit_charge_money);
		
		mTitle = (TextView)findViewById(R.id.txt_charge_title);
		mDesc = (TextView)findViewById(R.id.txt_charge_desc);
		
		final listType dlgType = mType;

		if (btnOk != null)
			btnOk.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Disabled on tap; it is re-enabled only when the amount is missing, because
					// otherwise the dialog closes.
					btnOk.setEnabled(false);
					switch (dlgType)
					{
						case none :
							break;
						case store : 
						{
							int money = 0;
							try
							{
								String txt = editMoney.getText().toString();
								// parseInt throws on empty, non-numeric or out-of-int-range text
								// such as "3000000000"; the exception is logged and money stays 0,
								// which takes the error branch.
								money = Integer.parseInt(txt);
							}
							catch(Exception ex)
							{
								logUtil.w("ChargeDlg.init(1)", ex);
							}
							
							if (money != 0)
							{
								Global.Service.sendToService(new bnStoreCharge(mStore.mId, money, ""));
								Global.Service.sendToService(new bnStoreList(0, 0, false, "", ""));
							}
							else
							{
								// Shows the error on the field itself, and the break skips dismiss
								// so the user can retry.
								editMoney.setError("충전 금액을 입력해 주세요.");
								btnOk.setEnabled(true);
								break;
							}
							
							// Reached only after both requests are queued.
							dismiss();
						}
							break;
						case gs :
						{
							int money = 0;
							try
							{
								String txt = editMoney.getText().toString();
								money = Integer.parseInt(txt);
							}
							catch(Exception ex)
							{
								logUtil.w("ChargeDlg.init(2)", ex);
							}
							
							if (money != 0)
							{
								Global.Service.sendToService(new bnGsCharge(mGs.mId, money));
								Global.Service.sendToService(new bnGsList(0, "", "", 0, "CR_NAME", "", false));
							}
							else
							{
								editMoney.setError("충전 금액을 입력해 주세요.");
								btnOk.setEnabled(true);
								break;
							}
							dismiss();
						}
							break;
					}
				}
			});
    	
		
		if (btnCancel != null)
			btnCancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ChargeDlg.this.dismiss();
				}
			});
		
		// Fills in the title and description last; for none they keep the layout defaults.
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
		msg += mStore.mName;
		msg +="\n\n충전 금액을 입력하고 충전버튼을 탭하세요.";
		
		mDesc.setText(msg);
	}
	
	private void initGs()
	{
		mTitle.setText("기사 충전");
		
		String msg = "기사명 : ";
		msg += mGs.mName;
		msg +="\n\n충전 금액을 입력하고 충전버튼을 탭하세요.";
		
		mDesc.setText(msg);
	}

	
	public void doHandle(final brData data)
	{
		// Moves the handling onto the UI thread of Main.INST.
		Main.INST.runOnUiThread(new Runnable() {
			public synchronized void run() {
				handleRequest(data);
			}
		});
	}
	
	public void handleRequest(final brData data)
	{
		switch (data.dataType)
		{
			
		}
	}
}
