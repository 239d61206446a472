/*
 * Login screen that restores saved credentials, sends a login request to a background service and
 * closes itself with a result code for whoever started it. tryLogin packs the trimmed ID and
 * password into a dsLogin and posts it as an MSG_CONNECT message. Replies come back on two paths:
 * doHandle and handleRequest carry the LOGIN result, and handleMsg carries connection failures,
 * new-version notices and server messages. Before any request is made, onCreate shows a permission
 * explanation dialog on API 23 and later. Only when that dialog is confirmed or cancelled are the
 * missing runtime permissions requested. The live instance is exposed through INST.
 */
package ttt.htong.mngr;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bn.srv.bnType;
import bn.srv.brData;
import bn.srv.brLogin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nn.htong.data.config;
import nn.util.logUtil;
import nn.util.prefUtil;
import nn.util.sysUtil;
import nn.util.webClient;

import ttt.htong.mngr.service.ServiceHandler;
import ttt.htong.mngr.service.dsLogin;
import ttt.htong.webactivity.UpdateViewActivity;

public class LoginActivity extends Activity {

    public static LoginActivity INST=null;

    /**
     * Result codes handed to the caller through setResult. EXIT is used for back, cancel, a
     * declined terms screen and the update dialog's cancel. SUC is used after a successful login
     * or the update dialog's positive button.
     */
    public static final int LA_RCODE_EXIT = 200;
    public static final int LA_RCODE_SUC = 201;
    /**
     * Compared against the result returned by the terms-of-use screen in onActivityResult; only
     * the SUC value is checked explicitly.
     */
    public static final int LA_RCODE_TERMSOFUSE_SUC = 1;
    public static final int LA_RCODE_TERMSOFUSE_FAIL = 2;

    /**
     * Package URL taken from the server info delivered with MSG_NEW_VER.
     */
    private String mNewVerDowUrl = null;
    private TextView mTxtTitle = null;
    private Button mBtnUpdate = null;

    private EditText mEditId = null;
    private CheckBox mChkSave = null;

    private config mGlobalConfig = null;

    /**
     * Last BrSrvInfo received with MSG_NEW_VER. tryLoginWithoutUpdate reads it again to rebuild
     * the download dialog, so it must be set before that dialog path is reachable.
     */
    private BrSrvInfo mServerInfo = null;

    /**
     * Null for an ordinary login and "G" for the manager button; forwarded unchanged into dsLogin.
     */
    private String mManagerType;
    private Button mBtnManagerLogin = null;
    private Button mBtnLogin = null;

    /**
     * Counts checkbox toggles since creation or since the last time test mode was switched on.
     */
    private int mTestMode = 0;

    private Button mBtnTermsOfUsage = null;

    /**
     * Most recent dialog built by showDownloadMsg, kept so its "run without update" button can
     * dismiss it.
     */
    private Dialog mUpdateDlog = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // INST points at the most recently created instance until that instance is destroyed.
        LoginActivity.INST=this;

        setContentView(R.layout.login);

        init();

        // Runs after init so the screen is fully built before the permission explanation dialog
        // appears on top of it.
        this.checkPermission();

    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this instance, so tearing down an older instance
        // does not wipe the reference to a newer one.
        if (LoginActivity.INST == this) LoginActivity.INST = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the screen with EXIT instead of the default handling; returning true consumes
        // the key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            this.setResult(LA_RCODE_EXIT);
            this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both buttons stay disabled from here until enableLogin runs, which happens on a failed LOGIN
     * result or on any service message. byupdate is true only when the user chose to run without
     * updating. For example, an ID typed as " abc " is stored and sent as "abc".
     */
    private void tryLogin(boolean byupdate){
        EditText editId = (EditText) findViewById(R.id.edit_id);
        EditText editPw = (EditText) findViewById(R.id.edit_pw);

        // Disabling both buttons blocks a second request while one is in flight.
        mBtnLogin.setEnabled(false);
        mBtnManagerLogin.setEnabled(false);

        Global.Login.Id = editId.getText().toString();
        Global.Login.Id = Global.Login.Id!=null ? Global.Login.Id.trim() : null;

        Global.Login.Pw = editPw.getText().toString();
        Global.Login.Pw = Global.Login.Pw!=null ? Global.Login.Pw.trim() : null;


        // Credentials are saved before the request is sent, so they are kept even when the login
        // then fails.
        if(mChkSave.isChecked())
            Global.Util.saveLogin(this);


        Global.Client.init();

        dsLogin dsre = new dsLogin(Global.Login.Id, Global.Login.Pw, Global.getDeviceId(this), byupdate, this.mManagerType);
        Message msg = Message.obtain(null, ServiceHandler.MSG_CONNECT, 0,0,dsre);
        Global.Service.sendToService(msg);

        // Stored after the request is queued. init reads this key with a default of true, so the
        // box starts checked on a first launch.
        prefUtil.save(LoginActivity.this, "pf_savelogin", mChkSave.isChecked());
    }

    private void init(){

        // Supplies Name for the title view and HeaderName for the window title.
        mGlobalConfig = config.fromAsset(this, "config.xml");

        this.mBtnLogin = (Button) findViewById(R.id.login_btn_ok);
        Button btnCancel = (Button) findViewById(R.id.login_btn_cancel);

        mEditId = (EditText) findViewById(R.id.edit_id);
        EditText editPw = (EditText) findViewById(R.id.edit_pw);

        mTxtTitle = (TextView) findViewById(R.id.login_txt_title);
        mBtnUpdate = (Button) findViewById(R.id.btnUpdate);

        mChkSave = (CheckBox) findViewById(R.id.login_chk_save);

        mBtnManagerLogin = (Button) findViewById(R.id.login_btn_manager);

        this.mBtnTermsOfUsage = (Button) findViewById(R.id.btnTermsOfUse);

        // The title view is null-checked because the layout may lack it. The update button and the
        // checkbox are used without a check.
        if(mTxtTitle!=null)
            mTxtTitle.setText(mGlobalConfig.Name);

        ViewGroup layerDebugCheck = (ViewGroup)findViewById(R.id.layerDebugCheck);
        if(layerDebugCheck!=null)
            layerDebugCheck.setVisibility(View.GONE);


        setTitle(mGlobalConfig.HeaderName);

        // The same key is read twice with different defaults. prefUtil defaults to true and drives
        // the checkbox. The default shared preferences default to false and fill
        // Global.Pref.SaveLogin.
        boolean savelogin = prefUtil.getBoolean(LoginActivity.this, "pf_savelogin", true);
        mChkSave.setChecked(savelogin);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        Global.Pref.SaveLogin = sp.getBoolean("pf_savelogin", false);

        // Both fields are filled from files under the app's private files directory. The checkbox
        // is set before its listener exists, so this restore does not count toward test mode.
        if(savelogin){
            mEditId.setText(Global.Util.readFileText(getFilesDir() + Global.Login.IdFile, true));
            editPw.setText(Global.Util.readFileText(getFilesDir() + Global.Login.PwFile, true));
        }

        if(mBtnLogin!=null)
            mBtnLogin.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // Clears any manager type left over from an earlier manager attempt.
                    mManagerType = null;
                    tryLogin(false);
                }
            });

        if(btnCancel!=null)
            btnCancel.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v) {
                    LoginActivity.this.setResult(LoginActivity.LA_RCODE_EXIT);
                    LoginActivity.this.finish();
                }

            });


        // Returning false leaves the keyboard action to the field's default handling, so pressing
        // the action key does not start a login.
        editPw.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId,
                                          KeyEvent event) {



                return false;
            }
        });

        // Opens the update notes only for a non-empty trimmed ID, passed as the "ID" extra.
        // Otherwise a toast asks the user to enter an ID first.
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String id = LoginActivity.this.mEditId.getText().toString();
                id = id!=null ? id.trim() : null;

                if(id!=null && id.length() > 0)
                {
                    Intent i = new Intent(LoginActivity.this, UpdateViewActivity.class);
                    i.putExtra("ID", id);

                    LoginActivity.this.startActivity(i);
                } else
                    Toast.makeText(LoginActivity.this, "아이디를 입력한 후에 업데이트내용을 보실 수 있습니다.", Toast.LENGTH_SHORT).show();

            }
        });

        mChkSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // toggling the checkbox repeatedly switches on test mode
                if(LoginActivity.this.mTestMode++ > 5)
                {
                    LoginActivity.this.mTestMode =0;
                    Global.Login.TestMode = true;

                    Toast.makeText(LoginActivity.this, "Test mode is on", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mBtnManagerLogin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // "G" marks the request as a manager login in dsLogin.
                mManagerType = "G";
                tryLogin(false);
            }
        });

        mBtnTermsOfUsage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i= new Intent(LoginActivity.this, TermsofuseActivity.class);

                // The returned result is handled in onActivityResult under ACTIVITY_TERMSOFUSE.
                LoginActivity.this.startActivityForResult(i, ACTIVITY_TERMSOFUSE);

            }
        });

    }

    /**
     * May be called off the UI thread. Each call posts a new Runnable so that handleRequest, which
     * touches views and dialogs, runs on the UI thread.
     */
    public void doHandle(final brData data)
    {
        this.runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                LoginActivity.this.handleRequest(data);
            }
        });
    }

    public void handleRequest(brData data)
    {
        // Only LOGIN data is acted on; any other data type is ignored and leaves the buttons as
        // they are.
        if(data.dataType != bnType.LOGIN)
            return;

        brLogin bd = (brLogin) data;

        // IsLogin mirrors the result before either branch runs.
        Global.Login.IsLogin = bd.Result;
        if(bd.Result) {
            this.setResult(LA_RCODE_SUC);
            // A pending error log is uploaded before finishing. The upload runs on its own thread,
            // so finish is not delayed by the network.
            if(logUtil.errExists()){
                this.sendErr2(logUtil.mPath);
            }

            this.finish();
        } else {
            showMsg(getResources().getString(R.string.app_name) + " 로그인" , "로그인 실패했습니다.");
            // Re-enabled so the user can retry after dismissing the failure dialog.
            enableLogin();
        }
    }

    /**
     * Every message re-enables the login buttons first, including messages whose what matches no
     * case. MSG_NEW_VER and MSG_SRV_MSG expect obj to be a BrSrvInfo.
     */
    public void handleMsg(Message msg)
    {

        enableLogin();

        switch(msg.what)
        {
            case ServiceHandler.MSG_CONNECT_FAIL :
                showMsg(getResources().getString(R.string.app_name), "서버에 접속할 수 없습니다. 인터넷 접속 상태를 확인해 주세요.");
                break;

            case ServiceHandler.MSG_NEW_VER :
                // Kept so tryLoginWithoutUpdate can rebuild the download dialog later.
                mServerInfo = (BrSrvInfo) msg.obj;
                mNewVerDowUrl = mServerInfo.mNewPkgUrl;
                showDownloadMsg(getResources().getString(R.string.app_name), "새 버전이 있습니다. 다운로드하시겠습니까 ?", mNewVerDowUrl, mServerInfo.mMarket);
                break;

            case ServiceHandler.MSG_SRV_MSG :
                BrSrvInfo info = (BrSrvInfo) msg.obj;
                showMsg(getResources().getString(R.string.app_name), info.mMsg);
                break;

            case ServiceHandler.MSG_BAD_SRV :
                showMsg(getResources().getString(R.string.app_name), "서버에 접속할 수 없습니다.");
                break;

        }
    }

    /**
     * Looks the buttons up by the same ids that init bound to mBtnLogin and mBtnManagerLogin.
     */
    public void enableLogin() {
        Button btnLogin = (Button) findViewById(R.id.login_btn_ok);
        btnLogin.setEnabled(true);

        Button btnLoginManager = (Button) findViewById(R.id.login_btn_manager);
        btnLoginManager.setEnabled(true);
    }

    /**
     * Builds a dialog with a vertical stack of buttons: a store button when a market link is
     * given, a web download button and a run-without-update button. Cancel exits the screen with
     * EXIT and the positive button exits it with SUC.
     */
    private void showDownloadMsg(String title, final String msg, final String downUrl, final String market){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);

        if(title!=null)
            alert.setTitle(title);

        if(msg!=null)
            alert.setMessage(msg);

        alert.setIcon(Global.AppIcon);

        LinearLayout layout= new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);


        Button btnMarket = new Button(this);
        btnMarket.setText("플레이스토어");

        // The store button is added only for a non-blank link. For example, a market of " " trims
        // to length 0, so no store button appears.
        if(market!=null && market.trim().length() > 0)
        {
            btnMarket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setData(Uri.parse(market));
                        startActivity(it);
                    } catch(Exception e){
                        Log.e("", "", e);
                    }
                }
            });
            layout.addView(btnMarket);
        }

        Button btn = new Button(this);
        btn.setText("웹 다운로드");
        layout.addView(btn);

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Opens the package URL in an external viewer and sets EXIT without finishing.
                    // If startActivity throws, setResult is skipped and the exception is only
                    // logged.
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(downUrl));
                    startActivity(it);

                    LoginActivity.this.setResult(LoginActivity.LA_RCODE_EXIT);

                } catch(Exception e){
                    Log.e("", "", e);
                }
            }
        });

        Button btnUpdateRun = new Button(this);
        btnUpdateRun.setText("업데이트없이 실행");
        btnUpdateRun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mUpdateDlog is assigned when the dialog is created, before any click can happen,
                // so here it refers to the dialog holding this button.
                mUpdateDlog.dismiss();
                tryLoginWithoutUpdate();
            }
        });

        layout.addView(btnUpdateRun);

        alert.setView(layout);

        alert.setNegativeButton("취소",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        LoginActivity.this.setResult(LA_RCODE_EXIT);
                        LoginActivity.this.finish();
                        dialog.cancel();
                    }
                }).setPositiveButton("",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the screen with SUC without a new login attempt.
                        LoginActivity.this.setResult(LA_RCODE_SUC);
                        LoginActivity.this.finish();

                        dialog.dismiss();
                    }
                });

        mUpdateDlog = alert.create();
        mUpdateDlog.show();
    }

    /**
     * A null title or message is simply left off; the only button closes the dialog.
     */
    private void showMsg(String title, String msg){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);

        if(title!=null)
            alert.setTitle(title);

        if(msg!=null)
            alert.setMessage(msg);

        alert.setIcon(Global.AppIcon);

        alert.setPositiveButton("확인",
                new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

        AlertDialog adlg = alert.create();
        adlg.show();
    }


    /**
     * System info is written on the calling thread first. A background thread then copies the log
     * to the same path with "2" appended and posts the copy rather than the live file. The log is
     * cleared only after the copy succeeds and postFile returns. Failures on either thread are
     * logged and never reach the caller.
     */
    public void sendErr2(final String path){
        try {
            logUtil.writeSysInfo(this);

            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        File f = new File(path);
                        if(f.exists())
                        {
                            String newpath = path + "2";
                            if(sysUtil.copyFile(path, newpath))
                            {
                                // With OfcSeq "12" and office id "A" the parameter becomes "12_A".
                                // With an empty or null OfcSeq it is just "A".
                                String params = (Global.Login.OfcSeq!=null && Global.Login.OfcSeq.length() > 0) ? Global.Login.OfcSeq + "_" : "";
                                params += Global.Login.getOfcId();
                                String ret = webClient.postFile("https://upload.example/err/ofcupload", newpath, params);
                                Log.d("sendErr2", ret);

                                logUtil.clear();
                            }

                        }

                    } catch(Exception e) {
                        Log.e("sendErr2", "", e);
                        logUtil.w(e);
                    }
                }
            });

            t.start();

        } catch(Exception e) {
            Log.e("sendErr2", "", e);
            logUtil.w(e);
        }
    }


        /**
         * Request code matched in onRequestPermissionsResult.
         */
        public final int PERMISSIONS_REQUEST = 100;

    /**
     * Requests only the permissions that are still missing and does nothing when none are.
     */
    private void confirmPermission()
    {
        List<String> permissionList = getPermissionList();
        if (permissionList != null && permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), PERMISSIONS_REQUEST);
        }

    }

    /**
     * 거부한 퍼미션이 있는지 여부. 퍼미션리스트 사이즈가 0보다 크면 true.
     */
    private boolean needPermission()
    {
        List<String> permissionList = getPermissionList();
        return permissionList.size() > 0;
    }

    /**
     * Never returns null. The four base permissions are added when ungranted. READ_PHONE_STATE is
     * added only when both it and READ_SMS are missing, so a granted READ_SMS means it is not
     * requested.
     */
    private List<String> getPermissionList()
    {
        // 거부한 퍼미션이 있는지 체크
        String[] permissions= {Manifest.permission.INTERNET
                , Manifest.permission.CALL_PHONE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_NETWORK_STATE

        };

        List<String> permissionList= new ArrayList<String>();
        for (String p : permissions)
        {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED)
            {
                permissionList.add(p);
            }
        }

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED)
        {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }

        return permissionList;

    }

    public void checkPermission()
    {
        // Below API 23 permissions are granted at install, so the explanation dialog and the
        // runtime request are skipped.
        if (Build.VERSION.SDK_INT < 23) return;

        try
        {
            // Exceptions are logged and swallowed so onCreate still completes.
            if(needPermission())
                showPermissionUsage();

        } catch (Exception e) {
            logUtil.w("", e);
            Log.e("", "", e);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode) {
            case PERMISSIONS_REQUEST: {

                // Only empty arrays trigger the warning toast; the individual grant results are
                // not inspected.
                if(permissions==null || permissions.length <= 0
                        || grantResults==null || grantResults.length <= 0) {
                    Toast.makeText(this, "권한을 허용하지 않으면 오작동할 수 있습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }

                break;
            }

        }
    }

    /**
     * Title and message pair rendered in the permission explanation dialog.
     */
    private class permissionUsageInfo
    {
        public String Title;
        public String Msg;

        public permissionUsageInfo(String title, String msg)
        {
            this.Title = title;
            this.Msg = msg;
        }
    }

    private void showPermissionUsage()
    {
        // Each entry becomes a bracketed title line followed by an indented message line.
        permissionUsageInfo[] usage = new permissionUsageInfo[]{
                new permissionUsageInfo("저장권한", "사용자가 UI관련 설정한 값을 저장합니다.")
                , new permissionUsageInfo("전화걸기", "상점연락처 및 기사연락처를 터치하면 전화연결됩니다.")
                , new permissionUsageInfo("백그라운드 프로세스 관리", "어플이 자동으로 종료되지 않게 합니다.")
        };

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("접급권한 알림");

        LinearLayout layout= new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams lp2 =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin is in pixels and indents each message under its title.
        lp2.setMargins(18, 0, 0, 0);

        for(permissionUsageInfo pusage : usage)
        {
            TextView txt1 = new TextView(this);
            txt1.setText("[ " + pusage.Title + " ]");
            txt1.setTextSize(18);

            TextView txt = new TextView(this);
            txt.setText(pusage.Msg);
            txt.setLayoutParams(lp2);
            txt.setTextSize(18);

            layout.addView(txt1);
            layout.addView(txt);
        }

        alert.setView(layout);

        // Confirming and cancelling both lead to confirmPermission, so the system request follows
        // however the dialog is closed.
        alert.setPositiveButton("확인",
                new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginActivity.this.confirmPermission();

                    }
                });

        alert.setOnCancelListener(new Dialog.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                LoginActivity.this.confirmPermission();
            }
        });

        AlertDialog adlg = alert.create();
        adlg.show();

    }

    /**
     * Warns before logging in with an outdated version. Proceeding calls tryLogin(true). Choosing
     * to update reopens the download dialog from the stored mServerInfo.
     */
    private void tryLoginWithoutUpdate(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("업데이트 없이 실행하시면 실행도중 문제가 발생할 수 있습니다.");

        builder.setPositiveButton("업데이트없이 실행",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tryLogin(true);
                    }
                });

        builder.setNegativeButton("업데이트하기",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginActivity.this.showDownloadMsg(
                                LoginActivity.this.getResources().getString(R.string.app_name)
                                , "새 버전이 있습니다. 다운로드하시겠습니까 ?"
                                , LoginActivity.this.mServerInfo.mNewPkgUrl
                                , LoginActivity.this.mServerInfo.mMarket
                        );
                    }
                })
                .show();
    }

    private static final int ACTIVITY_TERMSOFUSE = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode){
            case ACTIVITY_TERMSOFUSE:
                // Any result other than 1 ends this screen with EXIT, including RESULT_CANCELED
                // (0) when the user backs out of the terms screen.
                if(resultCode==LA_RCODE_TERMSOFUSE_SUC)
                    break;

                try {
                    this.setResult(LoginActivity.LA_RCODE_EXIT);
                    this.finish();
                } catch (Exception e){
                    Log.e("", "", e);
                }

                break;

        }
    }

}
