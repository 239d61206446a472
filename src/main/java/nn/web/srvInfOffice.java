/*
 * Maps the gate's XML reply onto public fields with Simple XML annotations. from parses the text
 * and returns null on any parse failure.
 */
package nn.web;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

/**
 * The gate's answer: whether the office may connect, an optional message, and the branch server
 * to use. Example:
 * &lt;srvInfOffice&gt;&lt;suc&gt;true&lt;/suc&gt;&lt;srvinf&gt;&lt;addr&gt;127.0.0.1&lt;/addr&gt;&lt;port&gt;9000&lt;/port&gt;&lt;ver&gt;1.0&lt;/ver&gt;
 * &lt;listencount&gt;1&lt;/listencount&gt;&lt;/srvinf&gt;&lt;/srvInfOffice&gt;
 */
@Root(name = "srvInfOffice")
public class srvInfOffice {
	/**
	 * All elements are optional. A missing one leaves false, null or 0.
	 */
	@Element(name = "suc", required = false)
	public boolean mSuc;
	@Element(name = "msg", required = false)
	public String mMsg;
	@Element(name = "srvinf", required = false)
	public srvInf mSrvInf;

	/**
	 * Branch server data; mListenCount consecutive ports from mPort listen.
	 */
	@Root(name = "srvinf")
	public static class srvInf {
		/**
		 * These are filled only when a srvinf element is present; otherwise mSrvInf stays null.
		 */
		@Element(name = "addr", required = false)
		public String mAddr;
		@Element(name = "port", required = false)
		public int mPort;
		@Element(name = "ver", required = false)
		public String mVer;
		@Element(name = "newpkg", required = false)
		public String mNewPkg;
		@Element(name = "market", required = false)
		public String mMarket;
		@Element(name = "vercode", required = false)
		public int mVerCode;
		/**
		 * With 0 no port range is given. The field keeps the default when the element is absent.
		 */
		@Element(name = "listencount", required = false)
		public int mListenCount;
	}

	/**
	 * Unknown elements are skipped. The app shows mMsg only when srvinf with addr is present too;
	 * without an addr it reports the server as unreachable.
	 * @return null when xml is not a srvInfOffice
	 */
	public static srvInfOffice from(String xml) {
		try {
			// The false argument turns off strict mode, which is what lets unknown elements pass.
			return new Persister().read(srvInfOffice.class, xml, false);
		} catch (Exception e) {
			return null;
		}
	}
}
