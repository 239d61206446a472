/*
 * Shows a full-screen login dialog that reuses saved credentials, sends a connect request carrying
 * a dsLogin payload to the service, and then reacts to the replies. Login results arrive through
 * doHandle, which moves them to Main's UI thread and passes them to handleRequest. Connection
 * failures, new-version notices and server texts arrive through handleMsg, which shows each one in
 * an AlertDialog. The OK button is disabled while a request is pending, and either reply path
 * turns it back on. Back, Cancel and declining a new version all end the process.
 */
package ttt.htong.mngr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import bn.srv.bnType;
import bn.srv.brData;
import bn.srv.brLogin;

import nn.ncallui.MessageBox;

import ttt.htong.mngr.service.ServiceHandler;
import ttt.htong.mngr.service.dsLogin;

public class LoginDlgxx extends Dialog {
	/**
	 * Set by the constructor to the most recently created dialog; it is not cleared here, even
	 * after a dismiss.
	 */
	public static LoginDlgxx INST = null;
	
	/**
	 * Download address from the last MSG_NEW_VER message; the download dialog's positive button
	 * opens it.
	 */
	private String mNewVerDowUrl = null;
	
	Context mCtx = null;
	
  public LoginDlgxx(Context context) {
    super(context
    
    , android.R.style.Theme_Black
    
    );
    INST = this;
    mCtx = context;
    // The layout must be set before init runs, because init looks up the buttons and fields by id.
    setContentView(R.layout.login);
    init();
  }
  
 	/**
 	 * Back ends the whole process instead of dismissing the dialog; other keys get the default
 	 * handling.
 	 */
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.exit(0);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
  
  /**
   * Copies the two fields into Global.Login, saves them when saving is on, resets the client and
   * posts MSG_CONNECT; the reply comes back later through handleRequest or handleMsg.
   */
  private void tryLogin() {
  	EditText idtv = (EditText) findViewById(R.id.edit_id); 
  	EditText pwtv = (EditText) findViewById(R.id.edit_pw);
   	Button loginbtn = (Button) findViewById(R.id.login_btn_ok);
	
		// Stays disabled until a reply arrives, so a second connect cannot be started while one is
		// pending; handleRequest and enableLogin turn it back on.
		loginbtn.setEnabled(false);
	  	
	  Global.Login.Id = idtv.getText().toString(); 
	  Global.Login.Pw = pwtv.getText().toString();
	    	
	  // The same flag and file paths are used by init to read the values back, so whatever is
	  // saved here fills the fields the next time the dialog opens.
	  if(Global.Pref.SaveLogin) {
	  	Global.Util.saveFileText(mCtx.getFilesDir() + Global.Login.IdFile, Global.Login.Id, true); 
	  	Global.Util.saveFileText(mCtx.getFilesDir() + Global.Login.PwFile, Global.Login.Pw, true);
	  }
		
		Global.Client.init();
		// arg1 and arg2 are zero; the payload holds the id, the password and the device id taken
		// from Main, and the false and null arguments are passed as they stand.
		Global.Service.sendToService(
				Message.obtain(null, ServiceHandler.MSG_CONNECT, 
						0, 
						0, 
						new dsLogin( Global.Login.Id,
													Global.Login.Pw,
													Global.getDeviceId(Main.INST),
													false,
													null) 
				)
		);

	}
  
  private void init() {
  	Button loginbtn = (Button) findViewById(R.id.login_btn_ok);
  	Button cancelbtn = (Button) findViewById(R.id.login_btn_cancel);
  	EditText idtv = (EditText) findViewById(R.id.edit_id); 
  	EditText pwtv = (EditText) findViewById(R.id.edit_pw);
  	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Main.INST);
  	
  	// The preference is read once, when the dialog is built, and tryLogin checks the same global
  	// flag, so this one value decides both loading and saving for this dialog.
  	Global.Pref.SaveLogin = sp.getBoolean("pf_savelogin", false);
		if(Global.Pref.SaveLogin) {
	  	idtv.setText(Global.Util.readFileText(mCtx.getFilesDir() + Global.Login.IdFile, true)); 
	  	pwtv.setText(Global.Util.readFileText(mCtx.getFilesDir() + Global.Login.PwFile, true));
		}

  	  	
	  // Listeners are attached only if the layout has these buttons.
	  if(loginbtn != null) {
	  	loginbtn.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) { 
	  		tryLogin();	
			}
		});	  	
	  }

	  if(cancelbtn != null) {
	  	cancelbtn.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) { 
				// Stops the service through Main before the process ends.
				Main.INST.stopBrService();
				System.exit(0);
			}
		});	  	
	  }
	  
  }
  
  /**
   * Posts handleRequest to Main's UI thread, because it changes views and shows a message box.
   */
  public void doHandle(final brData data) {
  	Main.INST.runOnUiThread(new Runnable() {
  	  public synchronized void run() {
  	    handleRequest(data);
      }
	  });	
  }
  
	/**
	 * Ignores every data type except LOGIN. On success it clears Main.LOGINDLGxx and dismisses; on
	 * failure it shows a message box and leaves the dialog open, with OK enabled for another try.
	 */
	public void handleRequest(brData data) {
		if(data.dataType == bnType.LOGIN) {			
			Button loginbtn = (Button) findViewById(R.id.login_btn_ok); 
			loginbtn.setEnabled(true);
			
			brLogin login = (brLogin) data;			
			Global.Login.IsLogin = login.Result;			
			
			if(Global.Login.IsLogin) {
				Main.LOGINDLGxx = null;
				dismiss();
			}else {
	  	  MessageBox.show(Main.INST, null, "로그인 실패하였습니다.", "확인", null);
			}
			
		}		
	}

	/**
	 * The button is turned back on before the switch for every message, so any service notice ends
	 * the pending state; a what value not listed here does nothing else.
	 */
	public void handleMsg(final Message msg) {
		// enable login button
		enableLogin();
		
		switch(msg.what) {

		case ServiceHandler.MSG_CONNECT_FAIL:
			showMsg(	
					 Main.INST.getResources().getString(R.string.app_name),
					 "서버에 접속할 수 없습니다. 인터넷 접속 상태를 확인해 주세요." 
					);
			break;

		case ServiceHandler.MSG_NEW_VER:
			// For this case msg.obj must be a BrSrvInfo, and its mNewPkgUrl is kept in
			// mNewVerDowUrl.
			BrSrvInfo msginfo = (BrSrvInfo)msg.obj;
			mNewVerDowUrl = msginfo.mNewPkgUrl;
			showDownloadMsg(	
					 Main.INST.getResources().getString(R.string.app_name),
					 "새 버전이 있습니다. 다운로드하시겠습니까 ?",
					 mNewVerDowUrl
					);
			break;		
			
		case ServiceHandler.MSG_SRV_MSG:
			BrSrvInfo msginfo2 = (BrSrvInfo)msg.obj;
			// The text shown is the mMsg that came with the BrSrvInfo.
			showMsg(	
					 Main.INST.getResources().getString(R.string.app_name),
					 msginfo2.mMsg
					);
			break;
			
		case ServiceHandler.MSG_BAD_SRV:
			showMsg(	
					 Main.INST.getResources().getString(R.string.app_name),
					 "서버에 접속할 수 없습니다." 
					);
			break;	
					
		}
	}
	
	public void enableLogin() {
		Button loginbtn = (Button) findViewById(R.id.login_btn_ok); 
		loginbtn.setEnabled(true);
	}
	
  /**
   * The positive button opens downUrl through an ACTION_VIEW intent. The negative button stops the
   * service and exits, so declining the update closes the app. Because the alert is cancelable,
   * Back or a touch outside closes only the alert, with neither action.
   */
  private void showDownloadMsg(String title, String msg, final String downUrl) {
		AlertDialog.Builder alert = new AlertDialog.Builder(Main.INST);
		alert.setCancelable(true);
		
		if (title != null) {
			alert.setTitle(title);
		}
		if (msg != null) { 
			alert.setMessage(msg);
		}
		
		alert.setIcon(R.drawable.ic_launcher);
		
		alert.setPositiveButton("다운로드",
				
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
		        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(downUrl));
		        Main.INST.startActivity(i);
						dialog.dismiss();
					}
				});
		alert.setNegativeButton("취소",
				
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
				  	Main.INST.stopBrService();
				  	System.exit(0);						
						dialog.cancel();
					}
		});
		alert.create().show();
	}  
  
  
	/**
	 * Builds a one-button alert on Main.INST rather than on this dialog's context; a null title or
	 * message is simply not set.
	 */
	private void showMsg(String title, String msg) {
		AlertDialog.Builder alert = new AlertDialog.Builder(Main.INST);
		alert.setCancelable(true);
		
		if (title != null) {
			alert.setTitle(title);
		}
		if (msg != null) { 
			alert.setMessage(msg);
		}
		
		alert.setIcon(R.drawable.ic_launcher);
		
		alert.setPositiveButton("확인",
				
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		alert.create().show();
	}  
  
}
