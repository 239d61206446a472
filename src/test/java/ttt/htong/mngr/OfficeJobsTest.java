/*
 * Drives the office screens reached from Main's menu against the shared stub branch server. These
 * cover office state and call stop, policy options and password, sharing with other offices,
 * managers and their log, settlement statistics, preferences and the update notes page. Each test
 * logs in, opens a screen by options-menu id with open, acts on its views and confirms dialogs
 * with confirm. It then pumps the looper until both the stub's data and the Global mirrors show
 * the change. The stub and its Seed live for the whole JVM, so setUp snapshots the policy,
 * password, managers and shares, and tearDown restores them under the server's lock and resets
 * Global.Pref.
 */
package ttt.htong.mngr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.DialogPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import bn.srv.bnData;
import bn.srv.brPolicy;
import bn.srv.com.managerLog;

import host.Host;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nn.com.ordInf;
import nn.com.ordState;
import nn.util.ui.itemSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.simpleframework.xml.core.Persister;

import stub.BranchServer;
import stub.Seed;
import ttt.htong.mngr.pref.prefInfo;
import ttt.htong.webactivity.UpdateViewActivity;

/** Jobs 23-35: office settings, sharing, managers, settlements, preferences and update notes, from Main against the stubs. */
@RunWith(RobolectricTestRunner.class)
public class OfficeJobsTest {
    private Host h;
    private BranchServer s;
    private Seed d;
    private String mPolicy, mPw;
    /**
     * Snapshots of each seeded manager as user, level and enable text, rebuilt into Seed.Mgr
     * objects in tearDown. Copies are kept because tests change the live objects.
     */
    private final List<String[]> mMgrs = new ArrayList<String[]>();
    private final List<String> mShares = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        s = Host.stubs().server();
        d = s.data();
        // The policy is kept as its serialised text, so tearDown reads back a fresh copy that
        // later edits to the live object cannot touch.
        mPolicy = d.policy.toString();
        mPw = d.office.pw;
        for (Seed.Mgr m : d.managers) mMgrs.add(new String[] { m.user, m.level, String.valueOf(m.enable) });
        mShares.addAll(d.shares);
        h = new Host();
        h.start();
    }

    @After
    public void tearDown() throws Exception {
        // The host stops first, so no screen is still sending requests while the data is put back.
        h.stop();
        // the stub is shared by every test of this JVM: put back what these tests changed
        synchronized (s) {
            // Persister is Simple XML's reader, and false turns off strict parsing.
            d.policy = new Persister().read(brPolicy.class, mPolicy, false);
            d.office.pw = mPw;
            d.managers.clear();
            for (String[] m : mMgrs) {
                Seed.Mgr g = new Seed.Mgr();
                g.user = m[0]; g.level = m[1]; g.enable = Boolean.parseBoolean(m[2]);
                d.managers.add(g);
            }
            d.shares.clear();
            d.shares.addAll(mShares);
        }
        // The preference test changes Global.Pref, and a fresh prefInfo keeps those settings out
        // of later tests.
        Global.Pref = new prefInfo();
    }

    // ---- job 23/24: office state and call stop ----
    @Test
    public void officeStateSetsTheDelayAndCallStopAndTheScreenShowsThem() {
        login();
        // Menu item 4 opens the office state screen, and open waits until it is on top.
        OfficeStateActivity a = open(4, OfficeStateActivity.class);
        ((RadioButton) a.findViewById(R.id.ofs_rd2)).setChecked(true);
        a.findViewById(R.id.ofs_ok).performClick();
        // The second radio button selects the 15-minute delay named in the confirm text.
        confirm("기사 15분후 도착을 설정하시겠습니까 ?");
        // The screen finishes once the request went through, so its absence plus 15 in both the
        // stub's policy and Global.Policy shows the round trip ended.
        assertTrue(h.pump(() -> h.find(OfficeStateActivity.class) == null && d.policy.mOfcDelay == 15 && Global.Policy.OfcDelay == 15, 10000));

        // Reopening shows that the screen reads its state back from the stored policy.
        a = open(4, OfficeStateActivity.class);
        assertTrue(((RadioButton) a.findViewById(R.id.ofs_rd2)).isChecked());
        ((RadioButton) a.findViewById(R.id.callstopDisable)).setChecked(true);
        ((EditText) a.findViewById(R.id.callstopMsg)).setText("폭설로 접수 중지");
        a.findViewById(R.id.callstopOk).performClick();
        confirm("콜 등록금지하시겠습니까 ?");
        // Call stop needs the same round trip: the flag set on the server and in Global.Policy,
        // and the screen closed.
        assertTrue(h.pump(() -> h.find(OfficeStateActivity.class) == null && d.policy.mCallStop && Global.Policy.CallStop, 10000));
        assertEquals("폭설로 접수 중지", d.policy.mCallStopMsg);

        a = open(4, OfficeStateActivity.class);
        assertTrue(((RadioButton) a.findViewById(R.id.callstopDisable)).isChecked());
        assertEquals("폭설로 접수 중지", ((EditText) a.findViewById(R.id.callstopMsg)).getText().toString());
    }

    // ---- job 25/26/27: policy, surcharge, password ----
    @Test
    public void policyIsAppliedWhereTheServerAndGlobalPolicyHoldIt() {
        login();
        // Menu item 5 opens the office options.
        OfficeOptionActivity a = open(5, OfficeOptionActivity.class);
        ((EditText) a.findViewById(R.id.ofopt_start_hour)).setText("8");
        ((EditText) a.findViewById(R.id.ofopt_start_min)).setText("30");
        ((EditText) a.findViewById(R.id.ofopt_dlpay)).setText("3,500");
        // 8 hours and 30 minutes are stored as 8 × 60 + 30 = 510 minutes, and the grouped text
        // 3,500 is read back as 3500.
        a.findViewById(R.id.ofopt_save_def).performClick();
        confirm("변경사항을 적용하시겠습니까 ?");
        assertTrue(h.pump(() -> h.find(OfficeOptionActivity.class) == null, 10000));
        assertEquals("변경사항을 적용했습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(510, d.policy.mStart);
        assertEquals(3500, d.policy.mDefDlPay);
        assertEquals(510, Global.Policy.Start);
        assertEquals(3500, Global.Policy.DefDlPay);
    }

    @Test
    public void surchargeSwitchIsConfirmedByThe1027() {
        login();
        // Read first because the checkbox toggles from whatever the seed holds, and the confirm
        // and toast texts depend on the direction.
        boolean was = d.policy.mIsOverPay;
        OfficeOptionActivity a = open(5, OfficeOptionActivity.class);
        ((CheckBox) a.findViewById(R.id.ofopt_isoverpay)).performClick();
        confirm(was ? "할증을 해제하시겠습니까 ?" : "할증을 적용하시겠습니까 ?");
        assertTrue(h.pump(() -> h.find(OfficeOptionActivity.class) == null, 10000));
        assertEquals(was ? "할증을 해제했습니다." : "할증을 적용했습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(!was, d.policy.mIsOverPay);
        assertEquals(!was, Global.Policy.IsOverPay);
    }

    @Test
    public void newPasswordIsHeldByTheServerAndOfferedAtTheNextStart() throws Exception {
        login();
        OfficeOptionActivity a = open(5, OfficeOptionActivity.class);
        ((EditText) a.findViewById(R.id.ofopt_pw)).setText(" 5678 ");
        // The typed password has spaces around it. The server must receive it trimmed, as the
        // assert on d.office.pw shows.
        a.findViewById(R.id.ofopt_pwchange).performClick();
        confirm("비밀번호를 변경하시겠습니까 ?");
        assertTrue(h.pump(() -> h.find(OfficeOptionActivity.class) == null, 10000));
        assertEquals("비밀번호를 변경했습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("5678", d.office.pw);

        // A fresh Host stands for a new start of the app.
        h.stop();
        h = new Host();
        h.start();
        assertTrue(h.pump(() -> h.top() instanceof LoginActivity, 10000));
        assertEquals("5678", ((EditText) h.top().findViewById(R.id.edit_pw)).getText().toString());
        // OK is pressed without typing, so the login only succeeds if the screen offered the
        // stored id together with the new password.
        h.top().findViewById(R.id.login_btn_ok).performClick();
        assertTrue(h.pump(() -> h.top() == h.main && Global.Login.IsLogin, 20000));
    }

    @Test
    public void blankPasswordIsNotSent() {
        login();
        // Taken before the click. If the blank password were sent, s.last(1049) would hold a
        // different object afterwards.
        bnData before = s.last(1049);
        OfficeOptionActivity a = open(5, OfficeOptionActivity.class);
        ((EditText) a.findViewById(R.id.ofopt_pw)).setText("   ");
        a.findViewById(R.id.ofopt_pwchange).performClick();
        confirm("비밀번호를 변경하시겠습니까 ?");
        // A condition that never holds just runs the looper for half a second, giving any request
        // time to go out.
        h.pump(() -> false, 500);
        assertSame(before, s.last(1049));
        // The login password is unchanged and the options screen stays open.
        assertEquals(mPw, Global.Login.Pw);
        assertSame(a, h.top());
    }

    // ---- job 28/29/30: sharing ----
    @Test
    public void askOtherOfficesToShareListsOnlyTheOthers() {
        login();
        // Counted before, so a new ask shows up as growth of d.asks.
        int asks = d.asks.size();
        ShOfcActivity a = open(6, ShOfcActivity.class);
        ListView lv = (ListView) a.findViewById(R.id.shofc_list_ofc);
        // The list is ready when it has one row per entry in d.offices, and the office's own name
        // must be absent from it.
        assertTrue(h.pump(() -> lv.getAdapter().getCount() == d.offices.size(), 10000));
        List<String> rows = h.rows(a, R.id.shofc_list_ofc);
        assertFalse(String.join("/", rows).contains(d.office.name));
        layout(lv, 40);    // a short screen: only the first row shows
        assertEquals(1, lv.getChildCount());
        // getChildAt(i) only works because this office is the row shown. 1 - i is then the other
        // office's position.
        int i = indexOf(rows, d.offices.get(0).mName);
        View row = lv.getChildAt(i);
        CheckBox chk = (CheckBox) row.findViewById(R.id.shofcitm_chk);
        chk.setChecked(true);
        lv.getAdapter().getView(1 - i, row, lv);    // scrolled: the row is reused for the other office
        // The checkbox must follow the office, not the recycled view, so reused for an unchecked
        // office it shows unchecked.
        assertFalse(chk.isChecked());
        a.findViewById(R.id.shofc_btn_req).performClick();
        // The request goes out and the screen closes. The recorded ask goes from this office to
        // the one checked office only.
        assertTrue(h.pump(() -> d.asks.size() > asks && h.find(ShOfcActivity.class) == null, 10000));
        bn.srv.bnAskShare q = d.asks.get(d.asks.size() - 1);
        assertEquals(d.office.seq, q.mFrom);
        assertEquals(1, q.mTo.size());
        assertEquals(d.offices.get(0).mSeq, q.mTo.get(0).mSeq);
    }

    @Test
    public void endSharingAsksForAPickThenDropsTheLink() {
        String other = d.offices.get(0).mSeq;
        // The link to the first other office is put into the seed first, under the server's lock
        // like every change to the seed here.
        synchronized (s) { if (!d.shares.contains(other)) d.shares.add(other); }
        login();
        ShOfcActivity a = open(6, ShOfcActivity.class);
        ListView lv = (ListView) a.findViewById(R.id.shofc_list_ofc);
        assertTrue(h.pump(() -> lv.getAdapter().getCount() == d.offices.size(), 10000));
        layout(lv, 40);    // a short screen: only the first row shows
        // With nothing checked, stop only shows a prompt, and the link stays.
        a.findViewById(R.id.shofc_btn_stop).performClick();
        assertEquals("공유를 끊을 업체를 선택해 주세요.", message());
        assertTrue(d.shares.contains(other));
        // The prompt is dismissed before the row is checked and stop is pressed again.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((CheckBox) lv.getChildAt(indexOf(h.rows(a, R.id.shofc_list_ofc), d.offices.get(0).mName)).findViewById(R.id.shofcitm_chk)).setChecked(true);
        a.findViewById(R.id.shofc_btn_stop).performClick();
        assertTrue(h.pump(() -> !d.shares.contains(other) && h.find(ShOfcActivity.class) == null, 10000));
    }

    @Test
    public void anotherOfficesRequestOpensTheAskScreenToRefuseOrAccept() {
        // Every media player the app creates is captured, and every data source gets a one-second
        // length with no preparation delay, so playback ends when the looper clock moves.
        final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<ShadowMediaPlayer>();
        ShadowMediaPlayer.setCreateListener((p, sp) -> players.add(sp));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        login();
        String other = d.offices.get(1).mSeq, name = d.offices.get(1).mName;
        // Kept so that, after the close button, the same object shows no new 1032 reached the
        // stub.
        bnData allow = s.last(1032);
        // The stub makes the second other office ask to share, and the app must bring up
        // ShAskActivity listing it.
        s.askShare(other);
        assertTrue(h.pump(() -> h.top() instanceof ShAskActivity, 10000));
        assertTrue(h.rows(h.top(), R.id.shask_list_ofc).get(0).contains(name));
        // the alert sound plays, and after it ends it plays again 3 s later, the UI thread not held meanwhile
        ShadowMediaPlayer mp = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, mp.getState());
        // Moving the looper clock one second ends the sound. Three more seconds start it again,
        // all without the test blocking the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, mp.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(ShadowMediaPlayer.State.STARTED, mp.getState());
        // Close refuses the request: Main comes back, no 1032 is sent and no link is made.
        h.top().findViewById(R.id.shask_btn_close).performClick();
        assertTrue(h.pump(() -> h.top() == h.main, 5000));
        assertSame(allow, s.last(1032));
        assertFalse(d.shares.contains(other));

        s.askShare(other);
        assertTrue(h.pump(() -> h.top() instanceof ShAskActivity, 10000));
        // A second ask accepted with OK adds the link and returns to Main.
        h.top().findViewById(R.id.shask_btn_ok).performClick();
        assertTrue(h.pump(() -> d.shares.contains(other) && h.top() == h.main, 10000));
    }

    // ---- job 31/32: managers and their log ----
    @Test
    public void registerAManagerFromTheUsers() {
        login();
        managerActivity a = openManagers();
        // New opens a dialog listing users. Picking one, then a level through the spinner's
        // selection screen, and pressing register adds the manager.
        a.findViewById(R.id.manager_new).performClick();
        ListView users = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        users.performItemClick(null, indexOf(items(users), "박사원"), 0);
        touch(a.findViewById(R.id.manager_level));
        pick("조회전용");
        a.findViewById(R.id.manager_reg).performClick();
        // The stub's list must gain user 13, and the screen's list a row with the name and level
        // joined by a bar. The stored level and enabled flag are checked next.
        assertTrue(h.pump(() -> mgr("13") != null && String.join("/", h.rows(a, R.id.manager_list)).contains("박사원 | 조회전용"), 10000));
        assertEquals("3", mgr("13").level);
        assertTrue(mgr("13").enable);
    }

    @Test
    public void changeLevelDisableAndDeleteAManager() throws Exception {
        login();
        managerActivity a = openManagers();
        ListView lv = (ListView) a.findViewById(R.id.manager_list);
        // Clicking a row loads that manager into the form fields.
        lv.performItemClick(null, indexOf(h.rows(a, R.id.manager_list), "이직원"), 0);
        assertEquals("이직원", ((EditText) a.findViewById(R.id.manager_name)).getText().toString());
        ((RadioButton) a.findViewById(R.id.manager_state_disable)).setChecked(true);
        touch(a.findViewById(R.id.manager_level));
        pick("전체관리");
        a.findViewById(R.id.manager_reg).performClick();
        // Both changes must reach the stub (disabled, level 1) and the list row must show the new
        // level.
        assertTrue(h.pump(() -> !mgr("12").enable && "1".equals(mgr("12").level)
                && String.join("/", h.rows(a, R.id.manager_list)).contains("이직원 | 전체관리"), 10000));
        int i = indexOf(h.rows(a, R.id.manager_list), "이직원");
        // A disabled manager's row makes its state marker visible.
        assertEquals(View.VISIBLE, lv.getAdapter().getView(i, null, lv).findViewById(R.id.manager_adt_state).getVisibility());

        lv.performItemClick(null, i, 0);
        // The same manager is selected again before delete.
        a.findViewById(R.id.manager_delete).performClick();
        // the log tab's manager picker follows the 1103 at once, before the list asked for again comes
        long end = System.currentTimeMillis() + 10000;
        // Stepping one task at a time, with short sleeps while the looper is idle for replies from
        // other threads, stops right when the row goes, before the list asked for again arrives.
        while (String.join("/", h.rows(a, R.id.manager_list)).contains("이직원") && System.currentTimeMillis() < end)
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5); else shadowOf(Looper.getMainLooper()).runOneTask();
        // At that moment the picker must already hold one entry more than the list has rows.
        assertEquals(h.rows(a, R.id.manager_list).size() + 1, ((Spinner) a.findViewById(R.id.manager_log_manager)).getAdapter().getCount());
        assertTrue(h.pump(() -> mgr("12") == null && !String.join("/", h.rows(a, R.id.manager_list)).contains("이직원"), 10000));
    }

    @Test
    public void managerLogByManagerTypeAndTextThenAFailedLookupClearsTheRows() {
        // Three entries share the search text h9. Only one has both user 11 and code STORE, so the
        // filtered lookup must return exactly one row.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        synchronized (s) {
            addLog(day, "11", "김관리", "STORE", "가맹점 등록 h9 로그");
            addLog(day, "12", "이직원", "STORE", "가맹점 등록 h9 로그");
            addLog(day, "11", "김관리", "GS", "기사 등록 h9 로그");
        }
        login();
        managerActivity a = openManagers();
        ((android.widget.TabHost) a.findViewById(R.id.manager_tab)).setCurrentTab(1);
        // The second tab holds the log, and each filter spinner opens a selection screen on touch.
        touch(a.findViewById(R.id.manager_log_manager));
        pick("김관리");
        touch(a.findViewById(R.id.manager_log_type));
        pick("가맹점");
        ((EditText) a.findViewById(R.id.manager_log_search)).setText("h9");
        a.findViewById(R.id.manager_log_lookup).performClick();
        assertTrue(h.pump(() -> h.rows(a, R.id.manager_log_list).size() == 1, 10000));
        String row = h.rows(a, R.id.manager_log_list).get(0);
        assertTrue(row, row.contains("김관리") && row.contains("가맹점 등록 h9 로그"));

        ((EditText) a.findViewById(R.id.manager_log_search)).setText("없는기록");
        // A search that matches nothing must empty the list rather than leave the earlier row, and
        // must say so in a toast.
        a.findViewById(R.id.manager_log_lookup).performClick();
        assertTrue(h.pump(() -> h.rows(a, R.id.manager_log_list).isEmpty(), 10000));
        assertEquals("조회된 기록이 없습니다.", ShadowToast.getTextOfLatestToast());
    }

    // ---- job 33: settlement statistics ----
    @Test
    public void settlementAddsUpTheStubsOrdersPerDriverAndStore() {
        // the screen opens on today: the stub's orders, seeded when the run began, are today's
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Each REG keeps its time part from index 10 on and gets today's date in front, since the
        // yyyy-MM-dd form is 10 characters.
        synchronized (s) { for (ordInf o : d.orders) o.REG = today + o.REG.substring(10); }
        login();
        EstmActivity a = open(8, EstmActivity.class);
        // Only orders with a carrier count. Cancelled ones are counted apart and add no pay.
        int total = 0, done = 0, pay = 0, cancel = 0;
        for (ordInf o : d.orders) {
            if (o.CRNO <= 0) continue;
            total++;
            if (o.STATE == ordState.cancel) cancel++;
            else { done++; pay += o.PAY; }
        }
        final int n = total;
        // The driver table's last row is the total. For example, 4 carried orders with one
        // cancelled and three paying 3000 each give a row starting with 4, 3, 1 and 9,000 between
        // bars. The cancelled part appears only when nonzero.
        assertTrue(h.pump(() -> last(a, R.id.lCrEstm).startsWith("합계 | " + n + " | "), 10000));
        String cr = last(a, R.id.lCrEstm);
        assertTrue(cr, cr.startsWith("합계 | " + n + " | " + done + " | " + (cancel > 0 ? cancel + " | " : "") + Global.Util.toMoney(pay) + " | "));
        int stores = 0;
        // A store order is one whose FROMSEQ matches a seeded store's mSeq, whatever its carrier.
        for (ordInf o : d.orders) if (s.data().stores.stream().anyMatch(x -> x.mSeq.equals(o.FROMSEQ))) stores++;
        assertTrue(last(a, R.id.lStEstm).startsWith("합계 | " + stores + " | "));
        assertTrue(String.join("/", h.rows(a, R.id.lCrEstm)).contains(d.drivers.get(0).mName));

        // a range with no orders empties both tables
        ListView[] lists = { (ListView) a.findViewById(R.id.lCrEstm), (ListView) a.findViewById(R.id.lStEstm) };
        for (ListView l : lists) layout(l);    // both show their rows
        ((TextView) a.findViewById(R.id.estm_btn_start)).setText("2000-01-01");
        ((TextView) a.findViewById(R.id.estm_btn_end)).setText("2000-01-02");
        // The chosen range holds no orders.
        a.findViewById(R.id.estm_btn_ok).performClick();
        // The button is off while the request runs. Once it is enabled again with one row, the
        // answer has arrived and only the headers are left.
        assertTrue(h.pump(() -> a.findViewById(R.id.estm_btn_ok).isEnabled() && h.rows(a, R.id.lCrEstm).size() == 1, 10000));
        assertEquals(1, h.rows(a, R.id.lStEstm).size());    // the headers only
        for (ListView l : lists) {    // the next frame lays out a list that was told, and it shows no old rows
            // Layout runs only if the change asked for it, so stale child views that were never
            // dropped would still be counted.
            if (l.isLayoutRequested()) layout(l);
            assertEquals(1, l.getChildCount());
        }
    }

    // ---- job 34: preferences ----
    @Test
    public void preferencesRecolourAndResizeTheBoardSetTheAlarmAndSurviveARestart() throws Exception {
        // The delivery colour is global, and the finally puts it back so other tests draw with the
        // usual colour.
        int oldDelivery = Global.List.Color.Delivery;
        try {
            login();
            layout(h.main.findViewById(R.id.main_list_ord));   // the board shows its rows before the change
            Option o = open(10, Option.class);
            clickPref(o, "pf_ord_delivery");
            // The picker's three seek bars are read as red, green and blue: 0x12, 0x34 and 0x56
            // make 0x123456, the colour assertBoard expects.
            AlertDialog cp = (AlertDialog) ShadowDialog.getLatestDialog();
            List<SeekBar> rgb = all(cp.getWindow().getDecorView(), SeekBar.class);
            rgb.get(0).setProgress(0x12);
            rgb.get(1).setProgress(0x34);
            rgb.get(2).setProgress(0x56);
            cp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            clickPref(o, "pf_ord_width");
            Dialog wd = ((DialogPreference) o.findPreference("pf_ord_width")).getDialog();
            all(wd.getWindow().getDecorView(), SeekBar.class).get(2).setProgress(30);    // destination
            ((AlertDialog) wd).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // Clicking the default-alarm preference turns it off, as the UseDefAlarm assert below
            // shows.
            clickPref(o, "pf_alarm_default");
            clickPref(o, "pf_alarm_vol");
            EditTextPreference vol = (EditTextPreference) o.findPreference("pf_alarm_vol");
            vol.getEditText().setText("80");
            ((AlertDialog) vol.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs queued work so the dialogs' results are stored before the screen is left.
            h.pump(() -> false, 0);
            o.onBackPressed();
            assertTrue(h.pump(() -> h.top() == h.main, 5000));

            assertBoard(0x123456, 30);
            assertFalse(Global.Pref.Alarm.UseDefAlarm);
            assertEquals(80, Global.Pref.Alarm.SelfVol);

            // the process dies; the system restarts the sticky service, which reads files/prefinfo
            h.stop();
            // The fresh prefInfo drops what memory held, so restartService alone must read the
            // settings back from the file.
            Global.Pref = new prefInfo();
            h = new Host();
            h.restartService();
            assertEquals(30, Global.Pref.OrdWidth.Inf.To);
            assertFalse(Global.Pref.Alarm.UseDefAlarm);
            assertEquals(80, Global.Pref.Alarm.SelfVol);
            // prefinfo's other settings are read back too
            prefInfo saved = new prefInfo(), read = new prefInfo();
            // ToLength and TogglePenalty are not set through the screen, so a toString and
            // fromString round trip checks them instead.
            saved.ToLength = 100;
            saved.TogglePenalty = true;
            read.fromString(saved.toString());
            assertEquals(100, read.ToLength);
            assertTrue(read.TogglePenalty);
            // The full start must reach Main with orders on its own, and the board must again show
            // the colour and weight.
            h.start();
            assertTrue(h.pump(() -> h.top() == h.main && h.rows(R.id.main_list_ord).size() > 0, 20000));
            assertBoard(0x123456, 30);
        } finally {
            Global.List.Color.Delivery = oldDelivery;
        }
    }

    // ---- job 35: update notes ----
    @Test
    public void updateNotesPageCarriesTheIdAndVersion() {
        // No login here, because the update button on the login screen uses the id typed there.
        h.pump(() -> h.top() instanceof LoginActivity, 10000);
        Activity la = h.top();
        ((EditText) la.findViewById(R.id.edit_id)).setText(d.office.id);
        la.findViewById(R.id.btnUpdate).performClick();
        assertTrue(h.pump(() -> h.top() instanceof UpdateViewActivity, 5000));
        WebView wv = (WebView) h.top().findViewById(R.id.uptv_wv);
        // The page address carries the typed id, version name and code. The all button switches to
        // a listing page with the same id and version name.
        assertEquals("https://updates.example/updateview/view?type=B&id=" + d.office.id + "&vername=1.0&vercode=1",
                shadowOf(wv).getLastLoadedUrl());
        h.top().findViewById(R.id.uptv_btn_all).performClick();
        assertTrue(shadowOf(wv).getLastLoadedUrl().startsWith("https://updates.example/updateview/l?type=B&id=" + d.office.id + "&vername=1.0"));
    }

    // ---- helpers ----
    private void login() {
        assertTrue(h.loginAndLoad(d.office.id, d.office.pw, false));
    }

    private <T extends Activity> T open(int menu, Class<T> cls) {
        // The menu item is picked by id through the shadow, as a tap in the options menu would.
        shadowOf(h.main).clickMenuItem(menu);
        assertTrue(h.pump(() -> cls.isInstance(h.top()), 5000));
        return cls.cast(h.top());
    }

    private managerActivity openManagers() {
        managerActivity a = open(7, managerActivity.class);
        // Waits until the list shows every seeded manager, so tests act on a loaded screen.
        assertTrue(h.pump(() -> h.rows(a, R.id.manager_list).size() == d.managers.size(), 10000));
        return a;
    }

    private static String message() {
        // String.valueOf turns a missing message into the text null, so a failed comparison still
        // prints readably.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Checks the confirm dialog's text and presses its OK. */
    private void confirm(String msg) {
        assertEquals(msg, message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the looper run what the click posted before the test goes on.
        h.pump(() -> false, 0);
    }

    /** A finger lifted on the view (the spinners open itemSelectActivity so). */
    private void touch(View v) {
        // An UP event at (1, 1) with no DOWN before it.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Picks the item in the itemSelectActivity that opened. */
    private void pick(String item) {
        assertTrue(h.pump(() -> h.top() instanceof itemSelectActivity, 5000));
        ListView lv = (ListView) h.top().findViewById(R.id.item_select_list);
        // items uses each adapter item's String.valueOf, so the pick matches by contained text.
        lv.performItemClick(null, indexOf(items(lv), item), 0);
        // Waits until the selection screen closes, so the choice has reached the calling screen.
        assertTrue(h.pump(() -> !(h.top() instanceof itemSelectActivity), 5000));
    }

    private void clickPref(Option o, String key) {
        // The preference list fills in after the activity starts. The row is then found by key
        // rather than by position.
        h.pump(() -> o.getListView().getAdapter() != null, 5000);
        Adapter a = o.getListView().getAdapter();
        for (int i = 0; i < a.getCount(); i++)
            if (a.getItem(i) instanceof Preference && key.equals(((Preference) a.getItem(i)).getKey())) {
                o.getListView().performItemClick(null, i, a.getItemId(i));
                h.pump(() -> false, 0);
                return;
            }
        // An unknown key fails the test with the key as message.
        throw new AssertionError(key);
    }

    /** The delivery order's row that the board shows has that colour and the destination that weight. */
    private void assertBoard(int rgb, int toWeight) {
        ListView lv = (ListView) h.main.findViewById(R.id.main_list_ord);
        // Laid out so the list has child views to inspect.
        layout(lv);
        for (int i = 0; i < lv.getChildCount(); i++) {
            // Child i shows adapter position first-visible plus i. Only a delivery order's row
            // carries the chosen colour.
            if (((ordInf) lv.getItemAtPosition(lv.getFirstVisiblePosition() + i)).STATE != ordState.delivery) continue;
            View row = lv.getChildAt(i);
            // Alpha is masked off, so only the RGB part is compared.
            assertEquals(rgb, ((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor() & 0xffffff);
            // The destination column's layout weight is a float, hence the tolerance.
            assertEquals(toWeight, ((LinearLayout.LayoutParams) row.findViewById(R.id.txt_to).getLayoutParams()).weight, 0.01);
            return;
        }
        throw new AssertionError("no delivery order");
    }

    private Seed.Mgr mgr(String user) {
        // Read under the server's lock, like every other access to the seed in these tests.
        synchronized (s) {
            for (Seed.Mgr m : d.managers) if (m.user.equals(user)) return m;
        }
        return null;
    }

    private void addLog(String day, String user, String name, String code, String text) {
        // Each entry gets a fixed 10:00:00 time on its day. Its type code goes to logCodes,
        // appended alongside so both lists keep the same order.
        d.log.add(new managerLog(day + " 10:00:00", user, "G", name, "", text));
        d.logCodes.add(code);
    }

    private String last(Activity a, int listId) {
        List<String> r = h.rows(a, listId);
        // An empty list gives an empty string, so startsWith checks fail instead of throwing.
        return r.isEmpty() ? "" : r.get(r.size() - 1);
    }

    private static List<String> items(ListView lv) {
        List<String> r = new ArrayList<String>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) r.add(String.valueOf(lv.getAdapter().getItem(i)));
        return r;
    }

    private static int indexOf(List<String> rows, String s) {
        // Matches by contains and returns the first match. A miss fails with the whole list in the
        // message.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(s)) return i;
        throw new AssertionError(s + " not in " + rows);
    }

    private static void layout(View v) {
        // A tall default so lists lay out many rows.
        layout(v, 1600);
    }

    private static void layout(View v, int height) {
        // EXACTLY specs force the given size whatever the view asks for, as a real frame would.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, height);
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        List<T> l = all(v, cls);
        assertFalse(l.isEmpty());
        return l.get(0);
    }

    private static <T extends View> List<T> all(View v, Class<T> cls) {
        List<T> r = new ArrayList<T>();
        // Depth first: the view itself, then each child in order, so find returns the first in
        // that order.
        if (cls.isInstance(v)) r.add(cls.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) r.addAll(all(((ViewGroup) v).getChildAt(i), cls));
        return r;
    }
}
