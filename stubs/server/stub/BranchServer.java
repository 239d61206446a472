/*
 * Keeps all office state in one in-memory Seed and serves it to any number of local clients, each
 * on its own daemon thread started by the accept loop. Each connection reads length-prefixed
 * frames, turns them into requests and passes them to handle, which is synchronized on the server,
 * so requests from every client change the Seed one at a time. Only ALIVE and LOGIN are answered
 * before a successful login; every other request is recorded for the test hooks but otherwise
 * dropped until then. Replies go to the asking connection, and broadcasts go to every logged-in
 * connection through send, which is synchronized per connection so writes from different threads
 * don't interleave. Any read or write failure closes that socket and removes the connection from
 * the list.
 */
package stub;

import bn.srv.*;
import bn.srv.com.managerInfo;
import bn.srv.com.managerLevel;
import bn.srv.com.managerLog;
import bn.srv.com.userInfo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import nn.com.*;

/**
 * Stand-in for the branch server that can't be had: a TCP server on 127.0.0.1 speaking the app's
 * bn.srv protocol (each frame a 4-byte big-endian byte count + UTF-8 Simple XML, both ways). It
 * keeps the office's state (Seed, from seed.xml) in memory, answers the requests the app sends,
 * pushes order and policy changes, the drivers' and stores' login states after login and, every
 * stub.locSec seconds (a system property; 0 or unset: never), the drivers' positions as their phones
 * report in, and logs manager actions.
 */
public class BranchServer {
	private final Seed d;
	private final ServerSocket mSs;
	private final List<Conn> mConns = new CopyOnWriteArrayList<Conn>();
	private final Map<Integer, bnData> mLast = new ConcurrentHashMap<Integer, bnData>();
	private volatile boolean mBadAlive;
	private int mNext = 1000;

	public BranchServer(int port) throws Exception {
		d = Seed.load();
		mSs = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		daemon(new Runnable() {
			public void run() {
				while (!mSs.isClosed()) {
					try {
						Conn c = new Conn(mSs.accept());
						mConns.add(c);
						daemon(c);
					} catch (IOException e) {
					}
				}
			}
		});
		final int sec = Integer.getInteger("stub.locSec", 0);
		if (sec > 0) daemon(new Runnable() {
			public void run() {
				while (!mSs.isClosed()) {
					try { Thread.sleep(sec * 1000L); } catch (InterruptedException e) { return; }
					// no sign of life while the keep-alive answers are wrong
					if (!mBadAlive) report();
				}
			}
		});
	}

	// ---- hooks for tests ----
	public int port() { return mSs.getLocalPort(); }
	public Seed data() { return d; }
	/** The last request of that dataType the server got, or null. */
	public bnData last(int type) { return mLast.get(type); }
	/** Connections that are logged in. */
	public int logins() {
		int n = 0;
		for (Conn c : mConns) if (c.login) n++;
		return n;
	}
	public synchronized storeInf store(String id) {
		for (storeInf s : d.stores) if (s.mId != null && s.mId.equals(id)) return s;
		return null;
	}
	public synchronized gsInf gs(String id) {
		for (gsInf g : d.drivers) if (g.mId != null && g.mId.equals(id)) return g;
		return null;
	}
	public synchronized ordInf order(int seq) {
		for (ordInf o : d.orders) if (o.SEQ == seq) return o;
		return null;
	}
	/** Changes an order's state as the outside world would and pushes 1024 brOrdState. */
	public synchronized void orderState(int seq, changeState st) {
		ordInf o = order(seq);
		if (o == null) return;
		if (st == changeState.cancel || st == changeState.cancelLocal || st == changeState.cancelStore) o.STATE = ordState.cancel;
		pushAll(new brOrdState(true, seq, o.CRNO, st, true, now(false), null));
	}
	/** Another office (seq) asks this one to share: pushes 1031 brAskShare. */
	public synchronized void askShare(String ofcSeq) {
		List<officeItem> m = new ArrayList<officeItem>();
		officeItem f = office(ofcSeq);
		m.add(f);
		pushAll(new brAskShare(shareType.share, f.mSeq, f.mName, d.office.seq, d.office.name, m));
	}
	/** A driver completes an order: pushes 1003 brDone. */
	public synchronized void done(int seq) {
		ordInf o = order(seq);
		if (o == null) return;
		o.DONETIME = now(false);
		o.STATE = ordState.complete;
		pushAll(new brDone(o));
	}
	/** A driver's phone reports a new position: kept, and pushed as 1068 brCrLoc at once. */
	public synchronized void move(int gsSeq, double lon, double lat, boolean on) {
		Seed.Pos p = null;
		for (Seed.Pos x : d.positions) if (x.gs == gsSeq) p = x;
		if (p == null) {
			p = new Seed.Pos();
			p.gs = gsSeq;
			d.positions.add(p);
		}
		p.lon = lon; p.lat = lat; p.on = on;
		pushAll(loc(p));
	}
	/** Answers keep-alive with a wrong value while set. */
	public void badAlive(boolean bad) { mBadAlive = bad; }
	/** Closes every client connection. */
	public void drop() {
		for (Conn c : mConns) c.close();
	}
	public void stop() {
		try { mSs.close(); } catch (IOException e) { }
		drop();
	}

	// ---- connection ----
	private class Conn implements Runnable {
		final Socket s;
		volatile boolean login;
		Seed.User user;	// null: the office account

		Conn(Socket s) { this.s = s; }
		public void run() {
			try {
				DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
				while (true) {
					byte[] b = new byte[in.readInt()];
					in.readFully(b);
					bnData q = bnData.desr(new String(b, "UTF-8"));
					if (q != null) handle(this, q);
				}
			} catch (Exception e) {
				close();
			}
		}
		synchronized void send(brData r) {
			try {
				ByteBuffer b = r.getUtfBuffer();
				byte[] a = new byte[b.remaining()];
				b.get(a);
				OutputStream out = s.getOutputStream();
				out.write(a);
				out.flush();
			} catch (Exception e) {
				close();
			}
		}
		void close() {
			mConns.remove(this);
			try { s.close(); } catch (IOException e) { }
		}
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "stub-branch");
		t.setDaemon(true);
		t.start();
	}
	private void pushAll(brData r) {
		for (Conn c : mConns) if (c.login) c.send(r);
	}
	/** Every known driver position, as the phones report in. */
	private synchronized void report() {
		for (Seed.Pos p : d.positions) pushAll(loc(p));
	}
	private brCrLoc loc(Seed.Pos p) {
		gsInf g = gs(p.gs);
		return new brCrLoc(g == null ? "" : g.mName, p.gs, p.lon, p.lat, p.on);
	}
	private static <T extends brData> T r(bnData q, T b) {
		b.cliData = q.cliData;
		return b;
	}
	static String now(boolean ms) {
		return new SimpleDateFormat(ms ? "yyyy-MM-dd HH:mm:ss.SSS" : "yyyy-MM-dd HH:mm:ss").format(new Date());
	}
	private static boolean empty(String s) { return s == null || s.trim().length() == 0; }
	private int next() {
		int n = mNext;
		for (ordInf o : d.orders) n = Math.max(n, o.SEQ + 1);
		for (gsInf g : d.drivers) n = Math.max(n, g.mSeq + 1);
		for (storeInf s : d.stores) n = Math.max(n, Integer.parseInt(s.mSeq) + 1);
		mNext = n + 1;
		return n;
	}

	/** Copies every public field of src into the field of the same name in dst, if any and it fits. */
	private static void copy(Object src, Object dst) {
		for (Field f : src.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers())) continue;
			try {
				Field t = dst.getClass().getField(f.getName());
				Object v = f.get(src);
				if (v instanceof Number && t.getType().isPrimitive()) {
					Number n = (Number) v;
					Class<?> c = t.getType();
					v = c == int.class ? n.intValue() : c == long.class ? n.longValue() : c == float.class ? (Object) n.floatValue() : n.doubleValue();
				}
				t.set(dst, v);
			} catch (Exception e) {
			}
		}
	}

	// ---- state lookups ----
	private storeInf storeBySeq(String seq) {
		for (storeInf s : d.stores) if (s.mSeq.equals(seq)) return s;
		return null;
	}
	private gsInf gs(int seq) {
		for (gsInf g : d.drivers) if (g.mSeq == seq) return g;
		return null;
	}
	private Seed.User user(String id) {
		for (Seed.User u : d.users) if (u.mId.equals(id)) return u;
		return null;
	}
	private Seed.Mgr mgr(String userSeq) {
		for (Seed.Mgr m : d.managers) if (m.user.equals(userSeq)) return m;
		return null;
	}
	private managerLevel level(String no) {
		for (managerLevel l : d.levels) if (l.sameLevel(no)) return l;
		return null;
	}
	private officeItem office(String seq) {
		if (d.office.seq.equals(seq)) {
			officeItem o = new officeItem();
			o.mSeq = d.office.seq; o.mName = d.office.name; o.mHp = d.office.hp; o.mTel = d.office.tel; o.mAddr = d.office.addr;
			return o;
		}
		for (officeItem o : d.offices) if (o.mSeq.equals(seq)) return o;
		return null;
	}
	/** True when id/pw is the office account or an enabled manager's. */
	synchronized boolean checkLogin(String id, String pw) {
		if (d.office.id.equals(id)) return d.office.pw.equals(pw);
		Seed.User u = user(id);
		Seed.Mgr m = u == null ? null : mgr(u.mSeq);
		return m != null && m.enable && u.pw.equals(pw);
	}
	/** The gate knows the office id (type B) and the accounts' ids (type BG). */
	synchronized boolean knows(String id, boolean manager) {
		return manager ? user(id) != null : d.office.id.equals(id);
	}

	private void log(Conn c, String code, String text) {
		Seed.User u = c.user;
		Seed.Mgr m = u == null ? null : mgr(u.mSeq);
		managerLevel l = m == null ? null : level(m.level);
		d.log.add(new managerLog(now(false), u == null ? d.office.seq : u.mSeq, u == null ? "O" : u.mType,
				u == null ? d.office.name : u.mName, l == null ? "" : l.mName, text));
		d.logCodes.add(code);
	}
	private brPolicy policy(int cliData) {
		d.policy.cliData = cliData;
		return d.policy;
	}
	private brStoreList storeList(int page, boolean ppay) {
		brStoreList r = new brStoreList(page, 0);
		for (storeInf s : d.stores) if (!ppay || s.mPrePay) r.add(s);
		r.mTotal = r.count();
		return r;
	}
	private brGsList gsList(int page, String search) {
		brGsList r = new brGsList(page, 0);
		for (gsInf g : d.drivers)
			if (empty(search) || g.mName.contains(search) || g.mId.contains(search)) r.add(g);
		r.mTotal = r.count();
		return r;
	}
	private void login(Conn c, bnLogin q) {
		brLogin r = r(q, new brLogin());
		boolean mng = "G".equals(q.mManagerType);
		Seed.User u = mng ? user(q.mID) : null;
		r.Result = mng ? u != null && checkLogin(q.mID, q.mPW)
				: d.office.id.equals(q.mID) && checkLogin(q.mID, q.mPW);
		c.login = r.Result;
		c.user = u;
		if (r.Result) {
			r.Name = d.office.name;
			r.Seq = d.office.seq;
			r.mOfcId = d.office.id;
			r.Time = now(true);
			if (mng) {
				r.mManagerType = "G";
				r.mManagerInfo = level(mgr(u.mSeq).level);
			}
		} else r.mCmmMsg = "아이디 또는 비밀번호가 맞지 않습니다.";
		c.send(r);
		if (r.Result) c.send(policy(0));
		if (r.Result) { brCfg g = new brCfg(); g.Items.addAll(d.cfg); c.send(g); }
		if (r.Result) { c.send(new brGsState(d.gsStates, true)); c.send(new brStConState(d.stStates, true)); }
	}

	// ---- the requests ----
	synchronized void handle(Conn c, bnData q) {
		mLast.put(q.getType(), q);
		if (q.getType() == bnType.ALIVE) {
			c.send(r(q, new brAlive(((bnAlive) q).mKey + (mBadAlive ? 2 : 1))));
			return;
		}
		if (q.getType() == bnType.LOGIN) {
			login(c, (bnLogin) q);
			return;
		}
		if (!c.login) return;
		switch (q.getType()) {
		case bnType.ORDLIST: {
			bnOrdList o = (bnOrdList) q;
			brOrdList r = r(q, new brOrdList(o.mPage, d.orders.size(), o.mSk));
			// newest first, as the board puts a new order on top
			for (int i = d.orders.size() - 1; i >= (o.mCpp > 0 ? Math.max(0, d.orders.size() - o.mCpp) : 0); i--) r.add(d.orders.get(i));
			c.send(r);
		} break;
		case bnType.STOREREG: {
			bnStoreReg o = (bnStoreReg) q;
			storeInf s = store(o.mId);
			String msg = empty(o.mId) || empty(o.mName) ? "아이디와 상호를 입력하세요."
					: !o.mModify && s != null ? "이미 사용중인 아이디입니다."
					: o.mModify && s == null ? "등록되지 않은 가맹점입니다." : null;
			if (msg == null) {
				String pw = s == null ? null : s.mPw;
				if (s == null) {
					s = new storeInf();
					s.mSeq = String.valueOf(next());
					s.mOfcSeq = d.office.seq;
					s.mEnable = true;
					d.stores.add(s);
				}
				copy(o, s);
				if (empty(o.mPw)) s.mPw = pw;
				s.mPayTblName = null;
				for (distPayTbl t : d.payTables) if (t.mSeq == s.mPayTbl) s.mPayTblName = t.mName;
				log(c, "STORE", (o.mModify ? "가맹점 수정 " : "가맹점 등록 ") + s.mName + "(" + s.mId + ")");
			}
			c.send(r(q, new brStoreReg(msg == null, o.mRegNo, msg, o.mModify)));
		} break;
		case bnType.STORELIST: {
			bnStoreList o = (bnStoreList) q;
			c.send(r(q, storeList(o.mPage, o.mPpay)));
		} break;
		case bnType.GSREG: {
			bnGsReg o = (bnGsReg) q;
			gsInf g = gs(o.mId);
			String msg = empty(o.mId) || empty(o.mName) ? "아이디와 이름을 입력하세요."
					: !o.mModify && g != null ? "이미 사용중인 아이디입니다."
					: o.mModify && g == null ? "등록되지 않은 기사입니다." : null;
			if (msg == null) {
				String pw = g == null ? null : g.mPw;
				if (g == null) {
					g = new gsInf();
					g.mSeq = next();
					d.drivers.add(g);
				}
				copy(o, g);
				if (empty(o.mPw)) g.mPw = pw;
				log(c, "GS", (o.mModify ? "기사 수정 " : "기사 등록 ") + g.mName + "(" + g.mId + ")");
			}
			c.send(r(q, new brGsReg(msg == null, o.mRegNo, msg, o.mId, o.mName, o.mModify)));
		} break;
		case bnType.GSLIST: {
			bnGsList o = (bnGsList) q;
			c.send(r(q, gsList(o.mPage, o.mSearch)));
		} break;
		case bnType.GSCHARGE: {
			bnGsCharge o = (bnGsCharge) q;
			gsInf g = gs(o.mId);
			if (g != null) {
				g.mRemain += o.mMoney;
				log(c, "CHARGE", "기사 충전 " + g.mName + " " + o.mMoney + (empty(o.mComment) ? "" : " " + o.mComment));
			}
			c.send(r(q, new brGsCharge(o.mId, o.mMoney, g != null, g == null ? "등록되지 않은 기사입니다." : null)));
			if (g != null) pushAll(gsList(1, null));
		} break;
		case bnType.MANINFO: {
			brManInf r = r(q, new brManInf(d.office.id, null));
			for (gsInf g : d.drivers) r.add(g);
			for (String sh : d.shares) {
				officeItem f = office(sh);
				if (f != null) r.addPtOffice(new bn.srv.com.bcOfficeInf(f.mSeq, f.mName));
			}
			c.send(r);
		} break;
		case bnType.NOTICEWRITE: {
			bnWriteNotice o = (bnWriteNotice) q;
			d.notices.add(o);
			log(c, "NOTICE", "공지 " + o.mType + (o.mAll ? " 전체" : " " + o.mTo) + " " + o.mMsg);
		} break;
		case bnType.GSASSIGN: {
			bnGsAssign o = (bnGsAssign) q;
			ordInf od = order(o.mSeq);
			gsInf g = gs(o.mCarrier);
			String msg = od == null ? "없는 오더입니다." : g == null ? "없는 기사입니다."
					: od.STATE == ordState.cancel || od.DONETIME != null ? "배차할 수 없는 오더입니다." : null;
			if (msg == null) {
				od.CRNO = g.mSeq;
				od.CRNAME = g.mName;
				od.ASSEQ = next();
				od.ASTIME = now(false);
				od.STATE = ordState.delivery;
				log(c, "ORDER", "배차 " + od.SEQ + " " + g.mName);
			}
			c.send(r(q, new brGsAssign(msg == null, o.mSeq, o.mCarrier, g == null ? o.mCrName : g.mName, msg, d.office.seq, d.office.name, true)));
			if (msg == null) pushAll(new brAssign(od));
		} break;
		case bnType.REGORDER: {
			bnRegOrder o = (bnRegOrder) q;
			storeInf s = storeBySeq(o.mStore);
			if (s == null || !s.mEnable) {
				c.send(r(q, new brRegOrder(false, 0, o.mAddrSeq, o.mAddr, o.mCnt, null, s == null ? "없는 가맹점입니다." : "오더 접수가 중지된 가맹점입니다.")));
				break;
			}
			ordInf od = new ordInf();
			od.SEQ = next();
			od.REG = now(false);
			od.FROM = s.mName; od.FROMSEQ = s.mSeq; od.FROMHP = s.mHp; od.FROMTEL = s.mTel; od.FROMADDR = s.mAddr;
			od.TO = o.mAddr;
			for (Seed.StAddrs a : d.storeAddrs)
				if (a.store.equals(s.mSeq)) for (storeAddr sa : a.items) if (o.mAddrSeq > 0 && sa.mSeq == o.mAddrSeq) od.TO = sa.mName;
			od.TOTEL = o.mTel; od.CNT = o.mCnt; od.PRICE = o.mPrice; od.CARD = o.mCard; od.PACK = o.mPack; od.MSG = o.mMsg;
			od.mOnPay = o.mOnPay; od.mGstLon = o.mGstLon; od.mGstLat = o.mGstLat;
			od.PAY = o.mDlPay > 0 ? (int) o.mDlPay : d.policy.mDefDlPay;
			od.mOfcSeq = d.office.seq; od.mOfcName = d.office.name;
			od.STATE = ordState.none;
			d.orders.add(od);
			log(c, "ORDER", "오더 등록 " + od.SEQ + " " + od.FROM + "->" + od.TO);
			c.send(r(q, new brRegOrder(true, od.SEQ, o.mAddrSeq, od.TO, od.CNT, od.REG, null)));
			pushAll(new brNew(od));
		} break;
		case bnType.STCHARGE: {
			bnStoreCharge o = (bnStoreCharge) q;
			storeInf s = store(o.mId);
			if (s != null) {
				s.mRemain += o.mMoney;
				log(c, "CHARGE", "가맹점 충전 " + s.mName + " " + o.mMoney + (empty(o.mComment) ? "" : " " + o.mComment));
			}
			c.send(r(q, new brStoreCharge(o.mId, o.mMoney, s != null, s == null ? "등록되지 않은 가맹점입니다." : null)));
			if (s != null) pushAll(storeList(1, false));
		} break;
		case bnType.POLICY: {
			copy(q, d.policy);
			log(c, "POLICY", "기본설정 변경");
			pushAll(policy(q.cliData));
		} break;
		case bnType.STORESTATE: {
			bnStoreState o = (bnStoreState) q;
			storeInf s = storeBySeq(o.mStSeq);
			if (s != null) {
				s.mEnable = o.mEnable;
				log(c, "STORE", "가맹점 " + s.mName + (s.mEnable ? " 접수 허용" : " 접수 차단"));
			}
			c.send(r(q, new brStoreState(s != null, o.mStSeq, o.mEnable, s == null ? "없는 가맹점입니다."
					: s.mName + (s.mEnable ? " 오더 접수를 허용했습니다." : " 오더 접수를 차단했습니다."))));
		} break;
		case bnType.ASKSHARE: {
			bnAskShare o = (bnAskShare) q;
			d.asks.add(o);
			log(c, "SHARE", "공유 요청 " + (o.mTo == null ? 0 : o.mTo.size()));
		} break;
		case bnType.ALLOWSHARE: {
			bnAllowShare o = (bnAllowShare) q;
			String other = d.office.seq.equals(o.mFrom) ? o.mTo : o.mFrom;
			if (o.mAllow && other != null && !d.shares.contains(other)) d.shares.add(other);
			log(c, "SHARE", "공유 " + (o.mAllow ? "승인 " : "거절 ") + other);
			c.send(r(q, new brAllowShare(o.mType, o.mFrom, o.mFromName, o.mTo, o.mToName, o.mAllow, null)));
		} break;
		case bnType.SHAREFIN: {
			bnShareFin o = (bnShareFin) q;
			if (o.mTo != null) for (String t : o.mTo) {
				d.shares.remove(t);
				log(c, "SHARE", "공유 종료 " + t);
				officeItem f = office(t);
				c.send(r(q, new brShareFin(d.office.seq, d.office.name, t, f == null ? null : f.mName)));
			}
		} break;
		case bnType.STOREADDR: {
			bnStoreAddr o = (bnStoreAddr) q;
			brStoreAddr r = r(q, new brStoreAddr());
			r.mResult = true;
			for (String st : o.mStore) {
				r.add(st);
				for (Seed.StAddrs a : d.storeAddrs) if (a.store.equals(st)) for (storeAddr sa : a.items) r.add(sa);
			}
			c.send(r);
		} break;
		case bnType.PW: {
			bnPw o = (bnPw) q;
			if (!empty(o.Pw)) {
				if (c.user == null) d.office.pw = o.Pw;
				else c.user.pw = o.Pw;
			}
			if (o.ChrPw != null) d.policy.mChrPw = o.ChrPw;
			log(c, "POLICY", "비밀번호 변경");
			c.send(policy(q.cliData));
		} break;
		case bnType.OFCSTATE: {
			bnOfcState o = (bnOfcState) q;
			if (o.mState != null && o.mState != officeState.none) d.policy.mOfcState = o.mState;
			d.policy.mOfcDelay = o.mOfcDelay;
			d.policy.mOfcDelayShare = o.mOthers;
			log(c, "POLICY", "배송상태 " + d.policy.mOfcState + " " + o.mOfcDelay + "분");
			pushAll(policy(q.cliData));
		} break;
		case bnType.ADDPAY: {
			bnAddPay o = (bnAddPay) q;
			ordInf od = order(o.mOrd);
			if (od != null) {
				od.PAY += o.mAdd;
				log(c, "ORDER", "배송비 추가 " + od.SEQ + " " + o.mAdd);
			}
		} break;
		case bnType.ZIPSEARCH: {
			String kw = ((bnZipSearch) q).mKwd;
			brZipSearch r = r(q, new brZipSearch());
			if (!empty(kw))
				for (gps.htong.aiItem a : d.addresses) {
					String z = a.mSido + " " + a.mGuGun + " " + a.mDong;
					if (z.contains(kw.trim()) && !r.mItems.contains(z)) r.add(z);
				}
			c.send(r);
		} break;
		case bnType.STOREAREA: {
			bnStoreArea o = (bnStoreArea) q;
			Seed.StArea a = null;
			for (Seed.StArea x : d.storeAreas) if (x.store.equals(o.mStore)) a = x;
			if (a == null) {
				a = new Seed.StArea();
				a.store = o.mStore;
				d.storeAreas.add(a);
			}
			if (o.mItems != null && o.mItems.size() > 0) {
				a.items.clear();
				for (String it : o.mItems) {
					String[] p = it.trim().split("\\s+");
					gpsAddr g = new gpsAddr();
					g.mSido = p[0];
					g.mGugun = p.length > 1 ? p[1] : null;
					g.mDong = p.length > 2 ? p[2] : null;
					a.items.add(g);
				}
				log(c, "STORE", "영업지역 변경 " + o.mStore);
			}
			brStoreArea r = r(q, new brStoreArea(o.mStore));
			for (gpsAddr g : a.items) r.add(g);
			c.send(r);
		} break;
		case bnType.DISTPAYGROUP: {
			brDistPayGroup r = r(q, new brDistPayGroup());
			for (distPayTbl t : d.payTables) r.add(t);
			c.send(r);
		} break;
		case bnType.HELPERLIST: {
			brHelper r = r(q, new brHelper());
			r.mOfc.add(office(d.office.seq));
			r.mOfc.addAll(d.offices);
			c.send(r);
		} break;
		case bnType.CALLSTOP: {
			bnCallStop o = (bnCallStop) q;
			d.policy.mCallStop = o.mStop;
			d.policy.mCallStopMsg = o.mMsg;
			d.policy.mCallStopShare = o.mShare;
			log(c, "POLICY", o.mStop ? "호출 중지" : "호출 허용");
			c.send(r(q, new brCallStop(o.mStop, o.mMsg, "success", null, o.mShare)));
			pushAll(policy(q.cliData));
		} break;
		case bnType.MANAGERLIST: {
			brManagerList r = r(q, new brManagerList(true, null, (bnManagerList) q));
			for (managerLevel l : d.levels) r.addLevel(l);
			for (Seed.User u : d.users) {
				r.addUser(new userInfo(u.mType, u.mSeq, u.mId, u.mName, u.mHp));
				Seed.Mgr m = mgr(u.mSeq);
				managerLevel l = m == null ? null : level(m.level);
				if (l != null) r.addManager(new managerInfo(u.mType, u.mSeq, u.mId, u.mHp, u.mName, l.mNo, l.mName, m.enable));
			}
			for (bn.srv.com.managerLogType t : d.logTypes) r.addType(t);
			c.send(r);
		} break;
		case bnType.MANAGERREG: {
			bnManagerReg o = (bnManagerReg) q;
			Seed.User u = null;
			for (Seed.User x : d.users) if (x.mSeq.equals(o.mUserSeq)) u = x;
			Seed.Mgr m = u == null ? null : mgr(u.mSeq);
			String msg = u == null ? "없는 사용자입니다." : !o.mDelete && level(o.mLevelNo) == null ? "없는 등급입니다." : null;
			if (msg == null && o.mDelete) {
				d.managers.remove(m);
				log(c, "MANAGER", "관리자 삭제 " + u.mName);
			} else if (msg == null) {
				if (m == null) {
					m = new Seed.Mgr();
					m.user = u.mSeq;
					d.managers.add(m);
				}
				m.level = o.mLevelNo;
				m.enable = o.mEnable;
				log(c, "MANAGER", "관리자 " + u.mName + " " + level(m.level).mName + (m.enable ? " 사용" : " 중지"));
			}
			c.send(r(q, new brManagerReg(msg == null, msg, o)));
		} break;
		case bnType.MANAGERLOG: {
			bnManagerLog o = (bnManagerLog) q;
			brManagerLog r = r(q, new brManagerLog(o, true, null));
			for (int i = 0; i < d.log.size(); i++) {
				managerLog l = d.log.get(i);
				String day = l.mTime.substring(0, 10);
				if ((empty(o.mStart) || day.compareTo(o.mStart) >= 0) && (empty(o.mEnd) || day.compareTo(o.mEnd) <= 0)
						&& (empty(o.mUserSeq) || o.mUserSeq.equals(l.mUserSeq)) && (empty(o.mUserType) || o.mUserType.equals(l.mUserType))
						&& (empty(o.mLogType) || o.mLogType.equals(d.logCodes.get(i))) && (empty(o.mSearch) || l.mLog.contains(o.mSearch)))
					r.add(l);
			}
			if (r.mItems == null) { r.mResult = false; r.mCmmMsg = "조회된 기록이 없습니다."; }
			c.send(r);
		} break;
		}
	}

	/** The settlement statistics (brEstm XML) of the orders registered within start..end (yyyy-MM-dd). */
	synchronized String estm(String start, String end) throws Exception {
		brEstm r = new brEstm(start, end, null);
		for (gsInf g : d.drivers) {
			estmInf3 e = new estmInf3();
			e.mName = g.mName;
			for (ordInf o : d.orders) if (o.CRNO == g.mSeq && in(o, start, end)) add(e, o, g.mCallExp);
			if (e.mTotal > 0) r.addGsEstm(e);
		}
		for (storeInf s : d.stores) {
			estmInf3 e = new estmInf3();
			e.mName = s.mName;
			for (ordInf o : d.orders) if (s.mSeq.equals(o.FROMSEQ) && in(o, start, end)) add(e, o, 0);
			if (e.mTotal > 0) r.addStoreEstm(e);
		}
		return r.toString();
	}
	private static boolean in(ordInf o, String start, String end) {
		String day = o.REG == null || o.REG.length() < 10 ? "" : o.REG.substring(0, 10);
		return day.compareTo(start) >= 0 && day.compareTo(end) <= 0;
	}
	/** One order into a row: total, done (assigned, not cancelled) with its pay and the driver's fee, or cancelled. */
	private static void add(estmInf3 e, ordInf o, int fee) {
		e.mTotal++;
		if (o.STATE == ordState.cancel) e.mCancel++;
		else if (o.CRNO > 0) {
			e.mAssign++;
			e.mMoney += o.PAY;
			e.mCrExp += fee;
		}
	}

	/** The address table entries matching a search (a lot number that is not found falls back to its dong). */
	synchronized List<gps.htong.aiItem> find(String sido, String gugun, String dong, String ja) {
		List<gps.htong.aiItem> r = new ArrayList<gps.htong.aiItem>();
		for (int pass = 0; pass < 2 && r.isEmpty(); pass++)
			for (gps.htong.aiItem a : d.addresses)
				if (is(sido, a.mSido) && is(gugun, a.mGuGun) && is(dong, a.mDong) && (pass == 1 || is(ja, a.mBunji))) r.add(a);
		return r;
	}
	private static boolean is(String want, String have) {
		return empty(want) || want.trim().equals(have);
	}
}
