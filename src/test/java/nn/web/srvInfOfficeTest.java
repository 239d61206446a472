/*
 * Checks that srvInfOffice.from parses the office's server-info XML into its fields. These are the
 * success flag, an optional message, and the nested srvinf block with address, port, version,
 * package and market links, and listen count. A success answer leaves the message null, while a
 * refusal still carries the server block.
 */
package nn.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class srvInfOfficeTest {
	@Test
	public void successAnswer() {
		srvInfOffice o = srvInfOffice.from("<srvInfOffice><suc>true</suc><srvinf><addr>127.0.0.1</addr><port>9000</port>"
				+ "<ver>1.0</ver><newpkg>http://updates.example/app.apk</newpkg><market>market://details?id=ttt.htong.mngr</market>"
				+ "<vercode>1</vercode><listencount>3</listencount></srvinf></srvInfOffice>");
		assertTrue(o.mSuc);
		assertNull(o.mMsg);
		assertEquals("127.0.0.1", o.mSrvInf.mAddr);
		// Numeric elements such as port and listencount come back as ints.
		assertEquals(9000, o.mSrvInf.mPort);
		assertEquals("1.0", o.mSrvInf.mVer);
		assertEquals("http://updates.example/app.apk", o.mSrvInf.mNewPkg);
		assertEquals("market://details?id=ttt.htong.mngr", o.mSrvInf.mMarket);
		assertEquals(3, o.mSrvInf.mListenCount);
	}

	@Test
	public void refusalWithMessage() {
		srvInfOffice o = srvInfOffice.from("<srvInfOffice><suc>false</suc><msg>사용이 중지된 지사입니다.</msg>"
				+ "<srvinf><addr>127.0.0.1</addr><port>9000</port></srvinf></srvInfOffice>");
		assertFalse(o.mSuc);
		assertEquals("사용이 중지된 지사입니다.", o.mMsg);
		assertEquals("127.0.0.1", o.mSrvInf.mAddr);
	}
}
