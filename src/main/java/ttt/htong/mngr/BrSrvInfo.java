/*
 * Holds a server description (address, base port, version, package URL, success flag, message,
 * listen-port count, market) that Simple XML converts to and from XML in toString and fromString.
 * getPort spreads clients over mListenCount consecutive ports from mPort, either round-robin by a
 * counter file or at random. newVer compares the installed versionName with mVer, and the
 * openDownMsg dialogs offer mNewPkgUrl and can end the process.
 */
package ttt.htong.mngr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Random;

import nn.util.adIoUtil;
import nn.util.logUtil;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * 클라이언트 서버 정보 처리용
 * @className : BrSrvInfo
 */
@Root
public class BrSrvInfo {
	/**
	 * Elements with required = false may be absent when reading. mPort and mSuc have no such mark,
	 * so Persister fails on XML lacking them.
	 */
	@Element(required = false )
	public String mAddr;
	@Element
	public int mPort;
	
	@Element(required = false )
	public String mVer;
	@Element(required = false )
	public String mNewPkgUrl;

	@Element
	public boolean mSuc;
	@Element(required = false )
	public String mMsg;

	// 서버 리슨 포트 개수
	@Element(required = false )
	public int mListenCount;
	
	@Element(required = false )
	public String mMarket;
	
	public BrSrvInfo() {
	}
	
	/**
	 * A listenCount below 1 is raised to 1, so getPort never divides or draws by zero for objects
	 * built here.
	 */
	public BrSrvInfo(String addr, int port, String ver, String npu, boolean suc, String msg, String pType, int dummy, int listenCount) {
		mAddr = addr;
		mPort = port;
		mVer = ver;
		mNewPkgUrl = npu;
		mSuc = suc;
		mMsg = msg;
		mListenCount = listenCount;
		if (mListenCount < 1) {
			mListenCount = 1;
		}
		mMarket = pType;
	}
	
	public int getPort(String seqFile) {
		try {
			if (seqFile == null) {
				return getPort();
			}
			// Round-robin example: mPort 7000, mListenCount 3 and a counter value of 7 give 7000 +
			// 7 % 3 = 7001. Any exception falls back to the random choice.
			if (mListenCount > 0) {
				int _seq = adIoUtil.readNIncFile(seqFile);
				int _port = mPort + _seq%mListenCount;
				Log.i("BrCli", "seq-path:"+seqFile+ ", port:" + _port);
				return _port;
			}
		} catch (Exception e) {
			logUtil.w("BrSrvInfo.getPort", e);
		}
		return getPort();
	}
	/**
	 * Seeds from the current time in milliseconds and picks from mPort to mPort + mListenCount -
	 * 1. When mListenCount is 0, as after reading XML without that element, it returns mPort.
	 */
	private int getPort() {
		if (mListenCount > 0) {
			Calendar c = Calendar.getInstance();
			Random r = new Random(c.getTime().getTime());
			return mPort + r.nextInt(mListenCount);
		}
		return mPort;
	}
	
	/**
	 * Test mode, or an id starting with a Global.TestId prefix, never reports a new version.
	 * Otherwise any difference from mVer counts, including a null mVer, and an exception yields
	 * false.
	 */
	public boolean newVer(Context ctx) {
		try {
			if (Global.Login.TestMode == true) { return false; }
			if (Global.Login.Id != null) {
				for(String prefix:Global.TestId) {
					if (Global.Login.Id.startsWith(prefix)) {
						return false;
					}
				}
			}
			PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			String currentVerName = info.versionName;
			if (currentVerName.equals(mVer)) {
				return false;
			} else {
				return true;
			}
		} catch(Exception e) {
			Log.e("cliGsSrv.newVer", "", e);
			logUtil.w("BrSrvInfo.newVer", e);
		}
		return false;
	}
	
	/**
	 * The dialog is not cancelable, so the user must press a button. A non-null msg shows fixed
	 * text rather than msg itself. With exit true, both buttons end the process, and the download
	 * button does so after starting the view intent.
	 */
	public void openDownMsg(final Context ctx, String title, String msg, final boolean exit) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setCancelable(false);
		if (title != null) {
			builder.setTitle(title);
		}
		if (msg != null) {
			builder.setMessage("새 버전이 있습니다.");
		}
		builder.setPositiveButton("다운 받기", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mNewPkgUrl));
					ctx.startActivity(intent);
					if (exit == true) {
						System.exit(0);
					}
				} catch(Exception e) {
					logUtil.w("BrSrvInfo.openDownMsg", e);
				}
				dialog.dismiss();
			}
		}).setNegativeButton("닫기", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (exit == true) {
					System.exit(0);
				}
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Behaves the same as openDownMsg; only the log tag differs.
	 */
	public void openDownMsg2(final Context ctx, String title, String msg, final boolean exit) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setCancelable(false);
		if (title != null) {
			builder.setTitle(title);
		}
		if (msg != null) {
			builder.setMessage("새 버전이 있습니다.");
		}
		builder.setPositiveButton("다운 받기", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mNewPkgUrl));
					ctx.startActivity(intent);
					if (exit == true) {
						System.exit(0);
					}
				} catch(Exception e) {
					logUtil.w("BrSrvInfo.openDownMsg2", e);
				}
				dialog.dismiss();
			}
		}).setNegativeButton("닫기", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (exit == true) {
					System.exit(0);
				}
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	@Override
	public String toString() {
		try {
			StringWriter writer = new StringWriter();
			Serializer serializer = new Persister();
			serializer.write(this, writer);
			return writer.toString();
		} catch(Exception ex) {
			Log.e("GsSrvInfo.toString", "Fail parse.", ex);
			logUtil.w("BrSrvInfo.toString", ex);
		}
		return null;
	}
	
	/**
	 * Copies six fields; mListenCount and mMarket keep their current values. A null or malformed
	 * sdata is logged and leaves the object unchanged.
	 */
	public void fromString(String sdata) {
		try {
			StringReader reader = new StringReader(sdata);
			Serializer serializer = new Persister();
			BrSrvInfo info = serializer.read(BrSrvInfo.class, reader);
			mAddr = info.mAddr;
			mPort = info.mPort;
			mVer = info.mVer;
			mNewPkgUrl = info.mNewPkgUrl;
			mSuc = info.mSuc;
			mMsg = info.mMsg;
			reader.close();
		} catch(Exception ex) {
			Log.e("BrSrvInfo", "fromString", ex);
			logUtil.w("BrSrvInfo.fromString", ex);
		}
	}
	
}
