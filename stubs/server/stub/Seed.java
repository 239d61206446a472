package stub;

import bn.srv.bnAskShare;
import bn.srv.bnWriteNotice;
import bn.srv.brPolicy;
import bn.srv.com.managerLevel;
import bn.srv.com.managerLog;
import bn.srv.com.managerLogType;
import bn.srv.com.userInfo;
import gps.htong.aiItem;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nn.com.cfgItem;
import nn.com.distPayTbl;
import nn.com.gpsAddr;
import nn.com.gsInf;
import nn.com.gsState;
import nn.com.officeItem;
import nn.com.ordInf;
import nn.com.stConState;
import nn.com.storeAddr;
import nn.com.storeInf;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

/**
 * Part of the stand-in for the branch server that can't be had (BranchServer): its state, read
 * from seed.xml on the class path, then kept and changed in memory. Orders without REG are
 * registered "now" at load.
 */
@Root(name = "seed")
public class Seed {
	@Element public Office office;
	@Element public brPolicy policy;
	@ElementList public List<managerLevel> levels;
	@ElementList(entry = "user") public List<User> users;
	@ElementList(entry = "manager") public List<Mgr> managers;
	@ElementList public List<managerLogType> logTypes;
	@ElementList public List<storeInf> stores;
	@ElementList public List<gsInf> drivers;
	/** The drivers' and the stores' connection states (1056 / 1057, pushed after login). */
	@ElementList(required = false) public List<gsState> gsStates = new ArrayList<gsState>();
	@ElementList(required = false) public List<stConState> stStates = new ArrayList<stConState>();
	/** Where the drivers' phones last reported (1068 brCrLoc). */
	@ElementList(entry = "position", required = false) public List<Pos> positions = new ArrayList<Pos>();
	@ElementList(required = false) public List<ordInf> orders = new ArrayList<ordInf>();
	@ElementList(entry = "storeAddrs") public List<StAddrs> storeAddrs;
	@ElementList(entry = "storeArea") public List<StArea> storeAreas;
	@ElementList public List<distPayTbl> payTables;
	/** The other offices (the login office is answered from office). */
	@ElementList public List<officeItem> offices;
	/** Seqs of the offices sharing with this one. */
	@ElementList(entry = "share", required = false) public List<String> shares = new ArrayList<String>();
	/** The address table: the address search and the zip search answer from it. */
	@ElementList public List<aiItem> addresses;
	/** The office settings (1061 brCfg), pushed after login. */
	@ElementList(required = false) public List<cfgItem> cfg = new ArrayList<cfgItem>();

	public final List<bnWriteNotice> notices = new ArrayList<bnWriteNotice>();
	public final List<bnAskShare> asks = new ArrayList<bnAskShare>();
	/** The manager log; the log type code of each row sits in logCodes at the same index. */
	public final List<managerLog> log = new ArrayList<managerLog>();
	public final List<String> logCodes = new ArrayList<String>();

	public static class Office {
		@Attribute public String id, pw, seq, name;
		@Attribute(required = false) public String hp, tel, addr;
	}
	/** An account that may log in as a manager (mManagerType "G") once it is a manager. */
	public static class User extends userInfo {
		@Attribute public String pw;
	}
	public static class Mgr {
		@Attribute public String user, level;
		@Attribute public boolean enable;
	}
	/** A driver's position: gs = gsInf.mSeq, on = on duty. */
	public static class Pos {
		@Attribute public int gs;
		@Attribute public double lon, lat;
		@Attribute public boolean on;
	}
	/** The destination addresses of one store. */
	public static class StAddrs {
		@Attribute public String store;
		@ElementList(inline = true, required = false) public List<storeAddr> items = new ArrayList<storeAddr>();
	}
	/** The operating area of one store. */
	public static class StArea {
		@Attribute public String store;
		@ElementList(inline = true, required = false) public List<gpsAddr> items = new ArrayList<gpsAddr>();
	}

	public static Seed load() throws Exception {
		InputStream in = Seed.class.getResourceAsStream("seed.xml");
		try {
			Seed d = new Persister().read(Seed.class, in);
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			for (ordInf o : d.orders) {
				if (o.REG == null) o.REG = now;
				if (o.CRNO > 0 && o.ASTIME == null) o.ASTIME = now;
			}
			return d;
		} finally {
			in.close();
		}
	}
}
