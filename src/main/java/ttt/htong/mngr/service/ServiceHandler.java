/*
 * Bridges bound client Messengers and the server connection held in BrCli. Clients register
 * through handleMessage and are told the current login state at once. A MSG_CONNECT starts
 * tryLogin, which saves the credentials, asks the gateway for server info on a worker thread and
 * connects. tryAutoLogin is the other start: it rebuilds both from saved files. BrCli then reports
 * connection events to handleCliEvent, which sends the login. Server replies reach handleRequest,
 * which updates Global, plays alarms and notifications and forwards them to every client through
 * send. mLoginInfo, mSrvInfo and mIsLogin are shared between the handler thread and these worker
 * threads.
 */
package ttt.htong.mngr.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import bn.srv.bnData;
import bn.srv.bnLogin;
import bn.srv.bnOrdList;
import bn.srv.bnPw;
import bn.srv.bnType;
import bn.srv.brCfg;
import bn.srv.brData;
import bn.srv.brLogin;
import bn.srv.brNew;
import bn.srv.brOrdList;
import bn.srv.brOrdState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import nn.com.ordInf;
import nn.com.ordState;
import nn.util.logUtil;

import ttt.htong.mngr.Alarm;
import ttt.htong.mngr.BrSrvInfo;
import ttt.htong.mngr.Global;
import ttt.htong.mngr.alarmType;
import ttt.htong.mngr.cliEvent;

public class ServiceHandler extends Handler {
	public static final String PATH_GSSRV = "gssrvinfo";
	public static final String PATH_LOGIN = "crlogin";
	public static final int MSG_REGISTER_CLIENT = 100;
	public static final int MSG_UNREGISTER_CLIENT = 101;
	public static final int MSG_SET_VALUE = 102;
	public static final int MSG_CONNECT = 200;
	public static final int MSG_LOGIN_STAT = 201;
	public static final int MSG_NOTLOGIN_STAT = 202;
	public static final int MSG_SRV_REPLY = 300;
	public static final int MSG_SRV_REQ = 301;
	public static final int MSG_NEW_VER = 302;
	public static final int MSG_SRV_MSG = 303;
	public static final int MSG_BAD_SRV = 304;
	public static final int MSG_PREF_CHANGE = 400;
	public static final int MSG_CONNECT_FAIL = MSG_CONNECT;
	/**
	 * Reply Messengers of registered clients; any client whose send throws RemoteException is
	 * dropped from the list.
	 */
	ArrayList<Messenger> mMsgClients = new ArrayList<Messenger>();
	BrSrvInfo mSrvInfo = null;
	BrCli mCli = null;
	dsLogin mLoginInfo = null;
	Context mCtx = null;
	/**
	 * Set only from LOGIN replies. It decides which status a newly registered client receives and
	 * whether CONNFAILED tells clients to show the login screen.
	 */
	private boolean mIsLogin = false;
	/**
	 * True only on the tryAutoLogin path; while it is true, a failed connection sends clients no
	 * message.
	 */
	private boolean mAutoLogin = false;
	private NotiManager mNM = null;

	public ServiceHandler(BrCli cli, Context ctx, NotiManager nm) {
		super();
		mCli = cli;
		mCtx = ctx;
		mNM = nm;
	}
	public synchronized void handleMessage(Message msg) {
		switch(msg.what) {
		case MSG_REGISTER_CLIENT:
			mMsgClients.add(msg.replyTo);
			Message msgStat = Message.obtain(null, (mIsLogin) ? MSG_LOGIN_STAT : MSG_NOTLOGIN_STAT, 0, 0, null);
			try {
				msg.replyTo.send(msgStat);
			}
			catch(Exception e) {
				Log.e("ServiceHandler", "handleMessage", e);
				logUtil.w("ServiceHandler.handleRequest", e);
			}
			
			break;
		case MSG_UNREGISTER_CLIENT:
			mMsgClients.remove(msg.replyTo);
			break;
		case MSG_SET_VALUE:
			int prefId = msg.arg1;
			// Walking backwards lets a dead client at index i be removed without shifting entries
			// that have not been visited yet.
			for(int i = mMsgClients.size()-1; i >= 0; --i) {
				try {
					Message msgPref = Message.obtain(null, MSG_SET_VALUE, prefId, 0);
					mMsgClients.get(i).send(msgPref);
				}
				catch(RemoteException e) {
					mMsgClients.remove(i);
					logUtil.w("ServiceHandler.handleMessage", e);
				}
			}
			break;
		case MSG_PREF_CHANGE:
			break;
		case MSG_CONNECT:
			mAutoLogin = false;
			mLoginInfo = (dsLogin) msg.obj;
			tryLogin(mLoginInfo);
			break;
		case MSG_SRV_REQ:
			bnData srvReq = (bnData) msg.obj;
			mCli.writeUTF(srvReq.toString());
			// A new password is what every later re-login must send.
			if (srvReq instanceof bnPw && mLoginInfo != null) { mLoginInfo.mPw = ((bnPw) srvReq).Pw; saveLoginInfo(); }
			break;
		default:
			super.handleMessage(msg);
		}
	}
	public void saveLoginInfo() {
		Global.Util.saveFileText(mCtx.getFilesDir() + "/"+PATH_LOGIN, mLoginInfo.toString(), false);
	}
	/**
	 * Credentials and server info come from the files written by saveLoginInfo and tryLogin. The
	 * connect runs on its own thread, and reConnect is tried once the first attempt fails.
	 */
	public void tryAutoLogin() {
		mAutoLogin = true;

		mLoginInfo = new dsLogin();
		mLoginInfo.fromString(Global.Util.readFileText(mCtx.getFilesDir() + "/"+PATH_LOGIN, false));
		// mNoUpdate has no @Element, so it is never in the saved file and is reset here
		// explicitly.
		mLoginInfo.mNoUpdate = false;
		Global.Login.Id = mLoginInfo.mId;
		mSrvInfo = new BrSrvInfo();
		mSrvInfo.fromString(Global.Util.readFileText(mCtx.getFilesDir() + "/"+PATH_GSSRV, false));
		new Thread(new Runnable() {
			@Override
			public void run() {
				mCli.setAutoMode();
				if (mCli.connect(mSrvInfo) == false) {
					mCli.reConnect();
				}
			}
		}).start();
	}
	public void tryLogin(final dsLogin loginInf) {
		mLoginInfo = loginInf;
		saveLoginInfo();
		if(mLoginInfo != null) {
			String url = "";
			// For example, type "G" with id "abc" gives GateAi + "?id=abc&type=BG". Every other
			// type, null included, ends in "&type=B".
			if("G".equals(mLoginInfo.mManagerType))	url = Global.Config.GateAi + "?id=" + mLoginInfo.mId + "&type=BG";
			else										url = Global.Config.GateAi + "?id=" + mLoginInfo.mId + "&type=B";
			final String urlExec = url;
			new Thread(new Runnable() {
				public void run() {
					mSrvInfo = mCli.getSrv2(urlExec);
					// Connects only when the lookup succeeded and the caller either skipped the
					// version check or no newer version exists. If the lookup failed but returned
					// an address with neither a message nor a newer version, no client is told
					// anything.
					if( mSrvInfo != null
							&& mSrvInfo.mSuc
							&& (loginInf.mNoUpdate || mSrvInfo.newVer(mCtx) == false)) {
						Global.Util.saveFileText(mCtx.getFilesDir() + "/"+PATH_GSSRV, mSrvInfo.toString(), false);
						mCli.connect(mSrvInfo);
					}
					else if(mSrvInfo == null || mSrvInfo.mAddr == null) {
						Message msg = Message.obtain(null, MSG_BAD_SRV, 0, 0, null);
						send(msg);
					}
					else {
						if(mSrvInfo.mMsg != null) {
							Message msg = Message.obtain(null, MSG_SRV_MSG, 0, 0, mSrvInfo);
							send(msg);
						}
						else if(mSrvInfo.newVer(mCtx)) {
							Message msg = Message.obtain(null, MSG_NEW_VER, 0, 0, mSrvInfo);
							send(msg);
						}
					}
				}
			}).start();
		}
	}
	/**
	 * Wraps the reply as MSG_SRV_REPLY with br as obj. It returns true when at least one client
	 * accepted it, which handleRequest uses to tell whether any client is attached.
	 */
	public synchronized boolean send(brData br) {
		boolean ok = false;
		int sendCnt = 0;
		for(int i = mMsgClients.size()-1; i >= 0; --i) {
			try {
				Message msg = Message.obtain(null, MSG_SRV_REPLY, br);
				mMsgClients.get(i).send(msg);
				++sendCnt;
			}
			catch(RemoteException e) {
				mMsgClients.remove(i);
				logUtil.w("ServiceHandler.send", e);
			}
		}
		if(sendCnt > 0) ok = true;
		
		return ok;
	}
	/**
	 * Also called from the tryLogin worker thread; being synchronized keeps it from racing
	 * handleMessage over the client list.
	 */
	public synchronized boolean send(Message msg) {
		boolean ok = false;
		int cnt = 0;
		for(int i = mMsgClients.size()-1; i >= 0; --i) {
			try {
				// A Message can be queued only once, so each client gets its own copy.
				mMsgClients.get(i).send(Message.obtain(msg));
				++cnt;
			}
			catch(RemoteException e) {
				mMsgClients.remove(i);
				logUtil.w("ServiceHandler.send", e);
			}
		}
		if(cnt > 0) ok = true;
		return ok;
	}
	public void handleCliEvent(cliEvent evt) {
		switch(evt) {
		case CONNECTED:
		case RECONNECTED:
			// Credentials are resent on every connect and reconnect, so mLoginInfo must already be
			// set by tryLogin or tryAutoLogin before BrCli raises these events.
			bnLogin loginInf = new bnLogin(mLoginInfo.mId, mLoginInfo.mPw, mLoginInfo.mDevice, mLoginInfo.mManagerType);
			mCli.writeUTF(loginInf.toString());
			break;
		case CONNFAILED:
			if(!mIsLogin) {	//한번도 로그인 성공하지 않았으면 로그인 화면으로 이동해야 한다.
				if(!mIsLogin && !mAutoLogin)	send(Message.obtain(null, MSG_CONNECT_FAIL, 0, 0, null));
			}
			new Thread(new Runnable() {
				@Override
				public synchronized void run() {
				}
			}).start();
		}
	}
	public void handleRequest(brData br) {
		switch(br.dataType) {
		case bnType.LOGIN:
			brLogin brLogin = (brLogin)br;
			mIsLogin = brLogin.Result;
			Global.Login.IsLogin = mIsLogin;
			Log.i("ServiceHandler", (mIsLogin) ? "Login succeed" : "Login fail");
			if(mIsLogin) {
				if(brLogin.Time != null && brLogin.Time.length() > 0) {
					// TimeDiff is client minus server, in whole seconds. With client 12:00:10.000
					// and server 12:00:05.500 the difference is 4500 ms, so 4. If parsing fails,
					// srvTime stays curTime and the result is 0.
					long curTime = Calendar.getInstance().getTime().getTime();	//클라이언트 시간
					DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
					long srvTime = curTime;
					try {
						srvTime = fmt.parse(brLogin.Time).getTime();
					}
					catch(Exception e) {
						logUtil.w("ServiceHandler.handleRequest", e);
					}
					Global.Login.TimeDiff = (int)(curTime - srvTime) / 1000;			
					
				}
				else Global.Login.TimeDiff = 0;
				Global.Login.OfcName = brLogin.Name;
				Global.Login.OfcSeq = brLogin.Seq;
				Global.Login.ManagerType = brLogin.mManagerType;
				Global.Login.ManagerLevel = brLogin.mManagerInfo;
				Global.Login.OfcId = brLogin.mOfcId;
			}

			if(!send(br)) { //로그인 메시지를 처리할 메시지 클라이언트가 없다면
				// The service asks for the order list itself, applying the limit only when
				// MaxOrdList is positive.
				int useLimit = (Global.Pref.MaxOrdList > 0) ? 1 : 0;
				bnOrdList bn = new bnOrdList(useLimit, Global.Pref.MaxOrdList, "", "", "", "", false, false, "", false, false, ordState.none, "", "");
				mCli.writeUTF(bn.toString());
			}
			break;
		case bnType.NEW:
			brNew brNewOrd = (brNew)br;
			// When TO is null, the fixed text follows "->" in place of a destination.
			String msg = brNewOrd.mOrder.FROM + "->" + ((brNewOrd.mOrder.TO != null) ? brNewOrd.mOrder.TO : "\uc2e0\uaddc \uc624\ub354\uac00 \uc788\uc2b5\ub2c8\ub2e4.");
			mNM.show(NotiManager.NOTI_ORDER, msg);
			Alarm.play(mCtx, alarmType.order);
			send(br);
			break;
		case bnType.ASSIGN:
			Alarm.play(mCtx, alarmType.assign);
			send(br);
			break;
		case bnType.DONE:
			Alarm.play(mCtx, alarmType.complete);
			send(br);
			break;
		case bnType.ORDSTATE:
			// Only the three cancel states play the cancel alarm; the reply is forwarded for every
			// state.
			switch(((brOrdState)br).mState) {
			case cancel:
			case cancelLocal:
			case cancelStore:
				Alarm.play(mCtx, alarmType.cancel);
				break;
			default:
				break;
			}
			send(br);
			break;
		case bnType.CFG:
			Global.OfcCfg.applyCfg((brCfg)br);
			send(br);
			break;
		case bnType.ORDLIST:
			brOrdList brOrdList = (brOrdList)br;
			ordInf ord;
			boolean isNew = false;
			// Stops at the first order with an empty ASTIME, so at most one notification is shown
			// per list.
			while((ord=brOrdList.next()) != null) {
				if(ord.ASTIME == null || ord.ASTIME.length() <= 0) {
					isNew = true;
					break;
				}
			}
			if(isNew) {
				msg = "\uc2e0\uaddc \uc624\ub354\uac00 \uc788\uc2b5\ub2c8\ub2e4.";
				mNM.show(NotiManager.NOTI_ORDER, msg);
			}
			send(br);
			break;
		default:
			send(br);
		}
	}
}
