/*
 * Runs the login flow end to end under Robolectric. Host starts the app and its service against
 * the stub branch server, and Seed holds the data the stub answers with. Each test logs in through
 * LoginActivity, then uses Host.pump to run the main looper until the expected screen, dialog or
 * global state appears. It then compares Main's lists, or the login and manager globals, with the
 * seed. tearDown stops the host, so each test starts a fresh app.
 */
package ttt.htong.mngr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import host.Host;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nn.com.gsInf;
import nn.com.ordInf;
import nn.com.storeInf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.Seed;
import ttt.htong.mngr.service.ServiceHandler;

/** Job 1: logging in through Main, the real service and the stubs. */
@RunWith(RobolectricTestRunner.class)
public class MainLoginTest {
    private Host h;
    private Seed d;

    @Before
    public void setUp() throws Exception {
        // Taken from the shared stub server before the host starts, so expected rows come from the
        // same data the stub serves.
        d = Host.stubs().server().data();
        h = new Host();
        h.start();
    }

    @After
    public void tearDown() {
        h.stop();
    }

    @Test
    public void loginListsTheStubsOrdersStoresAndDrivers() {
        // false selects the office's own login, not the manager login used in
        // managerLoginAppliesTheManagersLevel.
        assertTrue(h.loginAndLoad(d.office.id, d.office.pw, false));
        assertSame(h.main, h.top());
        List<String> ord = h.rows(R.id.main_list_ord), st = h.rows(R.id.main_list_store), gs = h.rows(R.id.main_list_gs);
        assertEquals(d.orders.size(), ord.size());
        // Rows are matched by contained text, so each seeded order's destination only has to
        // appear somewhere in a row.
        for (ordInf o : d.orders) assertTrue(o.TO, Host.has(ord, o.TO));
        assertEquals(d.stores.size(), st.size());
        for (storeInf s : d.stores) assertTrue(s.mName, Host.has(st, s.mName));
        // The remaining amount is looked for as toMoney output plus the won sign, the form the
        // store list shows.
        assertTrue(Host.has(st, Global.Util.toMoney(d.stores.get(0).mRemain) + "원"));
        assertEquals(d.drivers.size(), gs.size());
        for (gsInf g : d.drivers) assertTrue(g.mName, Host.has(gs, g.mName));
    }

    @Test
    public void wrongPasswordShowsTheFailureAndEnablesLoginAgain() {
        // An extra character makes the password wrong for the seeded office.
        final LoginActivity la = h.login(d.office.id, d.office.pw + "x", false);
        // Runs the looper until a showing dialog carries the failure text, for up to twenty
        // seconds.
        assertTrue(h.pump(() -> {
            AlertDialog dl = ShadowAlertDialog.getLatestAlertDialog();
            return dl != null && dl.isShowing() && "로그인 실패했습니다.".equals(String.valueOf(shadowOf(dl).getMessage()));
        }, 20000));
        // Both login buttons must be usable again after the failure, and the login screen stays on
        // top.
        assertTrue(la.findViewById(R.id.login_btn_ok).isEnabled());
        assertTrue(la.findViewById(R.id.login_btn_manager).isEnabled());
        assertSame(la, h.top());
        assertFalse(Global.Login.IsLogin);
    }

    @Test
    public void gatesMessageReachesMainAndASecondClient() {
        // a second client of the service, registered after Main: both get the unknown id's message
        final List<Integer> got = new CopyOnWriteArrayList<Integer>();
        // The login screen appearing means the app has started, and only then is the second client
        // registered with the service.
        assertTrue(h.pump(() -> h.top() instanceof LoginActivity, 10000));
        Message m = Message.obtain(null, ServiceHandler.MSG_REGISTER_CLIENT);
        // Replies go to a handler on the main looper, which pump runs, and each reply's what code
        // is recorded.
        m.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(msg.what);
            }
        });
        Global.Service.sendToService(m);
        // nobody is not a seeded id, so the server answers with a message rather than a login.
        h.login("nobody", "1234", false);
        assertTrue(h.pump(() -> {
            AlertDialog dl = ShadowAlertDialog.getLatestAlertDialog();
            return dl != null && dl.isShowing() && "등록되지 않은 아이디입니다.".equals(String.valueOf(shadowOf(dl).getMessage()));
        }, 20000));
        // The dialog showed that Main got the message; this shows the second client got it as
        // well.
        assertTrue(got.contains(ServiceHandler.MSG_SRV_MSG));
    }

    @Test
    public void managerLoginAppliesTheManagersLevel() {
        // mng02's level (2) hides the password change; the office's own login hides nothing.
        assertTrue(h.loginAndLoad("mng02", "2222", true));
        // A manager login records type G, which the Global.Manager checks need before they hide
        // anything.
        assertEquals("G", Global.Login.ManagerType);
        assertTrue(Global.Manager.isHide("HIDE_CHANGEPW"));
        assertTrue(Global.Manager.hideCharge());
    }
}
