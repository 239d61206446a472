/*
 * Exercises helpers on Global directly, without Robolectric: number formatting and parsing, plain
 * or hidden text files, applying a branch policy, manager-level hiding and per-carrier order
 * counts. Global's fields are static and shared by every test in the JVM. reset therefore clears
 * the order list and the manager login after each test, and each test sets only the state it
 * reads.
 */
package ttt.htong.mngr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import bn.srv.brPolicy;
import bn.srv.com.managerAction;
import bn.srv.com.managerLevel;

import nn.com.officeState;
import nn.com.ordInf;
import nn.com.ordState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GlobalTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void reset() {
		// Without this, orders added here would be counted in another test's carrier totals.
		Global.Data.Ord.clear();
		Global.Login.ManagerType = null;
		Global.Login.ManagerLevel = null;
	}

	// --- Util: numbers

	@Test
	public void toIntReadsToMoneyBackAndGarbageAsZero() {
		assertEquals("1,000", Global.Util.toMoney(1000));
		// toInt must accept the grouping commas toMoney adds: 1,234,567 parses back to 1234567.
		assertEquals(1234567, Global.Util.toInt(Global.Util.toMoney(1234567)));
		// Empty, non-numeric and null input all give 0 rather than throwing.
		assertEquals(0, Global.Util.toInt(""));
		assertEquals(0, Global.Util.toInt("abc"));
		assertEquals(0, Global.Util.toInt(null));
	}

	@Test
	public void toMoneyGroupsNegatives() {
		assertEquals("-3,000", Global.Util.toMoney(-3000));
	}

	// --- Util: files

	@Test
	public void fileTextRoundTripsPerFlag() throws Exception {
		String plain = tmp.getRoot() + "/plain", hidden = tmp.getRoot() + "/hidden";
		Global.Util.saveFileText(plain, "<a>아이디</a>", false);
		// The last flag chooses the hidden form. Reading must pass the same flag to get the text
		// back.
		Global.Util.saveFileText(hidden, "secret1", true);
		assertEquals("<a>아이디</a>", Global.Util.readFileText(plain, false));
		assertEquals("secret1", Global.Util.readFileText(hidden, true));
		// the id/pw files do not hold the text as it is
		assertFalse(new String(Files.readAllBytes(new File(hidden).toPath()), "UTF-8").contains("secret1"));
		// A missing file reads as null.
		assertNull(Global.Util.readFileText(tmp.getRoot() + "/none", true));
	}

	// --- Policy

	@Test
	public void policyApplySetsChargePassword() {
		// Cleared first, so the assertion shows that apply wrote it.
		Global.Login.ChrPw = null;
		// The first argument lands in Policy.Start and the 4321 text in Login.ChrPw, as the
		// asserts below check.
		Global.Policy.apply(new brPolicy(510, 1440, 1320, officeState.delay, 10, false, 0, 0, "4321", false, null, 0, false, false));
		assertEquals("4321", Global.Login.ChrPw);
		assertEquals(510, Global.Policy.Start);
		assertEquals(officeState.delay, Global.Policy.OfcState);
	}

	// --- Manager

	@Test
	public void managerLevelHidesItsCodesOnly() {
		managerLevel lv = new managerLevel("1", "staff", false);
		lv.addAction(new managerAction("잔액", "H", "HIDE_GSREMAIN"));
		lv.addAction(new managerAction("금액", "H", "HIDE_MONEY"));
		Global.Login.ManagerLevel = lv;
		// Both a level and a manager type are set here. With a null type, as in the next test,
		// nothing is hidden even though the level holds the same action.
		Global.Login.ManagerType = "G";
		assertTrue(Global.Manager.isHide("HIDE_GSREMAIN"));
		assertTrue(Global.Manager.hideMoney());
		// Only codes added to the level count: HIDE_CHANGEPW was never added, and the charge check
		// is false as well.
		assertFalse(Global.Manager.isHide("HIDE_CHANGEPW"));
		assertFalse(Global.Manager.hideCharge());
	}

	@Test
	public void normalLoginHidesNothing() {
		managerLevel lv = new managerLevel("1", "staff", true);
		lv.addAction(new managerAction("잔액", "H", "HIDE_GSREMAIN"));
		Global.Login.ManagerLevel = lv;
		Global.Login.ManagerType = null;
		assertFalse(Global.Manager.isHide("HIDE_GSREMAIN"));
		assertFalse(Global.Manager.hideMoney());
	}

	// --- Data

	private static ordInf ord(int seq, int crno, String done, ordState st) {
		// Only the fields the counting helpers read are set.
		ordInf o = new ordInf();
		o.SEQ = seq;
		o.CRNO = crno;
		o.DONETIME = done;
		o.STATE = st;
		return o;
	}

	@Test
	public void carrierCountsSplitOpenAndDoneOrders() {
		// Carrier 7 gets two open deliveries (null and empty done time), one completed and one
		// cancelled order. Carrier 8 gets one delivery.
		Global.Data.Ord.add(ord(1, 7, null, ordState.delivery));
		Global.Data.Ord.add(ord(2, 7, "", ordState.delivery));
		Global.Data.Ord.add(ord(3, 7, "2024-01-01 10:30:00", ordState.complete));
		Global.Data.Ord.add(ord(4, 7, null, ordState.cancel));
		Global.Data.Ord.add(ord(5, 8, null, ordState.delivery));
		// The open count is 2: an empty DONETIME counts like null, and the cancelled order counts
		// as neither open nor done.
		assertEquals(2, Global.Data.getAssignCount(7));
		assertEquals(1, Global.Data.getDoneCount(7));
		assertEquals(2, Global.Data.getGsAssign(7).size());
		assertEquals(5, Global.Data.getGsAssign(8).get(0).SEQ);
		// A carrier with no orders gets null from getGsAssign but 0 from getAssignCount.
		assertNull(Global.Data.getGsAssign(9));
		assertEquals(0, Global.Data.getAssignCount(9));
	}
}
