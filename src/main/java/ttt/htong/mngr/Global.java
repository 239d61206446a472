/*
 * Keeps the app's shared state in static fields grouped by concern, so screens and the service
 * read them without passing objects. Login, Policy and OfcCfg hold the session and the office
 * rules that came from server replies. Data holds the office's lists, which its lookup methods
 * scan. List.Color and Pref take the user's preferences through loadPref, which must run before
 * alarms play. Service forwards requests to the bound service's Messenger, and Util holds number
 * and time parsing plus the text files for preferences and login.
 */
package ttt.htong.mngr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.os.Messenger;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.EditText;

import bn.srv.bnData;
import bn.srv.brCfg;
import bn.srv.brManInf;
import bn.srv.brPolicy;
import bn.srv.com.bcOfficeInf;
import bn.srv.com.managerAction;
import bn.srv.com.managerLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import nn.com.cfgItem;
import nn.com.gsInf;
import nn.com.gsState;
import nn.com.gsStateType;
import nn.com.officeState;
import nn.com.ordInf;
import nn.com.ordState;
import nn.com.stConState;
import nn.com.storeInf;
import nn.htong.data.gsList;
import nn.ncallui.CliSrvInfo;
import nn.util.logUtil;

import org.simpleframework.xml.core.Persister;

import ttt.htong.mngr.pref.prefInfo;
import ttt.htong.mngr.service.ServiceHandler;

/**
 * Process-wide state shared by the screens and BrDataService (same process). The service's socket
 * thread writes Login and OfcCfg; Data, List and Policy are filled on the UI thread by Main.
 */
public class Global {
	public static int AppIcon = R.drawable.ic_launcher;
	/** Id prefixes of test accounts, which are never asked to update (BrSrvInfo.newVer). */
	public static String[] TestId = { "test_" };
	/**
	 * Filled by loadPref and written to files/prefinfo as Pref.toString().
	 */
	public static prefInfo Pref = new prefInfo();

	/** Called by the service on create: the service plays alarms with the user's preferences. */
	public static void init(Context ctx) {
		loadPref(ctx);
	}

	/** ANDROID_ID, which needs no permission. Never null. */
	public static String getDeviceId(Context ctx) {
		try {
			// This is the value of the Settings.Secure.ANDROID_ID setting, read through the app's
			// content resolver.
			String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
			return id != null ? id : "";
		} catch (Exception e) {
			logUtil.w("Global.getDeviceId", e);
			return "";
		}
	}

	/**
	 * Reads the preference screen's values into List.Color and Pref, and writes Pref to
	 * files/prefinfo, which the service reads back after a system restart.
	 */
	public static void loadPref(Context ctx) {
		try {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
			// Each read falls back to the field's current value, so a key never set keeps the
			// default colour.
			List.Color.None = sp.getInt("pf_ord_default", List.Color.None);
			List.Color.Delivery = sp.getInt("pf_ord_delivery", List.Color.Delivery);
			List.Color.Complete = sp.getInt("pf_ord_complete", List.Color.Complete);
			List.Color.Card = sp.getInt("pf_ord_card", List.Color.Card);
			List.Color.Cancel = sp.getInt("pf_ord_cancel", List.Color.Cancel);
			List.Color.StoreDisable = sp.getInt("pf_store_disable", List.Color.StoreDisable);
			List.Color.ChgAsign = sp.getInt("pf_ord_chasn", List.Color.ChgAsign);
			List.Color.Pack = sp.getInt("pf_ord_pack", List.Color.Pack);
			List.Color.Pickup = sp.getInt("pf_ord_pickup", List.Color.Pickup);
			List.Color.MapPickupLine = sp.getInt("pf_pickupline", List.Color.MapPickupLine);

			Pref.SaveLogin = sp.getBoolean("pf_savelogin", false);
			// The current width text is the default, so a missing key keeps it unchanged.
			Pref.OrdWidth.Inf.from(sp.getString("pf_ord_width", Pref.OrdWidth.Inf.toString()));
			Pref.Alarm.UseDefAlarm = sp.getBoolean("pf_alarm_default", true);
			Pref.Alarm.UseSelfVol = sp.getBoolean("pf_alarm_selfvol", true);
			// The sounds played when the default alarm is off; unset keys give the system's notification sound.
			String def = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
			Pref.Alarm.Order = sp.getString("pf_alarm_order", def);
			Pref.Alarm.Assign = sp.getString("pf_alarm_assign", def);
			Pref.Alarm.Complete = sp.getString("pf_alarm_complete", def);
			Pref.Alarm.Cancel = sp.getString("pf_alarm_cancel", def);
			String vol = sp.getString("pf_alarm_vol", null);
			// A blank value keeps the previous SelfVol, and a non-numeric one gives 0.
			if (vol != null && vol.trim().length() > 0)
				Pref.Alarm.SelfVol = Util.toInt(vol);

			// Written with flag false, so the file holds plain text.
			Util.saveFileText(ctx.getFilesDir() + "/prefinfo", Pref.toString(), false);
		} catch (Exception e) {
			logUtil.w("Global.loadPref", e);
		}
	}

	public static class Login {
		public static String Id, Pw;
		/**
		 * The volatile fields are written by the socket thread and read on the UI thread.
		 */
		public static volatile boolean IsLogin = false;
		public static boolean TestMode = false;
		/** Client clock minus server clock, in seconds (set from the login reply). */
		public static volatile int TimeDiff = 0;
		public static volatile String OfcName, OfcSeq, OfcId, ManagerType;
		public static volatile managerLevel ManagerLevel;
		/** Charge password from the office policy (1027); empty or null means no prompt. */
		public static String ChrPw;
		/** Appended to getFilesDir(), so they begin with a separator. */
		public static String IdFile = "/htid", PwFile = "/htpw";

		/** The office id of the reply; before that, the login id. */
		public static String getOfcId() {
			return OfcId != null && OfcId.length() > 0 ? OfcId : Id;
		}

		/** "id=..&pw=.." without a leading '&'; the values are URL-encoded when urlEncode is set. */
		public static String getQueryString(String idParam, String pwParam, boolean urlEncode) {
			// With Id "a b" and encoding on, this gives "id=a+b&pw=..."; a null value gives an
			// empty one.
			return idParam + "=" + enc(Id, urlEncode) + "&" + pwParam + "=" + enc(Pw, urlEncode);
		}

		private static String enc(String s, boolean urlEncode) {
			if (s == null) return "";
			try {
				return urlEncode ? URLEncoder.encode(s, "UTF-8") : s;
			} catch (Exception e) {
				return s;
			}
		}
	}

	/** Office policy (1027 brPolicy); times are minutes of the day. */
	public static class Policy {
		public static int Start, End, Night, DefDlPay, NightPay, OverPay, OverPayPs, OfcDelay;
		public static boolean IsOverPay, OfcDelayShare, CallStop, CallStopShare;
		public static officeState OfcState = officeState.none;
		public static String CallStopMsg;

		public static void apply(brPolicy p) {
			// A null policy keeps all previous values.
			if (p == null) return;
			Start = p.mStart;
			End = p.mEnd;
			Night = p.mNight;
			OfcState = p.mOfcState != null ? p.mOfcState : officeState.none;
			OfcDelay = p.mOfcDelay;
			DefDlPay = p.mDefDlPay;
			IsOverPay = p.mIsOverPay;
			OverPay = p.mOverPay;
			OverPayPs = p.mOverPayPs;
			NightPay = p.mNightPay;
			CallStop = p.mCallStop;
			CallStopMsg = p.mCallStopMsg;
			OfcDelayShare = p.mOfcDelayShare;
			CallStopShare = p.mCallStopShare;
			// This also sets the charge password in Login, outside this class.
			Login.ChrPw = p.mChrPw;
		}
	}

	/**
	 * Office settings (1061 brCfg). Each cfgItem whose key is one of the field names below sets it;
	 * "1", "Y" and "true" (any case) read as true.
	 */
	public static class OfcCfg {
		public static volatile boolean ConfirmModify, ShowWaitDone, SuperShare, UseDistPay, HidePenalty, ShowPenaltyPrev;

		public static void applyCfg(brCfg cfg) {
			if (cfg == null || cfg.Items == null) return;
			// Keys are matched case-sensitively after trim. Unknown keys are skipped, a repeated
			// key's last value wins, and flags not named keep their earlier value.
			for (cfgItem it : cfg.Items) {
				if (it == null || it.mKey == null) continue;
				String v = it.mValue != null ? it.mValue.trim() : "";
				// For example, " y " trims to "y", matches "Y" and gives true; an empty or missing
				// value gives false.
				boolean b = v.equals("1") || v.equalsIgnoreCase("Y") || v.equalsIgnoreCase("true");
				String k = it.mKey.trim();
				if (k.equals("ConfirmModify")) ConfirmModify = b;
				else if (k.equals("ShowWaitDone")) ShowWaitDone = b;
				else if (k.equals("SuperShare")) SuperShare = b;
				else if (k.equals("UseDistPay")) UseDistPay = b;
				else if (k.equals("HidePenalty")) HidePenalty = b;
				else if (k.equals("ShowPenaltyPrev")) ShowPenaltyPrev = b;
			}
		}

		/** True when the office hides the carrier penalty rows (call show/delay, day calls). */
		public static boolean hidePanelty(Context ctx) {
			return HidePenalty;
		}

		/** True when a double tap may open the carrier's penalty settings. */
		public static boolean isShowPenaltyPrev(Context ctx) {
			return ShowPenaltyPrev;
		}
	}

	/**
	 * Manager-login permissions. A level hides what its actions name by code; a level with
	 * mDisableAll hides everything. A normal login (no manager type or level) hides nothing.
	 */
	public static class Manager {
		public static boolean isHide(String code) {
			managerLevel lv = Login.ManagerLevel;
			// A normal login hides nothing, even when a level is set.
			if (code == null || lv == null || Login.ManagerType == null || Login.ManagerType.length() == 0)
				return false;
			if (lv.mDisableAll) return true;
			if (lv.hasAction())
				for (managerAction a : lv.mAction)
					if (a != null && code.equals(a.mCode)) return true;
			return false;
		}

		public static boolean hideMoney() { return isHide("HIDE_MONEY"); }
		public static boolean hideCharge() { return isHide("HIDE_CHARGE"); }
		public static boolean hideGsEdit() { return isHide("HIDE_GSEDIT"); }
		public static boolean hideStoreEdit() { return isHide("HIDE_STOREEDIT"); }
		public static boolean hideRegMoney() { return isHide("HIDE_REGMONEY"); }
		public static boolean hideAddPay() { return isHide("HIDE_ADDPAY"); }
	}

	/** Lists of the logged-in office, filled by Main from the server replies (UI thread). */
	public static class Data {
		public static storeCollection Store = new storeCollection();
		public static ArrayList<gsInf> Gs = new ArrayList<gsInf>();
		/** Every order known; the screens look orders up here. */
		public static OrdCollection Ord = new OrdCollection();
		public static java.util.List<stConState> StState = new ArrayList<stConState>();
		public static java.util.List<gsState> GsState = new ArrayList<gsState>();
		public static ManInfo ManInf = new ManInfo();

		/** An order still counts for its carrier while it is not done, cancelled or deleted. */
		private static boolean isOpen(ordInf o) {
			// A missing or empty DONETIME counts as not done.
			return !o.DEL && o.STATE != ordState.cancel && (o.DONETIME == null || o.DONETIME.length() == 0);
		}

		/** Orders assigned to the carrier and not done yet; null when there is none. */
		public static java.util.List<ordInf> getGsAssign(int gsSeq) {
			ArrayList<ordInf> ret = new ArrayList<ordInf>();
			// count and get take the same false argument so that the indices agree.
			for (int i = 0; i < Ord.count(false); i++) {
				ordInf o = Ord.get(i, false);
				if (o.CRNO == gsSeq && isOpen(o)) ret.add(o);
			}
			// Callers must handle null instead of an empty list; getAssignCount turns it into 0.
			return ret.size() > 0 ? ret : null;
		}

		public static int getAssignCount(int gsSeq) {
			java.util.List<ordInf> l = getGsAssign(gsSeq);
			return l != null ? l.size() : 0;
		}

		/** Orders the carrier has completed (done time set, not cancelled or deleted). */
		public static int getDoneCount(int gsSeq) {
			int n = 0;
			for (int i = 0; i < Ord.count(false); i++) {
				ordInf o = Ord.get(i, false);
				// These are the orders excluded from isOpen only because they have a done time.
				if (o.CRNO == gsSeq && !o.DEL && o.STATE != ordState.cancel && o.DONETIME != null && o.DONETIME.length() > 0) n++;
			}
			return n;
		}

		public static gsInf getGsByIdx(int idx) {
			// An index out of range gives null instead of throwing.
			return idx >= 0 && idx < Gs.size() ? Gs.get(idx) : null;
		}

		public static ordInf getOrdBySeq(int seq) {
			return Ord.find(seq);
		}

		/** Looks in Store as it is (a search on Store narrows it). */
		public static storeInf getStore(String storeSeq) {
			if (storeSeq == null) return null;
			// This is a linear scan by mSeq; the first match wins.
			for (storeInf s : Store)
				if (storeSeq.equals(s.mSeq)) return s;
			return null;
		}

		public static boolean isGsLogin(int gsSeq) {
			for (gsState s : GsState)
				if (s.mGs == gsSeq) return s.mState == gsStateType.login;
			return false;
		}

		/** Carriers of the office and of its partner offices (1017 brManInf). */
		public static class ManInfo {
			private java.util.List<gsInf> mGs;
			private java.util.List<bcOfficeInf> mPt;

			public void set(brManInf m) {
				if (m == null) return;
				// The reply's lists are kept by reference, not copied.
				mGs = m.mGs;
				mPt = m.mPtOffices;
			}

			/** Names of the partner offices; null when there is none. */
			public String[] getPartners() {
				if (mPt == null || mPt.size() == 0) return null;
				String[] ret = new String[mPt.size()];
				// Names follow the order of the reply's list.
				for (int i = 0; i < ret.length; i++) ret[i] = mPt.get(i).mName;
				return ret;
			}

			/**
			 * null gives every carrier, "자사" those of the own office (gsInf.mOfcName empty or the
			 * own office), any other text those of the partner office with that name.
			 */
			public gsList getAllGs(String partner) {
				gsList ret = new gsList();
				if (mGs == null) return ret;
				for (gsInf g : mGs) {
					String ofc = g.mOfcName;
					// A carrier with no office name, or with the login's own office name, counts
					// as own.
					boolean own = ofc == null || ofc.length() == 0 || ofc.equals(Login.OfcName);
					if (partner == null
							|| ("자사".equals(partner) && own)
							|| (!own && ofc.equals(partner)))
						ret.add(g);
				}
				return ret;
			}
		}
	}

	/** Order list display settings. */
	public static class List {
		public static float FontSize = 15;

		/** Colours as ARGB; opaque black (None) means "no colour". Defaults of the Option screen. */
		public static class Color {
			/**
			 * The other defaults use alpha 0x80, half transparent, so rows stay readable.
			 */
			public static int None = 0xff000000;
			public static int Delivery = 0x800066cc;
			public static int Complete = 0x80339933;
			public static int Card = 0x80cc9900;
			public static int Cancel = 0x80cc3333;
			public static int StoreDisable = 0xff555555;
			public static int ChgAsign = 0xff996600;
			public static int Pack = 0xff663399;
			public static int Pickup = 0xff0077aa;
			public static int MapPickupLine = 0xffff0000;
			/** Shades every other row. */
			public static boolean ColorDiff = true;

			public static int getOrdColor(ordInf o) {
				if (o == null || o.STATE == null) return None;
				switch (o.STATE) {
				case delivery: return Delivery;
				case complete: return Complete;
				case card: return Card;
				case cancel: return Cancel;
				// Any state not listed, including none, gives None.
				default: return None;
				}
			}

			/** Pickup while the order is picked up and not done; else transparent. */
			public static int getStoreColor(ordInf o) {
				if (o != null && o.PICKUPTIME != null && o.PICKUPTIME.length() > 0
						&& (o.DONETIME == null || o.DONETIME.length() == 0))
					return Pickup;
				// 0 is fully transparent, so no store colour is drawn.
				return 0;
			}
		}
	}

	public static class Service {
		/** BrDataService's messenger; Main sets it on bind and clears it on unbind. */
		public static volatile Messenger mService;

		public static void sendToService(Message m) {
			// The volatile field is read once, so an unbind between the check and the send cannot
			// make it null.
			Messenger s = mService;
			if (s == null) {
				logUtil.w("Global.sendToService: service not bound, message " + m.what + " dropped");
				return;
			}
			try {
				s.send(m);
			} catch (Exception e) {
				logUtil.w("Global.sendToService", e);
			}
		}

		/** Sends a request to the branch server (MSG_SRV_REQ). */
		public static void sendToService(bnData req) {
			// The request rides in the Message's obj field.
			sendToService(Message.obtain(null, ServiceHandler.MSG_SRV_REQ, req));
		}
	}

	public static class Config {
		public static String GateAi = "http://gate.example/gate/ai";
		/** Seconds between keep-alives, and the seconds a keep-alive reply may take. */
		public static int KeepAlive = 30, KeepAliveCheck = 10;
		/** Store app package and its login activity (setClassName(StorePkg, StoreClass)). */
		public static String StorePkg = "ttt.htong.store";
		public static String StoreClass = "ttt.htong.store.LoginActivity";
	}

	public static class Client {
		/** Seconds to wait before each reconnect attempt. */
		public static int RetrySec = 5;
		/** Server of the legacy client (BrClientxx). */
		public static CliSrvInfo SeverInfoxx;

		/** Forgets the last server before a new login, which asks the gate again. */
		public static void init() {
			// With it null, the next connect asks the gate for a server again.
			SeverInfoxx = null;
		}
	}

	public static class Util {
		/**
		 * These are the bytes of a fixed text, repeated over the data by xor.
		 */
		private static final byte[] KEY = "htmngr".getBytes();

		public static int toInt(String s) {
			// A value beyond int range wraps: "3,000,000,000" becomes -1294967296.
			return (int) toLong(s);
		}

		/** Reads "1,000" as 1000 (toMoney's format); empty or garbage gives 0. */
		public static long toLong(String s) {
			try {
				// A null s throws inside the try and gives 0.
				return Long.parseLong(s.replace(",", "").trim());
			} catch (Exception e) {
				return 0;
			}
		}

		public static float toFloat(String s) {
			try {
				return Float.parseFloat(s.replace(",", "").trim());
			} catch (Exception e) {
				return 0;
			}
		}

		/** 3500 gives "3,500", -3000 gives "-3,000". */
		public static String toMoney(long v) {
			// Locale.US keeps the comma as the separator whatever the device locale.
			return String.format(Locale.US, "%,d", v);
		}

		/**
		 * Writes text (null as empty) to path. With flag the text is scrambled (the id/pw files),
		 * and readFileText must be given the same flag.
		 */
		public static void saveFileText(String path, String text, boolean flag) {
			try {
				byte[] b = (text != null ? text : "").getBytes("UTF-8");
				// The bytes are xor-ed and then written as two lowercase hex characters each, so
				// the file is ASCII; byte 0x0a becomes "0a".
				if (flag) b = hex(xor(b)).getBytes("US-ASCII");
				// The file is overwritten, not appended.
				FileOutputStream out = new FileOutputStream(path);
				try {
					out.write(b);
				} finally {
					out.close();
				}
			} catch (Exception e) {
				logUtil.w("Global.saveFileText", e);
			}
		}

		/** The text saved by saveFileText with the same flag; null when missing or unreadable. */
		public static String readFileText(String path, boolean flag) {
			try {
				File f = new File(path);
				if (!f.exists()) return null;
				// The array is sized from the current file length.
				byte[] b = new byte[(int) f.length()];
				FileInputStream in = new FileInputStream(f);
				try {
					int n = 0;
					// read may return fewer bytes than asked, so it repeats until the array is
					// full or the file ends.
					while (n < b.length) {
						int r = in.read(b, n, b.length - n);
						if (r < 0) break;
						n += r;
					}
				} finally {
					in.close();
				}
				if (flag) {
					String h = new String(b, "US-ASCII").trim();
					// With an odd length the last hex character is ignored. A non-hex pair throws,
					// which gives null.
					b = new byte[h.length() / 2];
					for (int i = 0; i < b.length; i++)
						b[i] = (byte) Integer.parseInt(h.substring(i * 2, i * 2 + 2), 16);
					// Xor with the same key restores the bytes written by saveFileText.
					b = xor(b);
				}
				return new String(b, "UTF-8");
			} catch (Exception e) {
				logUtil.w("Global.readFileText", e);
				return null;
			}
		}

		private static byte[] xor(byte[] b) {
			// Byte i uses key byte i mod the key length, and b is changed in place.
			for (int i = 0; i < b.length; i++) b[i] ^= KEY[i % KEY.length];
			return b;
		}

		private static String hex(byte[] b) {
			StringBuilder sb = new StringBuilder();
			for (byte x : b) sb.append(String.format("%02x", x & 0xff));
			return sb.toString();
		}

		/** Stores Login.Id and Login.Pw in IdFile / PwFile for the login screen. */
		public static void saveLogin(Context ctx) {
			// A null Id or Pw is saved as an empty text.
			saveFileText(ctx.getFilesDir() + Login.IdFile, Login.Id, true);
			saveFileText(ctx.getFilesDir() + Login.PwFile, Login.Pw, true);
		}

		/** "02-123-4567" fills the three fields; null or empty leaves them as they are. */
		public static void setTelToEdit(String tel, EditText a, EditText b, EditText c) {
			if (tel == null || tel.length() == 0) return;
			// Parts beyond the third are ignored. "010-1234" fills a and b and leaves c unchanged.
			String[] t = tel.split("-");
			if (t.length > 0) a.setText(t[0]);
			if (t.length > 1) b.setText(t[1]);
			if (t.length > 2) c.setText(t[2]);
		}

		public static storeInf storeFromString(String s) {
			try {
				// The false argument turns off strict mode, so unknown elements are ignored.
				return new Persister().read(storeInf.class, s, false);
			} catch (Exception e) {
				logUtil.w("Global.storeFromString", e);
				return null;
			}
		}

		public static String storeToString(storeInf s) {
			try {
				StringWriter w = new StringWriter();
				new Persister().write(s, w);
				return w.toString();
			} catch (Exception e) {
				logUtil.w("Global.storeToString", e);
				return null;
			}
		}

		/** Server time "yyyy-MM-dd HH:mm[:ss...]" in ms, or -1. */
		private static long parseTime(String t) {
			if (t == null || t.length() < 16) return -1;
			try {
				if (t.length() >= 19)
					return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(t.substring(0, 19)).getTime();
				return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(t.substring(0, 16)).getTime();
			} catch (Exception e) {
				return -1;
			}
		}

		/** Minutes from reg to done (both server times); 0 when either is missing. */
		public static int timeDiffMin(String reg, String done) {
			long r = parseTime(reg), d = parseTime(done);
			// Integer division truncates: 90 seconds apart gives 1. If done precedes reg, the
			// result is negative.
			return r < 0 || d < 0 ? 0 : (int) ((d - r) / 60000);
		}

		/** Seconds since reg by the server's clock (Login.TimeDiff applied); 0 when unknown. */
		public static int timeElapsSec(String reg) {
			long r = parseTime(reg);
			if (r < 0) return 0;
			// With TimeDiff 5, 5000 ms are subtracted to turn client time into server time.
			long srvNow = System.currentTimeMillis() - Login.TimeDiff * 1000L;
			return (int) ((srvNow - r) / 1000);
		}
	}
}
