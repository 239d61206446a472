/*
 * Unlike Android, keeps a single plain stack: every started activity is built anew on top whatever
 * launch mode or intent flags ask for, and a result goes back only when the activity on top had
 * started it for result.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import stub.Stubs;
import ttt.htong.mngr.Global;
import ttt.htong.mngr.LoginActivity;
import ttt.htong.mngr.Main;
import ttt.htong.mngr.R;
import ttt.htong.mngr.service.BrDataService;

/**
 * Stand-in for the Android host: under Robolectric it does what the system does for the app. It
 * creates BrDataService and hands its binder to Main's bindService, starts the activities the app
 * starts (handing their results back to the starter) and runs the main looper while the app's
 * socket threads work. The stubs run in the same process. Used by AppHost and the tests.
 */
public class Host {
    private static Stubs sStubs;

    /** One started activity: its controller, the activity that started it and the request code. */
    private static class Act {
        ActivityController<? extends Activity> c;
        Activity parent;
        int rc;
    }

    private final List<Act> mStack = new ArrayList<Act>();
    private ServiceController<BrDataService> mSvc;
    public Main main;

    /** Starts the stubs once per class loader and points http at them. */
    public static Stubs stubs() throws Exception {
        if (sStubs == null)
            sStubs = Stubs.start(0, 0).proxy();
        return sStubs;
    }

    /** Starts the stubs, creates the service, binds it and builds Main. */
    public Main start() throws Exception {
        stubs();
        Application app = RuntimeEnvironment.getApplication();
        Intent i = new Intent(app, BrDataService.class);
        if (mSvc == null) mSvc = Robolectric.buildService(BrDataService.class, i).create();
        IBinder b = mSvc.get().onBind(i);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BrDataService.class), b);
        open(Robolectric.buildActivity(Main.class), null, -1);
        main = (Main) mStack.get(0).c.get();
        pump(() -> false, 0);
        return main;
    }

    /**
     * Creates BrDataService as the system restarts a sticky service (onStartCommand with a null
     * intent), before any activity; a later start() binds Main to it.
     */
    public BrDataService restartService() throws Exception {
        stubs();
        mSvc = Robolectric.buildService(BrDataService.class).create();
        mSvc.get().onStartCommand(null, 0, 1);
        return mSvc.get();
    }

    /** Destroys the activities and the service (which closes its connection). */
    public void stop() {
        for (int k = mStack.size() - 1; k >= 0; k--)
            close(mStack.get(k));
        mStack.clear();
        if (mSvc != null)
            mSvc.destroy();
        pump(() -> false, 0);
    }

    /** The activity on top, or null. */
    public Activity top() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).c.get();
    }

    /** The open activity of that class, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T find(Class<T> cls) {
        for (Act a : mStack)
            if (cls.isInstance(a.c.get())) return (T) a.c.get();
        return null;
    }

    /**
     * Runs the main looper, opens started activities and returns finished ones' results until cond
     * holds or ms pass. Returns cond.
     */
    public boolean pump(BooleanSupplier cond, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (step()) continue;
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return cond.getAsBoolean();
            }
        }
    }

    /** Waits for the login screen, types id/pw and presses login (or the manager button). */
    public LoginActivity login(String id, String pw, boolean manager) {
        if (!pump(() -> top() instanceof LoginActivity, 10000))
            throw new IllegalStateException("no login screen");
        LoginActivity la = (LoginActivity) top();
        ((EditText) la.findViewById(R.id.edit_id)).setText(id);
        ((EditText) la.findViewById(R.id.edit_pw)).setText(pw);
        la.findViewById(manager ? R.id.login_btn_manager : R.id.login_btn_ok).performClick();
        return la;
    }

    /** Logs in and waits until Main lists orders, stores and drivers. */
    public boolean loginAndLoad(String id, String pw, boolean manager) {
        // the lists are static: an earlier test's rows must not pass for this login's
        Global.Data.Ord.clear();
        Global.Data.Store.clear();
        Global.Data.Gs.clear();
        login(id, pw, manager);
        return pump(() -> top() == main && rows(R.id.main_list_ord).size() > 0
                && rows(R.id.main_list_store).size() > 0 && rows(R.id.main_list_gs).size() > 0, 20000);
    }

    /** The texts a list of Main shows, one line per row (its TextViews joined by " | "). */
    public List<String> rows(int listId) {
        return rows(main, listId);
    }

    /** The same for a list of any open activity. */
    public List<String> rows(Activity act, int listId) {
        ListView lv = (ListView) act.findViewById(listId);
        ListAdapter a = lv.getAdapter();
        List<String> ret = new ArrayList<String>();
        for (int i = 0; i < a.getCount(); i++) {
            StringBuilder sb = new StringBuilder();
            texts(a.getView(i, null, lv), sb);
            ret.add(sb.toString());
        }
        return ret;
    }

    /** The first row that contains s, or null. */
    public static String row(List<String> rows, String s) {
        for (String r : rows) if (r.contains(s)) return r;
        return null;
    }

    public static boolean has(List<String> rows, String s) {
        return row(rows, s) != null;
    }

    /** The text of a TextView on a screen or a dialog. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(android.app.Dialog a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (t.length() > 0) sb.append(sb.length() > 0 ? " | " : "").append(t);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Opens what the app started and closes what finished; true when anything changed. */
    private boolean step() {
        boolean changed = false;
        for (int k = mStack.size() - 1; k >= 0; k--) {
            Act a = mStack.get(k);
            if (!a.c.get().isFinishing()) continue;
            mStack.remove(k);
            close(a);
            ShadowActivity s = shadowOf(a.c.get());
            if (a.parent != null && a.rc >= 0)
                shadowOf(a.parent).callOnActivityResult(a.rc, s.getResultCode(), s.getResultIntent());
            changed = true;
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            Activity parent = top();
            int rc = -1;
            ShadowActivity.IntentForResult r = parent == null ? null : shadowOf(parent).peekNextStartedActivityForResult();
            if (r != null && r.intent.filterEquals(i)) {
                shadowOf(parent).getNextStartedActivityForResult();
                rc = r.requestCode;
            }
            if (i.getComponent() == null) continue;    // dialer, browser: outside the app
            try {
                Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
                open(Robolectric.buildActivity(cls, i), parent, rc);
            } catch (ClassNotFoundException e) {
                // An explicit start of another package's activity is dropped here without error,
                // where Android would launch that app.
                continue;
            }
            changed = true;
        }
        return changed;
    }

    private void open(ActivityController<? extends Activity> c, Activity parent, int rc) {
        Act a = new Act();
        a.c = c;
        a.parent = parent;
        a.rc = rc;
        mStack.add(a);
        c.setup();
    }

    private static void close(Act a) {
        try {
            a.c.pause().stop().destroy();
        } catch (RuntimeException e) {
            // already past that state
        }
    }
}
