/*
 * Drives the manager app from a logged-in Main through its store, driver and notice screens under
 * Robolectric, and checks both what the screens show and what the BranchServer stub stored. setUp
 * takes the shared stub server and its Seed before starting a fresh Host, so tests can compare
 * screens with srv and d. Each step types into views or clicks them, then waits with Host.pump
 * until the expected activity or dialog is on top. Host.pump also opens the activities the app
 * starts and hands results back to their starters. The private helpers at the end are the only way
 * the tests reach screens and dialogs, and open and dialog fail the test on timeout instead of
 * returning null.
 */
package ttt.htong.mngr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import bn.srv.bnWriteNotice;
import bn.srv.brGsReg;
import bn.srv.com.managerAction;
import bn.srv.com.managerLevel;

import host.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nn.com.entType;
import nn.com.gpsAddr;
import nn.com.gsInf;
import nn.com.storeInf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.BranchServer;
import stub.Seed;

/** Jobs 5, 6, 12-22: stores, drivers and notices, from Main through the real service and the stubs. */
@RunWith(RobolectricTestRunner.class)
public class StoreDriverJobsTest {
    /** GsRegAcitivity's required fields, in the order reg() checks them. */
    private static final int[] GS_FIELDS = { R.id.gsreg_id, R.id.gsreg_pw, R.id.gsreg_name, R.id.gsreg_hp1, R.id.gsreg_hp2, R.id.gsreg_hp3, R.id.gsreg_pay };

    private Host h;
    private BranchServer srv;
    /**
     * The stub server's own data: tests read stored stores, drivers, notices and areas from it
     * after an action to see what the request changed.
     */
    private Seed d;

    @Before
    public void setUp() throws Exception {
        srv = Host.stubs().server();
        d = srv.data();
        h = new Host();
        h.start();
        // loginAndLoad waits until Main lists orders, stores and drivers, so every test starts on
        // Main with all three lists filled.
        assertTrue(h.loginAndLoad(d.office.id, d.office.pw, false));
    }

    @After
    public void tearDown() {
        h.stop();
    }

    @Test
    public void storesAreListedAndSearchedDriversListedWithTheirDepositAndDialled() {
        EditText q = (EditText) h.main.findViewById(R.id.main_edit_store_search);
        // No search button is pressed: the list is read right after setText, so the filter follows
        // the box's text alone, matching 피자나라 but not 한솥도시락 here.
        q.setText("피자");
        List<String> st = h.rows(R.id.main_list_store);
        assertTrue(Host.row(st, "피자나라") != null && Host.row(st, "한솥도시락") == null);
        ((Spinner) h.main.findViewById(R.id.main_spn_store_search)).setSelection(1);   // by payer
        q.setText("가맹점");
        st = h.rows(R.id.main_list_store);
        assertTrue(Host.row(st, "한솥도시락") != null && Host.row(st, "피자나라") == null);
        // An empty query must bring back every seeded store, so clearing the box removes the
        // filter rather than matching nothing.
        q.setText("");
        assertEquals(d.stores.size(), h.rows(R.id.main_list_store).size());
        // a recycled row keeps nothing of the store bound before: not the state mark for a store with
        // no login state yet, not the name for a store of another office
        storeInf fresh = new storeInf(), other = new storeInf();
        fresh.mSeq = "9";
        other.mSeq = "8";
        other.mOfcSeq = "2";
        other.mName = "타지사상점";
        ListView ls = (ListView) h.main.findViewById(R.id.main_list_store);
        StoreListAdaptor ad = new StoreListAdaptor(h.main, R.layout.main_store_row, new ArrayList<storeInf>(Arrays.asList(Global.Data.getStore("1"), fresh, other)));
        // Store "1" is bound first so the row's state image and name are filled; the rebinds below
        // then prove the adapter clears them rather than leaving the old values.
        View row = ad.getView(0, null, ls);
        assertNull(((ImageView) ad.getView(1, row, ls).findViewById(R.id.img_st_state)).getDrawable());
        // The row is bound to store "1" again right before "other", so the name is freshly set
        // when the store of another office must blank it.
        assertEquals("", ((TextView) ad.getView(2, ad.getView(0, row, ls), ls).findViewById(R.id.txt_store_name)).getText().toString());

        List<String> gs = h.rows(R.id.main_list_gs);
        // The expected balance text uses the app's own formatter, so this checks that each driver
        // row carries its balance, not the money format.
        for (gsInf g : d.drivers) assertTrue(g.mName, Host.row(gs, g.mName).contains(Global.Util.toMoney(g.mRemain) + "원"));
        ListView lv = (ListView) h.main.findViewById(R.id.main_list_gs);
        // nor does a recycled driver row keep the state mark of the driver bound before
        gsInf unknown = new gsInf();
        unknown.mSeq = 9;
        GsListAdaptor ga = new GsListAdaptor(h.main, R.layout.main_gs_row, new ArrayList<gsInf>(Arrays.asList(Global.Data.Gs.get(0), unknown)));
        View g0 = ga.getView(0, null, lv);
        // Driver 0 must have a state mark, otherwise the null check on the rebound row below would
        // prove nothing.
        assertNotNull(((ImageView) g0.findViewById(R.id.img_gs_state)).getDrawable());
        assertNull(((ImageView) ga.getView(1, g0, lv).findViewById(R.id.img_gs_state)).getDrawable());
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.txt_gs_tel).performClick();
        // Read straight from the shadow before any pump, because Host.step would take this intent
        // off the queue and drop it for having no component.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Global.Data.Gs.get(0).mHp, dial.getDataString());
    }

    @Test
    public void viewAStoreThenBlockAndUnblockItsOrders() {
        // s is the server's record itself, so its mEnable shows whether the block reached the
        // server.
        storeInf s = srv.store("st02");
        StoreInfAcitivity a = openStore("st02");
        assertEquals(s.mName, Host.text(a, R.id.txt_store_name));
        assertEquals("정상", Host.text(a, R.id.txt_store_state));
        click(a, R.id.oid_btn_disable);
        // The first dialog asks for confirmation; only after it comes the result message, which
        // must also be dismissed.
        ok(ShadowAlertDialog.getLatestAlertDialog());
        ok(dialog(s.mName + " 오더 접수를 차단했습니다."));
        assertFalse(s.mEnable);
        // The screen is reopened so the state is read again; the same button now lifts the block,
        // turning 금지 back to 정상.
        a = openStore("st02");
        assertEquals("금지", Host.text(a, R.id.txt_store_state));
        click(a, R.id.oid_btn_disable);
        ok(ShadowAlertDialog.getLatestAlertDialog());
        ok(dialog(s.mName + " 오더 접수를 허용했습니다."));
        assertTrue(s.mEnable);
        assertTrue(h.pump(() -> h.top() == h.main, 5000));
    }

    @Test
    public void registerAStoreWithItsMapLocationThenEditItKeepingItsMonthPay() {
        menu(0);
        StoreRegActivity r = open(StoreRegActivity.class);
        type(r, R.id.srEditStoreName, "팔번분식");
        type(r, R.id.srEditId, "st81");
        type(r, R.id.srEditPw, "8181");
        // The phone is typed in three parts and stored joined with hyphens, as 02 555 0081 becomes
        // "02-555-0081" below.
        type(r, R.id.srEditTel, "02");
        type(r, R.id.srEditTel21, "555");
        type(r, R.id.srEditTel3, "0081");
        type(r, R.id.txtStorePayer, "본사");
        type(r, R.id.srMonthPay, "1000");
        click(r, R.id.btnGpsAddr);
        StoreAddrActivity a = open(StoreAddrActivity.class);
        type(a, R.id.saTxtSearch, "역삼");
        click(a, R.id.saBtnSearch);
        ListView zip = (ListView) a.findViewById(R.id.saLstZip);
        // The search answers on another thread, so the test pumps until exactly one zip hit is
        // listed.
        assertTrue(h.pump(() -> zip.getAdapter().getCount() == 1, 10000));
        tap(zip, 0);
        type(a, R.id.saEditBunji, "45-6");
        click(a, R.id.saBtnOk);
        // The address screen finishes and Host.step hands its result back, so the registration
        // screen is on top again with the address filled.
        assertTrue(h.pump(() -> h.top() == r, 10000));
        assertEquals("서울특별시 강남구 역삼동 45-6", Host.text(r, R.id.txtGpsAddr));
        click(r, R.id.srBtnOk);
        // Both conditions are awaited because the store list reloads only after the server answers
        // the registration.
        assertTrue(h.pump(() -> h.top() == h.main && Host.row(h.rows(R.id.main_list_store), "팔번분식") != null, 10000));
        String row = Host.row(h.rows(R.id.main_list_store), "팔번분식");
        assertTrue(row, row.contains("st81") && row.contains("본사"));
        storeInf s = srv.store("st81");
        assertEquals("02-555-0081", s.mTel);
        // The picked area and the typed bunji are stored apart: "서울특별시 강남구 역삼동" in mGpsAddr1 and
        // "45-6" in mGpsAddr2.
        assertEquals("서울특별시 강남구 역삼동", s.mGpsAddr1);
        assertEquals("45-6", s.mGpsAddr2);
        // The coordinates come from geocoding the address through the daum stub, which searches
        // the project's own address data, so they are what that search holds for this area.
        assertEquals(127.0331, s.mLon, 1e-9);
        assertEquals(37.4995, s.mLat, 1e-9);

        click(openStore("st81"), R.id.oid_btn_edit);
        StoreRegActivity e = open(StoreRegActivity.class);
        // The edit screen shows the stored 1000 as "1,000", and saving that formatted text must
        // still store 1000, as checked at the end.
        assertEquals("1,000", Host.text(e, R.id.srMonthPay));
        type(e, R.id.txtStorePayer, "지사");
        click(e, R.id.srBtnOk);
        assertTrue(h.pump(() -> h.top() == h.main && Host.row(h.rows(R.id.main_list_store), "팔번분식").contains("지사"), 10000));
        assertEquals("지사", s.mPayer);
        assertEquals(1000, s.mMonthPay);
    }

    @Test
    public void aStoreIdAlreadyTakenIsRefusedWithTheServersMessage() {
        menu(0);
        StoreRegActivity r = open(StoreRegActivity.class);
        type(r, R.id.srEditStoreName, "중복상점");
        // st01 is a seeded store id; only name, id and pw are filled, yet the request reaches the
        // server, whose refusal text is shown as is.
        type(r, R.id.srEditId, "st01");
        type(r, R.id.srEditPw, "1");
        click(r, R.id.srBtnOk);
        ok(dialog("이미 사용중인 아이디입니다."));
        assertTrue(h.pump(() -> h.top() == h.main, 5000));
        // The seeded store keeps its own name, so the refused registration changed nothing on the
        // server.
        assertFalse("중복상점".equals(srv.store("st01").mName));
    }

    @Test
    public void editAStoresOperatingArea() {
        storeInf s = srv.store("st01");
        StoreInfAcitivity i = openStore("st01");
        assertEquals(View.VISIBLE, i.findViewById(R.id.btn_store_storeaddr).getVisibility());
        click(i, R.id.btn_store_storeaddr);
        StoreAddrEdit e = open(StoreAddrEdit.class);
        ListView cur = (ListView) e.findViewById(R.id.saeLstStoreAddr), found = (ListView) e.findViewById(R.id.saeLstSearch);
        // st01 starts with two operating areas, loaded after the screen opens, hence the wait.
        assertTrue(h.pump(() -> cur.getAdapter().getCount() == 2, 10000));
        type(e, R.id.saeEditKw, "서초");
        click(e, R.id.saeBtnSearch);
        assertTrue(h.pump(() -> found.getAdapter().getCount() == 1, 10000));
        tap(found, 0);
        click(e, R.id.saeBtnAdd);
        click(e, R.id.saeBtnOk);
        // areas() looks the store up by mSeq, not by login id; the added area is appended as the
        // third and last.
        assertTrue(h.pump(() -> areas(s.mSeq).size() == 3, 10000));
        assertEquals("서초동", areas(s.mSeq).get(2).mDong);
    }

    @Test
    public void chargeAStoreAndADriverAndTheListsShowTheNewBalance() {
        storeInf s = srv.store("st02");
        // The balance is taken before charging, so the expected row text is the old balance plus
        // 5000.
        int sr = s.mRemain;
        click(openStore("st02"), R.id.oid_btn_charge);
        charge(5000);
        assertTrue(h.pump(() -> h.top() == h.main
                && Host.row(h.rows(R.id.main_list_store), s.mName).contains(Global.Util.toMoney(sr + 5000) + "원"), 10000));
        gsInf g = srv.gs("gs02");
        int gr = g.mRemain;
        click(openGs("gs02"), R.id.btn_gs_charge);
        click(open(ChargeActivity.class), R.id.btn_charge_ok);    // no amount: asked for one, OK usable again
        // The prompt is left open: the charge screen stays on top, so charge() below types into
        // the same screen.
        dialog("충전 금액을 입력해 주세요.");
        assertTrue(open(ChargeActivity.class).findViewById(R.id.btn_charge_ok).isEnabled());
        charge(3000);
        assertTrue(h.pump(() -> h.top() == h.main
                && Host.row(h.rows(R.id.main_list_gs), g.mName).contains(Global.Util.toMoney(gr + 3000) + "원"), 10000));
    }

    @Test
    public void openTheStoreAppAsThatStore() {
        storeInf s = srv.store("st01");
        ComponentName app = new ComponentName("ttt.htong.store", "ttt.htong.store.LoginActivity");
        // Registers that activity of the store app with the shadow package manager, so the app
        // sees it as present when it starts it.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(app);
        click(openStore("st01"), R.id.oid_btn_login);
        // Read before any pump, since Host cannot load that activity's class and would drop the
        // intent.
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(app, i.getComponent());
        assertEquals(s.mId, i.getStringExtra("ID"));
        assertEquals(s.mPw, i.getStringExtra("PW"));
    }

    @Test
    public void registerADriverThenViewAndEditIt() throws Exception {
        menu(1);
        GsRegAcitivity r = open(GsRegAcitivity.class);
        // Values in GS_FIELDS order: id, password, name, three phone parts and the call fee 600.
        String[] val = { "gs81", "8181", "팔기사", "010", "3000", "0081", "600" };
        for (int i = 0; i < GS_FIELDS.length; i++) type(r, GS_FIELDS[i], val[i]);
        click(r, R.id.gsreg_ok);
        assertTrue(h.pump(() -> h.top() == h.main && Host.row(h.rows(R.id.main_list_gs), "팔기사") != null, 10000));
        String row = Host.row(h.rows(R.id.main_list_gs), "팔기사");
        // A new driver's balance shows as "0원", and the phone parts are joined with hyphens.
        assertTrue(row, row.contains("gs81") && row.contains("010-3000-0081") && row.contains("0원"));

        GsInfActivity v = openGs("gs81");
        assertEquals("팔기사", Host.text(v, R.id.txt_gs_name));
        // The view shows the fee with "원", while the edit field below holds the bare number.
        assertEquals("600원", Host.text(v, R.id.txt_gs_callfee));
        click(v, R.id.btn_gs_edit);
        GsRegAcitivity e = open(GsRegAcitivity.class);
        assertEquals("600", Host.text(e, R.id.gsreg_pay));
        type(e, R.id.gsreg_pay, "700");
        click(e, R.id.gsreg_ok);
        assertTrue(h.pump(() -> h.top() == h.main && srv.gs("gs81").mCallExp == 700, 10000));
        // The password was not retyped on edit, yet it stays "8181" on the server.
        assertEquals("8181", srv.gs("gs81").mPw);

        // a reply posted from another thread just before the screen is destroyed is dropped
        ActivityController<GsRegAcitivity> c = Robolectric.buildActivity(GsRegAcitivity.class).setup();
        // doHandle is static and called from a plain thread, so its reply is posted to the main
        // looper and delivered only when the pump below runs, after the screen is destroyed; the
        // test passes if nothing throws.
        Thread t = new Thread(() -> GsRegAcitivity.doHandle(new brGsReg(true, "", "", "gs81", "팔기사", true)));
        t.start();
        t.join();
        c.pause().stop().destroy();
        // With 0 ms, pump still idles the looper at least once, because its time check comes after
        // the idle.
        h.pump(() -> false, 0);
    }

    @Test
    public void aLevelThatHidesTheMoneyRegistersADriverWithoutPay() {
        managerLevel lv = new managerLevel("2", "일반관리", false);
        lv.addAction(new managerAction("금액 숨김", "HIDE", "HIDE_REGMONEY"));
        // Set on Global.Login after login, so the hiding level applies to the next registration
        // screen.
        Global.Login.ManagerLevel = lv;
        Global.Login.ManagerType = "G";
        menu(1);
        GsRegAcitivity r = open(GsRegAcitivity.class);
        // Only six values: the pay field is left empty, and the driver must still be registered.
        String[] val = { "gs82", "8282", "구기사", "010", "3000", "0082" };
        for (int i = 0; i < val.length; i++) type(r, GS_FIELDS[i], val[i]);
        click(r, R.id.gsreg_ok);
        assertTrue(h.pump(() -> h.top() == h.main && srv.gs("gs82") != null, 10000));
    }

    @Test
    public void aDriverRegistrationWithAnEmptyIdPasswordNamePhoneOrPayIsStopped() {
        menu(1);
        GsRegAcitivity r = open(GsRegAcitivity.class);
        // Messages in GS_FIELDS order; the three phone parts share one message.
        String[] msg = { "아이디을", "비밀번호을", "기사명을", "휴대전화를", "휴대전화를", "휴대전화를", "콜비를" };
        for (int i = 0; i < GS_FIELDS.length; i++) {
            click(r, R.id.gsreg_ok);
            assertEquals(msg[i] + " 입력하지 않았습니다.", message(ShadowAlertDialog.getLatestAlertDialog()));
            // Filling field i with "9" after its message makes the next click stop at field i+1,
            // so the loop checks that reg() tests the fields in this order.
            type(r, GS_FIELDS[i], "9");
        }
    }

    @Test
    public void sendNoticesToAllOrSomeStoresAndDrivers() {
        // Menu item 2 writes to stores and 3 to drivers; a null pick sends to all, so mAll is set
        // and no ids are listed.
        bnWriteNotice n = notice(2, null, "전체 상점 공지");
        assertTrue(n.mType == entType.store && n.mAll && "전체 상점 공지".equals(n.mMsg));
        n = notice(2, srv.store("st02").mName, "선택 상점 공지");
        assertTrue(n.mType == entType.store && !n.mAll && n.mTo.equals(Arrays.asList("st02")));
        n = notice(3, null, "전체 기사 공지");
        assertTrue(n.mType == entType.gs && n.mAll);
        n = notice(3, srv.gs("gs02").mName, "선택 기사 공지");
        assertTrue(n.mType == entType.gs && !n.mAll && n.mTo.equals(Arrays.asList("gs02")));
    }

    /** Main's menu item (0..12); pick is the name to check in the picker, or null for all. */
    private bnWriteNotice notice(int item, String pick, String msg) {
        // The count before sending: once the list grows, the new notice sits at index n.
        int n = d.notices.size();
        menu(item);
        noticeDlg a = open(noticeDlg.class);
        if (pick != null) {
            ((RadioButton) a.findViewById(R.id.noticedlg_rd_select)).setChecked(true);
            NoticeItemActivity p = open(NoticeItemActivity.class);
            ListView lv = (ListView) p.findViewById(R.id.notice_item_list);
            // Each row is built fresh with getView; a box checked on such a view must still count,
            // which the label check after the picker closes confirms.
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                View v = lv.getAdapter().getView(i, null, lv);
                if (pick.equals(((TextView) v.findViewById(R.id.notice_item_name)).getText().toString()))
                    ((CheckBox) v.findViewById(R.id.notice_item_chk)).setChecked(true);
            }
            click(p, R.id.notice_item_btn_ok);
            // The picker finishes and Host.step hands its result back, putting the notice screen
            // on top again.
            assertTrue(h.pump(() -> h.top() == a, 5000));
            assertEquals(pick, Host.text(a, R.id.noticedlg_item_select));
        }
        type(a, R.id.not_txt_cnt, msg);
        click(a, R.id.not_btn_ok);
        assertTrue(h.pump(() -> h.top() == h.main && d.notices.size() > n, 10000));
        return d.notices.get(n);
    }

    /** Types the amount on the charge screen and confirms with the charge password. */
    private void charge(int money) {
        ChargeActivity c = open(ChargeActivity.class);
        type(c, R.id.edit_charge_money, String.valueOf(money));
        click(c, R.id.btn_charge_ok);
        AlertDialog pw = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(pw).getView()).setText(Global.Login.ChrPw);
        ok(pw);
    }

    private List<gpsAddr> areas(String storeSeq) {
        // null when the seed lists no areas for that store seq.
        for (Seed.StArea a : d.storeAreas) if (a.store.equals(storeSeq)) return a.items;
        return null;
    }

    private StoreInfAcitivity openStore(String id) {
        assertTrue(h.pump(() -> h.top() == h.main, 5000));
        // The list position is taken from Global.Data.Store, so this holds only while Main's list
        // shows that list unfiltered and in the same order.
        for (int i = 0; i < Global.Data.Store.size(); i++)
            if (id.equals(Global.Data.Store.get(i).mId)) tap((ListView) h.main.findViewById(R.id.main_list_store), i);
        return open(StoreInfAcitivity.class);
    }

    private GsInfActivity openGs(String id) {
        assertTrue(h.pump(() -> h.top() == h.main, 5000));
        for (int i = 0; i < Global.Data.Gs.size(); i++)
            if (id.equals(Global.Data.Gs.get(i).mId)) tap((ListView) h.main.findViewById(R.id.main_list_gs), i);
        return open(GsInfActivity.class);
    }

    private <T extends Activity> T open(Class<T> cls) {
        // Fails with the class name if that activity is not on top within 10 s.
        assertTrue(cls.getSimpleName(), h.pump(() -> cls.isInstance(h.top()), 10000));
        return cls.cast(h.top());
    }

    /** Waits for a dialog showing msg. */
    private AlertDialog dialog(String msg) {
        assertTrue(msg, h.pump(() -> {
            AlertDialog dl = ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing dialog with exactly msg counts, so an older dialog still held by the
            // shadow is not taken.
            return dl != null && dl.isShowing() && msg.equals(message(dl));
        }, 10000));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dl) {
        // String.valueOf gives "null" for a dialog without a message instead of throwing.
        return String.valueOf(shadowOf(dl).getMessage());
    }

    private void ok(AlertDialog dl) {
        assertNotNull(dl);
        dl.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One pump runs what the click posted and lets finished screens close.
        h.pump(() -> false, 0);
    }

    private void menu(int item) {
        // The number becomes the menu item's id, which Main's handler receives as the selected
        // item.
        h.main.onOptionsItemSelected(new RoboMenuItem(item));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void tap(ListView lv, int i) {
        // The row view is built fresh, and both the position and the id passed are i.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }
}
