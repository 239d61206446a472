/*
 * Runs the manager's main screen on top of a background service. onCreate builds three lists over
 * the shared Global.Data collections, then starts and binds BrDataService; on connection it
 * registers mMessenger so that service messages come back through handleMsg. The login state
 * decides what happens next: a not-logged-in notice opens LoginActivity for a result, while a
 * logged-in notice or a successful login result calls loadData, which asks for orders, stores,
 * drivers and manager info. handleData either rewrites the shared collections with each reply or
 * passes the reply to the static doHandle of the screen that expects it, and refresh then redraws
 * all three lists and their counts. mLoginOpen sends login traffic to LoginActivity while that
 * screen is open and keeps a second one from starting.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import bn.srv.bnGsList;
import bn.srv.bnManInf;
import bn.srv.bnOrdList;
import bn.srv.bnStoreList;
import bn.srv.bnType;
import bn.srv.brAskShare;
import bn.srv.brAssign;
import bn.srv.brCancel;
import bn.srv.brData;
import bn.srv.brDone;
import bn.srv.brGsAssignCancel;
import bn.srv.brGsList;
import bn.srv.brGsState;
import bn.srv.brLogin;
import bn.srv.brManInf;
import bn.srv.brNew;
import bn.srv.brOrdList;
import bn.srv.brOrdState;
import bn.srv.brPolicy;
import bn.srv.brStConState;
import bn.srv.brStoreList;
import bn.srv.brStoreState;

import nn.com.gsState;
import nn.com.ordInf;
import nn.com.ordState;
import nn.com.stConState;
import nn.com.storeInf;
import nn.util.logUtil;

import ttt.htong.gps.MapActivity;
import ttt.htong.mngr.service.BrDataService;
import ttt.htong.mngr.service.ServiceHandler;

/**
 * The launcher. It starts and binds BrDataService, opens LoginActivity when the service is not
 * logged in, then shows the order board, the stores and the drivers, keeps them current from the
 * service's replies and pushes, and hands every other reply to the screen waiting for it.
 */
public class Main extends Activity {

    /** Set in onCreate; CliHandler hands every service message to it. */
    public static Main INST = null;

    /** Legacy login dialog (LoginDlgxx), unused by the live path. */
    public static LoginDlgxx LOGINDLGxx = null;

    /** Called with the param given to askMsg when the user confirms. */
    public interface onOkListenner {
        public void onOk(Object Param);
    }

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so each one
     * must stay distinct.
     */
    private static final int RC_LOGIN = 100;
    private static final int RC_STOREINF = 101;
    private static final int RC_GSINF = 102;
    private static final int RC_STOREREG = 103;
    private static final int RC_GSREG = 104;
    private static final int RC_OPTION = 105;

    /**
     * Each title's index is both its menu item id and its order. The cases 0 to 12 in
     * onOptionsItemSelected depend on this order, so inserting or reordering an entry means
     * changing that switch too.
     */
    private static final String[] MENU = { "가맹점 등록", "기사 등록", "가맹점 공지", "기사 공지", "사무실 상태",
            "사무실 설정", "공유 요청", "관리자", "정산", "지도", "환경설정", "종료", "오더 등록" };

    /**
     * Reply endpoint passed to the service in both MSG_REGISTER_CLIENT and MSG_UNREGISTER_CLIENT,
     * so the service can match the two.
     */
    private final Messenger mMessenger = new Messenger(new CliHandler());
    /**
     * Holds the return value of bindService. unbind does nothing while it is false, so a failed
     * bind or a second unbind is skipped.
     */
    private boolean mBound = false;
    /** True while LoginActivity is open, so the service's login traffic goes to it. */
    private boolean mLoginOpen = false;
    /**
     * Set only through registerOrdReg. The dialog registered last receives the tagged replies.
     */
    private OrdRegDlg mOrdReg = null;

    /**
     * Adapters over the shared Global.Data collections. handleData changes the collections, and
     * refresh then notifies the adapters.
     */
    private OrderListAdaptor mOrdAdt;
    private StoreListAdaptor mStoreAdt;
    private GsListAdaptor mGsAdt;
    private TextView mTxtOrd, mTxtStore, mTxtGs;
    private EditText mEdtStoreSearch;
    private Spinner mSpnStoreSearch;

    /**
     * On connect, stores the service's Messenger in Global.Service and registers mMessenger as the
     * reply target. The service's login-state messages arrive through this registration.
     */
    private final ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Global.Service.mService = new Messenger(service);
            Message msg = Message.obtain(null, ServiceHandler.MSG_REGISTER_CLIENT);
            msg.replyTo = mMessenger;
            Global.Service.sendToService(msg);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the shared messenger when the service goes away. If the system reconnects the
            // binding, onServiceConnected runs again and registers again.
            Global.Service.mService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so messages arriving once the service is bound find this
        // instance.
        INST = this;
        // Preferences are read before the lists are built, because the order rows take their
        // column widths from them (see RC_OPTION).
        Global.loadPref(this);
        setContentView(R.layout.main);

        mTxtOrd = (TextView) findViewById(R.id.main_txt_ord);
        mTxtStore = (TextView) findViewById(R.id.main_txt_store);
        mTxtGs = (TextView) findViewById(R.id.main_txt_gs);

        ListView lstOrd = (ListView) findViewById(R.id.main_list_ord);
        mOrdAdt = new OrderListAdaptor(this, R.layout.main_ord_row, Global.Data.Ord.list());
        lstOrd.setAdapter(mOrdAdt);
        lstOrd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(Main.this, OrdInfoActivity.class);
                // Passes the order's SEQ rather than its position, so the detail screen gets an id
                // that stays valid if the board changes.
                i.putExtra("ORD", mOrdAdt.getItem(position).SEQ);
                startActivity(i);
            }
        });

        ListView lstStore = (ListView) findViewById(R.id.main_list_store);
        mStoreAdt = new StoreListAdaptor(this, R.layout.main_store_row, Global.Data.Store);
        lstStore.setAdapter(mStoreAdt);
        lstStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(Main.this, StoreInfAcitivity.class);
                // The store is passed as a string from Global.Util.storeToString. RC_STOREINF lets
                // a successful edit reload the store list.
                i.putExtra("info", Global.Util.storeToString(mStoreAdt.getItem(position)));
                startActivityForResult(i, RC_STOREINF);
            }
        });

        // Store search by name, payer or receipt (storeCollection.search types 1, 2, 3).
        mEdtStoreSearch = (EditText) findViewById(R.id.main_edit_store_search);
        mSpnStoreSearch = (Spinner) findViewById(R.id.main_spn_store_search);
        // Spinner positions 0 to 2 become search types 1 to 3 in searchStore, because it adds one
        // to the position.
        mSpnStoreSearch.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] { "상호", "납부자", "영수증" }));
        mSpnStoreSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { searchStore(); }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        mEdtStoreSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) { searchStore(); }
        });

        ListView lstGs = (ListView) findViewById(R.id.main_list_gs);
        mGsAdt = new GsListAdaptor(this, R.layout.main_gs_row, Global.Data.Gs);
        lstGs.setAdapter(mGsAdt);
        lstGs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(Main.this, GsInfActivity.class);
                // GsInfActivity receives a position in Global.Data.Gs, not a seq.
                i.putExtra("gsidx", position);
                startActivityForResult(i, RC_GSINF);
            }
        });
        // The board: a long press on a store or a driver shows only its orders, a tap on the title all.
        lstStore.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Filters by the store's seq with driver 0. The driver press below passes null for
                // the store, so each filter uses only one key.
                Global.Data.Ord.search(mStoreAdt.getItem(position).mSeq, 0);
                refresh();
                return true;
            }
        });
        lstGs.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Global.Data.Ord.search(null, mGsAdt.getItem(position).mSeq);
                refresh();
                return true;
            }
        });
        mTxtOrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.Data.Ord.listAll();
                refresh();
            }
        });
        // Draws whatever Global.Data already holds, before the service has replied.
        refresh();

        Intent svc = new Intent(this, BrDataService.class);
        // startService comes before the bind, so the service keeps running after unbind. Only
        // stopBrService stops it.
        startService(svc);
        mBound = bindService(svc, mConn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // INST stays set: CliHandler does not check it, and messages sent before the unregister
        // still arrive; handleMsg drops them.
        unbind();
        super.onDestroy();
    }

    /** Unregisters from the service and unbinds; the service keeps running. */
    private void unbind() {
        if (!mBound)
            return;
        try {
            // Unregisters before unbinding, so the service stops addressing this messenger.
            Message msg = Message.obtain(null, ServiceHandler.MSG_UNREGISTER_CLIENT);
            msg.replyTo = mMessenger;
            Global.Service.sendToService(msg);
            unbindService(mConn);
        } catch (Exception e) {
            logUtil.w("Main.unbind", e);
        }
        mBound = false;
        // Cleared even when unbinding threw.
        Global.Service.mService = null;
    }

    /** Unbinds and stops the service (exit). */
    public void stopBrService() {
        unbind();
        stopService(new Intent(this, BrDataService.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < MENU.length; i++)
            menu.add(0, i, i, MENU[i]);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i = null;
        // A value of -1 means no result is expected and startActivity is used. Otherwise
        // onActivityResult reloads whatever that screen changed.
        int rc = -1;
        switch (item.getItemId()) {
            case 0: i = new Intent(this, StoreRegActivity.class); rc = RC_STOREREG; break;
            case 1: i = new Intent(this, GsRegAcitivity.class); rc = RC_GSREG; break;
            case 2: i = new Intent(this, noticeDlg.class).putExtra("type", "store"); break;
            case 3: i = new Intent(this, noticeDlg.class).putExtra("type", "gs"); break;
            case 4: i = new Intent(this, OfficeStateActivity.class); break;
            case 5: i = new Intent(this, OfficeOptionActivity.class); break;
            case 6: i = new Intent(this, ShOfcActivity.class); break;
            case 7: i = new Intent(this, managerActivity.class); break;
            case 8: i = new Intent(this, EstmActivity.class); break;
            case 9: i = new Intent(this, MapActivity.class); break;
            case 10: i = new Intent(this, Option.class); rc = RC_OPTION; break;
            // Exit stops the service as well, unlike onDestroy, which only unbinds.
            case 11: stopBrService(); finish(); return true;
            // The dialog is registered before show, so store replies tagged with cliData 100 reach
            // it.
            case 12: { OrdRegDlg d = new OrdRegDlg(this, null); registerOrdReg(d); d.show(); return true; }
            default: return super.onOptionsItemSelected(item);
        }
        if (rc < 0) startActivity(i);
        else startActivityForResult(i, rc);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_LOGIN:
                // Cleared first, so later login-state messages are handled here again.
                mLoginOpen = false;
                if (resultCode == LoginActivity.LA_RCODE_SUC) {
                    loadData();
                } else {
                    // Any result code other than success stops the service and closes the screen.
                    stopBrService();
                    finish();
                }
                break;
            case RC_STOREINF:
            case RC_STOREREG:
                // The two request codes share one branch, so the success codes of both screens are
                // accepted for either code. The reload uses the same arguments as loadData.
                if (resultCode == StoreInfAcitivity.SI_RCODE_SUC || resultCode == StoreRegActivity.RCODE_SUC)
                    Global.Service.sendToService(new bnStoreList(0, 0, false, "", ""));
                break;
            case RC_GSINF:
            case RC_GSREG:
                if (resultCode == GsInfActivity.GI_RCODE_EDIT || resultCode == GsRegAcitivity.RC_SUC)
                    Global.Service.sendToService(new bnGsList(0, "", "", 0, "CR_NAME", "", false));
                break;
            case RC_OPTION:
                Global.loadPref(this);
                // the board's rows take the column widths when they are made: make them again
                ((ListView) findViewById(R.id.main_list_ord)).setAdapter(mOrdAdt);
                refresh();
                break;
        }
    }

    /** Asks the server for the order board, the stores, the drivers and the manager info. */
    private void loadData() {
        // A MaxOrdList of 0 or less means no limit, so useLimit is 0. For example, 200 sends
        // useLimit 1 with a limit of 200.
        int useLimit = (Global.Pref.MaxOrdList > 0) ? 1 : 0;
        Global.Service.sendToService(new bnOrdList(useLimit, Global.Pref.MaxOrdList, "", "", "", "", false, false, "", false, false, ordState.none, "", ""));
        Global.Service.sendToService(new bnStoreList(0, 0, false, "", ""));
        Global.Service.sendToService(new bnGsList(0, "", "", 0, "CR_NAME", "", false));
        // Each reply comes back separately through handleData, and each one refreshes the screen.
        Global.Service.sendToService(new bnManInf());
    }

    /** Narrows the store list to the search text; a new store list keeps the search. */
    private void searchStore() {
        // For example, the second spinner entry (position 1) searches with type 2.
        Global.Data.Store.search(mEdtStoreSearch.getText().toString(), mSpnStoreSearch.getSelectedItemPosition() + 1);
        refresh();
    }

    private void refresh() {
        mOrdAdt.notifyDataSetChanged();
        mStoreAdt.notifyDataSetChanged();
        mGsAdt.notifyDataSetChanged();
        // The title texts carry the counts and are rewritten on every refresh.
        mTxtOrd.setText("오더 (" + Global.Data.Ord.count(true) + ")");
        mTxtStore.setText("가맹점 (" + Global.Data.Store.size() + ")");
        mTxtGs.setText("기사 (" + Global.Data.Gs.size() + ")");
    }

    /** Remembers the open order dialog; store lists and addresses with cliData 100 go to it. */
    public void registerOrdReg(OrdRegDlg dlg) {
        mOrdReg = dlg;
    }

    /** A confirm dialog whose OK hands param back to the listener. */
    public void askMsg(String title, String msg, String ok, String cancel, final Object param, final onOkListenner l) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setIcon(Global.AppIcon)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (l != null) l.onOk(param);
                    }
                })
                .setNegativeButton(cancel, null).show();
    }

    /** Called by CliHandler on the main thread for every message of the service. */
    public void handleMsg(Message msg) {
        // Messages still queued after onDestroy are dropped here.
        if (isDestroyed())
            return;
        switch (msg.what) {
            case ServiceHandler.MSG_SRV_REPLY:
                handleData((brData) msg.obj);
                break;
            case ServiceHandler.MSG_CONNECT_FAIL:
            case ServiceHandler.MSG_NEW_VER:
            case ServiceHandler.MSG_SRV_MSG:
            case ServiceHandler.MSG_BAD_SRV:
                // These connection and version notices concern only the login screen. If it is not
                // open, they are dropped.
                if (mLoginOpen && LoginActivity.INST != null)
                    LoginActivity.INST.handleMsg(msg);
                break;
            case ServiceHandler.MSG_LOGIN_STAT:
                // While the login screen is open, its result code triggers loadData instead (see
                // RC_LOGIN).
                if (!mLoginOpen)
                    loadData();
                break;
            case ServiceHandler.MSG_NOTLOGIN_STAT:
                // The flag prevents a second LoginActivity when the notice repeats.
                if (!mLoginOpen) {
                    mLoginOpen = true;
                    startActivityForResult(new Intent(this, LoginActivity.class), RC_LOGIN);
                }
                break;
        }
    }

    /** Legacy BrClientxx path: replies arrive on its socket thread. */
    public void doHandle(final brData data) {
        // Moves to the UI thread because handleData ends in refresh, which touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleData(data);
            }
        });
    }

    /** Legacy BrClientxx path: connection events are only logged. */
    public void handleEvent(cliEvent evt) {
        Log.i("Main.handleEvent", String.valueOf(evt));
    }

    private void handleData(brData d) {
        // A null reply is ignored, and no refresh follows.
        if (d == null)
            return;
        try {
            // The first switch updates data or forwards the reply, the second switch also forwards
            // map-related types, and refresh always runs at the end.
            switch (d.dataType) {
                case bnType.LOGIN:
                    // While the login screen is open it handles the reply itself. Otherwise only a
                    // successful login reloads the data.
                    if (mLoginOpen && LoginActivity.INST != null)
                        LoginActivity.INST.doHandle(d);
                    else if (((brLogin) d).Result)
                        loadData();    // logged in again after a reconnect
                    break;
                case bnType.ORDLIST: {
                    brOrdList l = (brOrdList) d;
                    // Replaces the whole board: clears it, rewinds the reply's cursor with reset,
                    // then copies orders until next returns null.
                    Global.Data.Ord.clear();
                    l.reset();
                    ordInf o;
                    while ((o = l.next()) != null)
                        Global.Data.Ord.add(o);
                    break;
                }
                case bnType.NEW:
                    // NEW, ASSIGN and DONE carry the full order and all go through putOrd.
                    putOrd(((brNew) d).mOrder);
                    break;
                case bnType.ASSIGN:
                    putOrd(((brAssign) d).mOrder);
                    break;
                case bnType.DONE:
                    putOrd(((brDone) d).mOrder);
                    break;
                case bnType.CANCEL:
                    // CANCEL carries only a seq. The known order is marked as cancel, and an
                    // unknown seq is ignored.
                    setOrdState(((brCancel) d).mOrder, ordState.cancel);
                    break;
                case bnType.ORDSTATE: {
                    brOrdState s = (brOrdState) d;
                    // Only a successful change to one of the three cancel kinds touches the board,
                    // and all three are shown as ordState.cancel. Other states are still passed to
                    // MapActivity below.
                    if (s.mResult && s.mState != null) switch (s.mState) {
                        case cancel:
                        case cancelLocal:
                        case cancelStore:
                            setOrdState(s.mOrder, ordState.cancel);
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case bnType.GSASSIGNCANCEL:
                    // The order goes back to assignCancel only when the reply reports success.
                    if (((brGsAssignCancel) d).mResult)
                        setOrdState(((brGsAssignCancel) d).mSeq, ordState.assignCancel);
                    break;
                case bnType.STORELIST:
                case bnType.STOREADDR:
                    // cliData 100 marks requests made by the order dialog. Their store lists and
                    // addresses go only to that dialog and leave Global.Data.Store alone, and an
                    // untagged STOREADDR is ignored here.
                    if (d.cliData == 100) {
                        if (mOrdReg != null) mOrdReg.doHandle(d);
                    } else if (d.dataType == bnType.STORELIST) {
                        Global.Data.Store.clear();
                        brStoreList l = (brStoreList) d;
                        l.reset();
                        storeInf st;
                        while ((st = l.next()) != null)
                            Global.Data.Store.add(st);
                        // Applies the current search text to the new list and refreshes.
                        searchStore();
                    }
                    break;
                case bnType.GSLIST: {
                    brGsList l = (brGsList) d;
                    Global.Data.Gs.clear();
                    // A reply without a driver list leaves the list empty.
                    if (l.mGs != null) Global.Data.Gs.addAll(l.mGs);
                    break;
                }
                case bnType.GSSTATE: {
                    brGsState s = (brGsState) d;
                    // mAll marks a full snapshot, so the list is cleared first. Otherwise each
                    // entry replaces the old entry for the same driver.
                    if (s.mAll) Global.Data.GsState.clear();
                    if (s.mGsState != null) for (gsState g : s.mGsState) {
                        // The loop runs backwards so that removing an element does not skip the
                        // next one. For example, with [A, B, C] and an update for B, B is removed
                        // at index 1 and the new B is appended, giving [A, C, B].
                        for (int i = Global.Data.GsState.size() - 1; i >= 0; i--)
                            if (Global.Data.GsState.get(i).mGs == g.mGs) Global.Data.GsState.remove(i);
                        Global.Data.GsState.add(g);
                    }
                    break;
                }
                case bnType.STCONSTATE: {
                    brStConState s = (brStConState) d;
                    if (s.mAll) Global.Data.StState.clear();
                    if (s.mStState != null) for (stConState g : s.mStState) {
                        for (int i = Global.Data.StState.size() - 1; i >= 0; i--)
                            if (g.mStore != null && g.mStore.equals(Global.Data.StState.get(i).mStore)) Global.Data.StState.remove(i);
                        Global.Data.StState.add(g);
                    }
                    break;
                }
                case bnType.MANINFO:
                    Global.Data.ManInf.set((brManInf) d);
                    break;
                case bnType.POLICY:
                    // The policy is applied to the shared Global.Policy before the options screen
                    // receives it.
                    Global.Policy.apply((brPolicy) d);
                    OfficeOptionActivity.doHandle(d);
                    break;
                case bnType.STORESTATE: {
                    brStoreState s = (brStoreState) d;
                    // Only a successful change updates the cached store's enable flag, and an
                    // unknown seq changes nothing. The store screen is told in every case.
                    storeInf st = s.mResult ? Global.Data.getStore(s.mStSeq) : null;
                    if (st != null) st.mEnable = s.mEnable;
                    StoreInfAcitivity.doHandle(d);
                    break;
                }
                case bnType.STOREREG:
                case bnType.DISTPAYGROUP:
                    StoreRegActivity.doHandle(d);
                    break;
                case bnType.GSREG:
                    GsRegAcitivity.doHandle(d);
                    break;
                case bnType.ZIPSEARCH:
                    // cliData 101 sends zip results to StoreAddrActivity; any other tag sends them
                    // to StoreAddrEdit.
                    if (d.cliData == 101) StoreAddrActivity.doHandle(d);
                    else StoreAddrEdit.doHandle(d);
                    break;
                case bnType.STOREAREA:
                    StoreAddrEdit.doHandle(d);
                    break;
                case bnType.HELPERLIST:
                    ShOfcActivity.doHandle(d);
                    break;
                case bnType.ASKSHARE:
                    // The request is handed over before the screen starts, so ShAskActivity
                    // already has it when it opens.
                    ShAskActivity.init((brAskShare) d);
                    startActivity(new Intent(this, ShAskActivity.class));
                    break;
                case bnType.MANAGERLIST:
                case bnType.MANAGERREG:
                case bnType.MANAGERLOG:
                    managerActivity.doHandle(d);
                    break;
            }
            switch (d.dataType) {
                // These types also reach MapActivity after the board above has been updated. CRLOC
                // has no case above, so it reaches only the map.
                case bnType.ASSIGN: case bnType.DONE: case bnType.ORDSTATE: case bnType.GSSTATE: case bnType.STCONSTATE: case bnType.CRLOC: case bnType.GSASSIGNCANCEL:
                    MapActivity.doHandle(d);
                    break;
            }
        } catch (Exception e) {
            // A failure in any handler is logged with the data type and does not prevent the
            // refresh below.
            Log.e("Main.handleData", "" + d.dataType, e);
            logUtil.w("Main.handleData", e);
        }
        refresh();
    }

    /** Adds a new order at the top, or updates the known one with the same SEQ. */
    private void putOrd(ordInf o) {
        if (o == null)
            return;
        // exists decides between updating the order and inserting it. A new order goes in at index
        // 0, so the newest is on top.
        if (Global.Data.Ord.exists(o)) Global.Data.Ord.update(0, o, 0d);
        else Global.Data.Ord.add(0, o);
    }

    private void setOrdState(int seq, ordState state) {
        // An unknown seq changes nothing.
        ordInf o = Global.Data.Ord.find(seq);
        if (o != null) o.STATE = state;
    }
}
