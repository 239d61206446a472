/*
 * Drives the app under Robolectric through its user jobs: the terms of use, staying connected and
 * reconnecting, order alerts, the order board, viewing, paying and registering orders, and the
 * live map. setUp takes the branch server and its seed data and builds a fresh Host, and most
 * tests then go through login(), which empties the global order, store and driver lists before
 * loading. Every wait on the app goes through h.pump with a condition and a time limit and is
 * asserted, so a missing reaction fails instead of hanging. Static settings a test changes are
 * saved first and put back in tearDown or a finally block, since they would otherwise carry over
 * into later tests.
 */
package ttt.htong.mngr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import bn.srv.bnData;
import bn.srv.bnGsAssign;
import bn.srv.bnRegOrder;

import host.Host;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nn.com.changeState;
import nn.com.gsInf;
import nn.com.gsState;
import nn.com.gsStateType;
import nn.com.ordInf;
import nn.com.ordState;
import nn.com.stConState;
import nn.com.stConStateType;
import nn.com.storeInf;
import nn.custom.pref.widInf;
import nn.ncallui.CliSrvInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.BranchServer;
import stub.Seed;
import ttt.htong.gps.MapActivity;
import ttt.htong.gps.gsInfRowItem;
import ttt.htong.mngr.service.NotiManager;
import ttt.htong.mngr.service.ServiceHandler;

/** Connection, alerts and order jobs through Main, the real service and the stubs. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Tests that stop the app and start it again assign a new Host here, so tearDown always stops
     * whichever Host is current.
     */
    private Host h;
    /**
     * d is the seed that s serves, so orders a test appends to d.orders reach the client with the
     * server's next lists.
     */
    private BranchServer s;
    private Seed d;
    /**
     * Copies of the static timing settings taken in setUp; tests lower them, and tearDown restores
     * them.
     */
    private int keepAlive, keepAliveCheck, retrySec;

    @Before
    public void setUp() throws Exception {
        s = Host.stubs().server();
        d = s.data();
        h = new Host();
        keepAlive = Global.Config.KeepAlive;
        keepAliveCheck = Global.Config.KeepAliveCheck;
        retrySec = Global.Client.RetrySec;
        // A one-second retry keeps the reconnect tests within their waits.
        Global.Client.RetrySec = 1;
    }

    @After
    public void tearDown() {
        // The app is stopped before the server is switched back to right keep-alive answers and
        // the timings are restored.
        h.stop();
        // Undoes the wrong keep-alive answers that one connection test turns on.
        s.badAlive(false);
        Global.Config.KeepAlive = keepAlive;
        Global.Config.KeepAliveCheck = keepAliveCheck;
        Global.Client.RetrySec = retrySec;
    }

    // ---- job 1: the terms of use from the login screen ----
    @Test
    public void termsAcceptedKeepTheLoginDeclinedCloseTheApp() throws Exception {
        h.start();
        // The login screen is kept so that accepting the terms can be checked to return to this
        // same instance.
        assertTrue(h.pump(() -> h.top() instanceof LoginActivity, 10000));
        final Activity la = h.top();
        la.findViewById(R.id.btnTermsOfUse).performClick();
        assertTrue(h.pump(() -> h.top() instanceof TermsofuseActivity, 5000));
        h.top().findViewById(R.id.terms_btn_ok).performClick();
        // OK must return to the very same LoginActivity, not a new one.
        assertTrue(h.pump(() -> h.top() == la, 5000));
        la.findViewById(R.id.btnTermsOfUse).performClick();
        assertTrue(h.pump(() -> h.top() instanceof TermsofuseActivity, 5000));
        h.top().findViewById(R.id.terms_btn_cancel).performClick();
        // Cancel ends the whole app, so the check is on h.main finishing rather than on the terms
        // screen closing.
        assertTrue(h.pump(() -> h.main.isFinishing(), 5000));
    }

    // ---- job 2: stay connected ----
    @Test
    public void keepAliveAnsweredKeepsTheLineAWrongAnswerReconnects() throws Exception {
        login();
        // The shortest keep-alive period and check make rounds arrive quickly.
        Global.Config.KeepAlive = 1;
        Global.Config.KeepAliveCheck = 1;
        // s.last gives the last frame received under a code. A new object under 1052 means another
        // round was sent, while the same object under 1000 means no new login took place.
        final bnData login = s.last(1000), a0 = s.last(1052);
        assertTrue(h.pump(() -> s.last(1052) != a0, 10000));
        final bnData a1 = s.last(1052);
        // the next round comes only after the answer was checked
        assertTrue(h.pump(() -> s.last(1052) != a1, 10000));
        // Two rounds have passed and the line was not logged into again.
        assertSame(login, s.last(1000));
        s.badAlive(true);
        // Once answers are wrong, a different frame under 1000 must arrive, and s.logins() must
        // also read 1.
        assertTrue(h.pump(() -> s.last(1000) != login && s.logins() == 1, 20000));
    }

    @Test
    public void droppedLineReconnectsLogsInAgainAndReloadsTheBoard() throws Exception {
        login();
        final bnData login = s.last(1000);
        // Stored while connected, so the board can only show it after a reconnect reloads the
        // lists.
        final ordInf o = storeOrder("끊김 뒤 오더");
        s.drop();
        // Both a new login and the order on the board are required, so reconnecting without
        // reloading the board fails.
        assertTrue(h.pump(() -> s.last(1000) != login && Host.has(h.rows(R.id.main_list_ord), o.TO), 20000));
    }

    @Test
    public void restartedServiceLogsInFromTheSavedFiles() throws Exception {
        login();
        // The stopped app's saved files stay in place for the restarted service to read.
        h.stop();
        final bnData login = s.last(1000);
        final ordInf o = storeOrder("재시작 뒤 오더");
        h = new Host();
        // Only the service is restarted; the UI starts later, after the service has logged in by
        // itself.
        h.restartService();
        assertTrue(h.pump(() -> s.last(1000) != login && s.logins() == 1, 20000));
        h.start();
        assertTrue(h.pump(() -> h.top() == h.main && Host.has(h.rows(R.id.main_list_ord), o.TO), 20000));
    }

    @Test
    public void serviceStoppedWhileRetryingConnectsNoMore() throws Exception {
        login();
        h.stop();
        // the saved server is down: the restarted service retries until it is stopped
        ServerSocket ss = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        int port = ss.getLocalPort();
        ss.close();
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/" + ServiceHandler.PATH_GSSRV;
        BrSrvInfo si = new BrSrvInfo();
        si.fromString(Global.Util.readFileText(path, false));
        si.mPort = port;
        // The saved server file is rewritten to the dead port, so the restarted service can only
        // keep failing and retrying.
        Global.Util.saveFileText(path, si.toString(), false);
        h = new Host();
        h.restartService();
        // A condition that is never true just runs the app for the whole wait, giving the service
        // time to retry.
        h.pump(() -> false, 500);
        h.stop();
        h = new Host();
        // The port listens again; any connection accepted within two seconds would be a retry from
        // the stopped service.
        ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        ss.setSoTimeout(2000);
        try {
            ss.accept();
            fail("connected after the service stopped");
        } catch (SocketTimeoutException e) {
            // no more tries
        } finally {
            ss.close();
        }
    }

    @Test
    public void legacyClientSendsWholeFramesReconnectsAfterAResetAndStopsRetrying() throws Exception {
        // BrClientxx against a server of the test's own, which can reset the line and go down
        new BrClientxx().doStop();    // before any connect
        // IsLogin is static, so it is saved here and restored in finally.
        boolean isLogin = Global.Login.IsLogin;
        ServerSocket ss = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        ss.setSoTimeout(10000);
        // Points BrClientxx at the test's own server socket; cleared in finally.
        Global.Client.SeverInfoxx = new CliSrvInfo("127.0.0.1", ss.getLocalPort(), null, null, null, null);
        Global.Login.IsLogin = true;
        final BrClientxx c = new BrClientxx();
        try {
            assertTrue(c.connect());
            Socket a = ss.accept();
            a.setSoTimeout(10000);
            // a frame larger than the socket buffers, sent while the server is busy, arrives whole
            char[] big = new char[8 << 20];
            Arrays.fill(big, 'a');
            c.writeUTF(new String(big));
            // The server only starts reading after this pause, so the client's writes fill the
            // buffers and must still deliver the frame whole.
            Thread.sleep(500);
            DataInputStream in = new DataInputStream(a.getInputStream());
            assertEquals(big.length, in.readInt());
            in.readFully(new byte[big.length]);
            // a reset line is connected again
            a.setSoLinger(true, 0);
            a.close();
            // The client's reconnect must arrive within the ten-second accept timeout.
            Socket b = ss.accept();
            // then the server goes down, and doClose ends the retries
            ss.close();
            b.close();
            // Waits until the client sees the lost line before asking it to close.
            assertTrue(h.pump(() -> !c.isConnected(), 10000));
            // doClose runs on another thread under a ten-second join, so a doClose that never
            // returns fails the check on c instead of blocking the test.
            Thread t = new Thread(c::doClose);
            t.start();
            t.join(10000);
            // After doClose the client's own thread must have ended, so no retry is left running.
            assertFalse(c.isAlive());
        } finally {
            Global.Login.IsLogin = isLogin;
            Global.Client.SeverInfoxx = null;
            ss.close();
        }
    }

    // ---- job 3: order alerts ----
    @Test
    public void orderEventsNotifyAndPlayTheirSounds() throws Exception {
        // A copy-on-write list lets played() iterate while the create listener is still adding
        // players.
        final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<ShadowMediaPlayer>();
        ShadowMediaPlayer.setCreateListener((p, sp) -> players.add(sp));
        // Each data source reports a duration of 100000 and no preparation delay, so players can
        // be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        // the bundled sounds (the default alarm), one player started for each event
        login();
        storeInf st = s.store("st01");
        Global.Service.sendToService(new bnRegOrder(0, "알림 오더", "1개", null, st.mSeq, false, 10000, false, false, "",
                null, null, null, null, null, null, 0L, 0.0, 0.0, 0.0, false));
        // Counts are cumulative: each event must start one more player, from 1 after registering
        // up to 4 after the cancel.
        played(players, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(NotiManager.NOTI_ORDER);
        // The order notification's text joins the store name and the destination with "->".
        assertEquals(st.mName + "->알림 오더", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        int seq = 0;
        // The seed gives the new order its SEQ, and it is found by destination, so that
        // destination must be unique among the seed orders.
        for (ordInf o : d.orders) if ("알림 오더".equals(o.TO)) seq = o.SEQ;
        // The row must be on the board before the order is assigned, so the client knows the order
        // when the assignment event comes.
        assertTrue(h.pump(() -> Host.has(h.rows(R.id.main_list_ord), "알림 오더"), 5000));
        Global.Service.sendToService(new bnGsAssign(seq, 1, "최기사"));
        played(players, 2);
        s.done(seq);
        played(players, 3);
        s.orderState(seq, changeState.cancel);
        played(players, 4);
        // The cancel must also change the client's own copy of the order.
        assertEquals(ordState.cancel, Global.Data.getOrdBySeq(seq).STATE);
    }

    // ---- job 4: the order board ----
    @Test
    public void boardShowsThePreferredColoursAndWidthsNewestFirstAndFilters() throws Exception {
        // The preference-backed globals are saved before the preferences are rewritten, and
        // restored in finally.
        int delivery = Global.List.Color.Delivery;
        String width = Global.Pref.OrdWidth.Inf.toString();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("pf_ord_delivery", 0xff123456).putString("pf_ord_width", new widInf(5, 10, 30, 5, 10, 0, 5).toString()).commit();
        try {
            login();
            ListView lv = (ListView) h.main.findViewById(R.id.main_list_ord);
            List<ordInf> board = Global.Data.Ord.list();
            int max = 0;
            for (ordInf o : d.orders) max = Math.max(max, o.SEQ);
            // Newest first: the board's first entry has the largest SEQ in the seed.
            assertEquals(max, board.get(0).SEQ);
            int pos = board.indexOf(Global.Data.getOrdBySeq(102));
            ordInf o = s.order(102);
            View row = lv.getAdapter().getView(pos, null, lv);
            // The row of order 102 must carry the colour set through pf_ord_delivery; only the low
            // 24 bits are compared.
            assertEquals(0x123456, ((ColorDrawable) row.getBackground()).getColor() & 0xffffff);
            assertEquals(30f, ((LinearLayout.LayoutParams) row.findViewById(R.id.txt_to).getLayoutParams()).weight, 0f);
            // The row text joins FROM, TO with a marker, CNT, and the driver followed by that
            // driver's assignment count from the client's data.
            assertEquals(o.FROM + " | " + o.TO + "(카) | " + o.CNT + " | " + o.CRNAME + " (" + Global.Data.getAssignCount(o.CRNO) + ")", h.rows(R.id.main_list_ord).get(pos));

            ListView lst = (ListView) h.main.findViewById(R.id.main_list_store);
            // A long click on a store filters the board to the orders whose FROMSEQ is that
            // store's seq, here "1".
            lst.getOnItemLongClickListener().onItemLongClick(lst, null, Global.Data.Store.indexOf(Global.Data.getStore("1")), 0);
            int n = 0;
            for (ordInf x : d.orders) if ("1".equals(x.FROMSEQ)) n++;
            assertEquals(n, h.rows(R.id.main_list_ord).size());
            // Every remaining row must start with st01's name, so the seed's store "1" must be
            // st01.
            for (String r : h.rows(R.id.main_list_ord)) assertTrue(r, r.startsWith(s.store("st01").mName));

            ListView lgs = (ListView) h.main.findViewById(R.id.main_list_gs);
            int g = 0;
            while (Global.Data.Gs.get(g).mSeq != 1) g++;
            lgs.getOnItemLongClickListener().onItemLongClick(lgs, null, g, 0);
            // With the driver filter on, every row must name driver 1.
            for (String r : h.rows(R.id.main_list_ord)) assertTrue(r, r.contains(gs(1).mName));

            // Clicking the board title clears the filter and brings back every seed order.
            h.main.findViewById(R.id.main_txt_ord).performClick();
            assertEquals(d.orders.size(), h.rows(R.id.main_list_ord).size());
        } finally {
            Global.List.Color.Delivery = delivery;
            // from restores the widths from the string saved before the test.
            Global.Pref.OrdWidth.Inf.from(width);
        }
    }

    // ---- job 5: view an order ----
    @Test
    public void tappingAnOrderShowsIt() throws Exception {
        login();
        ordInf o = s.order(102);
        Activity a = openOrder(102);
        assertEquals(o.FROM, Host.text(a, R.id.ordreg_store2));
        assertEquals(o.TO, Host.text(a, R.id.oid_to));
        assertEquals(o.CRNAME, Host.text(a, R.id.oid_gs));
        // Pay is shown through toMoney followed by a unit suffix.
        assertEquals(Global.Util.toMoney(o.PAY) + "원", Host.text(a, R.id.oid_pay));
        assertEquals("(카드)", Host.text(a, R.id.oid_paydesc));
    }

    // ---- job 6: add to the delivery pay ----
    @Test
    public void addedPayReachesTheServer() throws Exception {
        // Stored before login, so it arrives with the first list with PAY 3000.
        final ordInf o = storeOrder("배달료 오더");
        login();
        Activity a = openOrder(o.SEQ);
        a.findViewById(R.id.oid_btn_addpay).performClick();
        // The add-pay dialog's view is an EditText.
        final AlertDialog dl = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dl).getView()).setText("500");
        dl.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming opens a second dialog, which must be confirmed too.
        assertTrue(h.pump(() -> ShadowAlertDialog.getLatestAlertDialog() != dl, 5000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 3000 + 500 = 3500 must reach the server, and the screen must show it with a thousands
        // separator.
        assertTrue(h.pump(() -> s.order(o.SEQ).PAY == 3500, 5000));
        assertEquals("3,500원", Host.text(a, R.id.oid_pay));
    }

    // ---- job 7: register an order ----
    @Test
    public void orderRegisteredForAStoreShowsOnTheBoard() throws Exception {
        login();
        storeInf st = s.store("st01");
        ListView lst = (ListView) h.main.findViewById(R.id.main_list_store);
        // A plain click on a store opens its info screen; the long click filters the board
        // instead.
        lst.performItemClick(null, Global.Data.Store.indexOf(Global.Data.getStore(st.mSeq)), 0);
        assertTrue(h.pump(() -> h.top() instanceof StoreInfAcitivity, 5000));
        h.top().findViewById(R.id.oid_btn_ok).performClick();
        final OrdRegDlg dlg = (OrdRegDlg) ShadowDialog.getLatestDialog();
        final Spinner to = (Spinner) dlg.findViewById(R.id.ordreg_to);
        // Waits until the destination list holds more than one entry, so entry 1 exists.
        assertTrue(h.pump(() -> to.getAdapter() != null && to.getAdapter().getCount() > 1, 5000));
        to.setSelection(1);
        final String dest = (String) to.getAdapter().getItem(1);
        ((CheckBox) dlg.findViewById(R.id.ordreg_cnt2)).setChecked(true);
        final int before = d.orders.size();
        dlg.findViewById(R.id.ordreg_ok).performClick();
        assertTrue(h.pump(() -> d.orders.size() > before, 5000));
        // The new order is the first one appended after the size recorded in before.
        final ordInf o = d.orders.get(before);
        assertEquals(st.mName, o.FROM);
        assertEquals(dest, o.TO);
        assertTrue(h.pump(() -> Global.Data.getOrdBySeq(o.SEQ) != null, 5000));
        // Newest first puts the new order at row 0.
        assertTrue(h.rows(R.id.main_list_ord).get(0).contains(dest + " | 2개"));
    }

    @Test
    public void orderRegisteredFromTheBoardLetsTheUserChooseTheStore() throws Exception {
        login();
        // This menu item opens the register dialog with no store, so the user has to choose one
        // first.
        shadowOf(h.main).clickMenuItem(12);
        OrdRegDlg dlg = (OrdRegDlg) ShadowDialog.getLatestDialog();
        // the chooser is the dialog with a list (a login notice may have been shown before it)
        assertTrue(h.pump(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null, 5000));
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        storeInf st = s.store("st02");
        int i = 0;
        while (!st.mName.equals(choose.getListView().getAdapter().getItem(i))) i++;
        shadowOf(choose).clickOnItem(i);
        assertEquals(st.mName, Host.text(dlg, R.id.ordreg_store2));
        ((EditText) dlg.findViewById(R.id.ordreg_typeto)).setText("보드에서 등록");
        dlg.findViewById(R.id.ordreg_ok).performClick();
        assertTrue(h.pump(() -> Host.has(h.rows(R.id.main_list_ord), st.mName + " | 보드에서 등록"), 5000));
    }

    // ---- job 8: the live map, the login marks ----
    @Test
    public void mapListsTheDriversWithTheirAssignmentsAndRunsTheScripts() throws Exception {
        login();
        // Waits until the client holds every seed driver, so the list positions used below exist.
        assertTrue(h.pump(() -> Global.Data.ManInf.getAllGs(null).size() == d.drivers.size(), 5000));
        for (gsState g : d.gsStates) {
            int i = 0;
            while (Global.Data.Gs.get(i).mSeq != g.mGs) i++;
            // Each driver's state mark must show the login or the logout drawable colour, matching
            // the seed state.
            assertEquals(mark(g.mState == gsStateType.login), mark(R.id.main_list_gs, R.id.img_gs_state, i));
        }
        for (stConState st : d.stStates)
            assertEquals(mark(st.mState == stConStateType.login),
                    mark(R.id.main_list_store, R.id.img_st_state, Global.Data.Store.indexOf(Global.Data.getStore(st.mStore))));
        shadowOf(h.main).clickMenuItem(9);
        assertTrue(h.pump(() -> h.top() instanceof MapActivity, 5000));
        Activity map = h.top();
        android.webkit.WebView wv = (android.webkit.WebView) map.findViewById(R.id.map_wv);
        // The map page URL carries the office id and a device parameter.
        assertEquals(map.getString(R.string.mapurl) + "?ofc=" + d.office.id + "&device=mobile&", shadowOf(wv).getLastLoadedUrl());
        List<String> rows = h.rows(map, R.id.map_lcarrier);
        assertEquals(d.drivers.size(), rows.size());
        int n1 = Global.Data.getAssignCount(1);
        assertTrue(n1 > 0);
        // A driver row reads name(count) | count, using the client's assignment count.
        assertTrue(rows.toString(), Host.has(rows, gs(1).mName + "(" + n1 + ") | " + n1));
        // When the page finishes loading, each driver's assignment count is sent to the script, so
        // the last row's call is the last URL loaded.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, shadowOf(wv).getLastLoadedUrl());
        gsInf last = ((gsInfRowItem) ((ListView) map.findViewById(R.id.map_lcarrier)).getAdapter().getItem(rows.size() - 1)).getInf();
        assertEquals("javascript:updateCrAssign(" + last.mSeq + "," + Global.Data.getAssignCount(last.mSeq) + ")", shadowOf(wv).getLastLoadedUrl());
        ListView lc = (ListView) map.findViewById(R.id.map_lcarrier);
        lc.performItemClick(null, driverRow(lc, 1), 0);
        // Clicking a driver row calls addDestDone2 with that driver's seq.
        assertEquals("javascript:addDestDone2(1)", shadowOf(wv).getLastLoadedUrl());
        s.move(1, 127.05, 37.52, true);
        // %f prints six decimals, for example 127.050000, and the trailing part after the comma is
        // not checked.
        String at = String.format("javascript:showCrLoc3(1, '%s', %f, %f, 1,", gs(1).mName, 127.05, 37.52);
        assertTrue(h.pump(() -> shadowOf(wv).getLastLoadedUrl().startsWith(at), 5000));
    }

    // ---- job 9: assign a driver from the map ----
    @Test
    public void driverAssignedOnTheMapShowsOnTheBoard() throws Exception {
        final ordInf o = storeOrder("배차 오더");
        login();
        assertTrue(h.pump(() -> Global.Data.ManInf.getAllGs(null).size() == d.drivers.size(), 5000));
        openOrder(o.SEQ).findViewById(R.id.oid_btn_mapassign).performClick();
        assertTrue(h.pump(() -> h.top() instanceof MapActivity, 5000));
        Activity map = h.top();
        ListView lc = (ListView) map.findViewById(R.id.map_lcarrier);
        // Selects driver 2 by seq, not by row position, since the row order is not fixed here.
        lc.performItemClick(null, driverRow(lc, 2), 0);
        map.findViewById(R.id.map_btnAssign).performClick();
        // Confirms the assignment.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The map must close, the server's order must name driver 2, and the board row must show
        // the destination and driver 2.
        assertTrue(h.pump(() -> map.isFinishing() && gs(2).mName.equals(s.order(o.SEQ).CRNAME)
                && Host.has(h.rows(R.id.main_list_ord), o.TO + " | " + gs(2).mName), 5000));
    }

    // ---- helpers ----
    private void login() throws Exception {
        // a new process: nothing listed before the server's lists come
        Global.Data.Ord.clear();
        Global.Data.Store.clear();
        Global.Data.Gs.clear();
        // Starting after the lists are cleared means every entry checked later came from the
        // server.
        h.start();
        assertTrue(h.loginAndLoad(d.office.id, d.office.pw, false));
    }

    /** An order store st01 registered elsewhere; the board gets it with its next list. */
    private ordInf storeOrder(String to) {
        storeInf st = s.store("st01");
        ordInf o = new ordInf();
        o.REG = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        o.FROM = st.mName;
        o.FROMSEQ = st.mSeq;
        o.TO = to;
        o.PAY = 3000;
        o.STATE = ordState.none;
        o.mOfcSeq = d.office.seq;
        o.mOfcName = d.office.name;
        synchronized (s) {
            // SEQ becomes one more than the largest seed SEQ, so 101 and 102 give 103; this runs
            // while holding s's lock.
            for (ordInf x : d.orders) o.SEQ = Math.max(o.SEQ, x.SEQ + 1);
            d.orders.add(o);
        }
        return o;
    }

    private Activity openOrder(int seq) {
        ListView lv = (ListView) h.main.findViewById(R.id.main_list_ord);
        // The row position is the order's index in the client's board list, which the adapter
        // shows in the same order.
        lv.performItemClick(null, Global.Data.Ord.list().indexOf(Global.Data.getOrdBySeq(seq)), 0);
        assertTrue(h.pump(() -> h.top() instanceof OrdInfoActivity, 5000));
        return h.top();
    }

    private static int driverRow(ListView lc, int gsSeq) {
        for (int i = 0; i < lc.getAdapter().getCount(); i++)
            if (((gsInfRowItem) lc.getAdapter().getItem(i)).getInf().mSeq == gsSeq) return i;
        // Throwing fails the calling test and names the missing seq.
        throw new AssertionError("no driver " + gsSeq);
    }

    /** The colour of the login mark, or of the state mark on a row of a list of Main. */
    private static int mark(boolean login) {
        // Reads the solid colour of the login or logout shape drawable.
        return ((GradientDrawable) RuntimeEnvironment.getApplication().getDrawable(login ? R.drawable.gs_login_16_tr : R.drawable.gs_logout_16_tr)).getColor().getDefaultColor();
    }

    private int mark(int listId, int imgId, int pos) {
        ListView lv = (ListView) h.main.findViewById(listId);
        ImageView iv = (ImageView) lv.getAdapter().getView(pos, null, lv).findViewById(imgId);
        // A row without a mark gives 0, so the comparison with a mark colour fails.
        return iv.getDrawable() == null ? 0 : ((GradientDrawable) iv.getDrawable()).getColor().getDefaultColor();
    }

    private gsInf gs(int seq) {
        // Returns null when the seed has no such driver, so callers then fail on mName.
        for (gsInf g : d.drivers) if (g.mSeq == seq) return g;
        return null;
    }

    /** Waits until n players have started. */
    private void played(final List<ShadowMediaPlayer> players, final int n) {
        // Counts the players still in STARTED, so the earlier sounds must still be playing; the
        // long duration set in the test keeps them playing.
        assertTrue("sound " + n, h.pump(() -> {
            int started = 0;
            for (ShadowMediaPlayer p : players)
                if (p.getState() == ShadowMediaPlayer.State.STARTED) started++;
            return started >= n;
        }, 5000));
    }
}
