/*
 * Shows a dispatch map in a WebView beside a store list and a carrier list, and lets the user
 * assign an order to a chosen carrier. onCreate reads the order's from/to points from the Intent.
 * getView then builds both lists from global data, wires their clicks to JavaScript calls and
 * loads the map page. When the page finishes loading, afterLoad draws the route, the store states
 * and the assignment counts. Live updates come in through the static doHandle, which forwards them
 * to the instance held in INST. Every map change is a javascript: URL built with String.format,
 * and any text in it first goes through jsStr.
 */
package ttt.htong.gps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import bn.srv.bnGsAssign;
import bn.srv.bnType;
import bn.srv.brCrLoc;
import bn.srv.brData;
import bn.srv.brStConState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nn.com.gsInf;
import nn.com.ordInf;
import nn.com.stConState;
import nn.com.stConStateType;
import nn.com.storeInf;
import nn.htong.data.gsList;
import nn.util.logUtil;
import nn.util.timeUtil;

import ttt.htong.mngr.Global;
import ttt.htong.mngr.MapGsAdaptor;
import ttt.htong.mngr.R;

public class MapActivity extends Activity {

    /**
     * Set in onCreate only after getView succeeds, and cleared in onDestroy, so doHandle drops
     * updates before setup completes or after the activity is destroyed.
     */
    private static MapActivity INST = null;
    private WebView mWV = null;
    private ViewGroup mPanelLayer = null;
    private ListView mlStore = null;
    private ListView mlCarrier = null;
    private Button mBtnAssign = null;
    private Button mBtnOffice = null;
    /**
     * Row order matches the store adapter's strings, so a click position indexes straight into
     * this list.
     */
    private List<storeInf> mStoreData = new ArrayList<storeInf>();
    /**
     * Backing list shared with mGsAdt; initGsList clears and refills it, and carrier clicks index
     * into it by position.
     */
    private ArrayList<gsInfRowItem> mGsData = new ArrayList<>();
    private ArrayAdapter<String> mStoreAdt;
    private MapGsAdaptor mGsAdt;

    /**
     * Carrier chosen in the carrier list; the assign button does nothing until this is set.
     */
    private gsInf mSelGs = null;

    private List<String> mGsListStrings = new ArrayList<String>();

    /**
     * A value of 0 in either coordinate means the point was not supplied, and afterLoad then skips
     * that point.
     */
    private double mFromLon = 0;
    private double mFromLat = 0;
    private String mFromName = null;
    private String mFromSeq = null;
    private double mToLon = 0;
    private double mToLat = 0;
    private String mToName = null;
    /**
     * Converted with timeUtil.toMin and shown as the destination marker's label.
     */
    private int mWait = 0;
    /**
     * Order being assigned; 0 hides both buttons and blocks assignment.
     */
    private int mOrdSeq = 0;

    /**
     * Assignment count per carrier seq, filled by checkGsAssign and read by showCr for each
     * location update.
     */
    private Map<Integer, Integer> mGsAsCount = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        try {
            Intent intent = getIntent();
            if (intent != null) {
                mFromLon = intent.getDoubleExtra("FROMLON", 0);
                mFromLat = intent.getDoubleExtra("FROMLAT", 0);
                mFromName = intent.getStringExtra("FROMNAME");
                mFromSeq = intent.getStringExtra("FROMSEQ");
                mToLon = intent.getDoubleExtra("TOLON", 0);
                mToLat = intent.getDoubleExtra("TOLAT", 0);
                mToName = intent.getStringExtra("TONAME");
                mOrdSeq = intent.getIntExtra("ORDSEQ", 0);
                mWait = intent.getIntExtra("WAIT", 0);
            }
            // If setup throws, the exception is logged and INST stays null, so no live updates
            // reach a half-built screen.
            getView();
            INST = this;
        } catch (Exception ex) {
            Log.e("MapActivity", "", ex);
            logUtil.w("MapActivity.onCreate", ex);
        }
    }

    @Override
    public void onDestroy() {
        INST = null;
        super.onDestroy();
    }

    /**
     * Builds both lists, installs the click handlers, configures and loads the map page, and sets
     * button visibility from the order's state. mGsAdt must be created before initGsList runs,
     * because initGsList calls notifyDataSetChanged on it.
     */
    private void getView() throws Exception {
        mlStore = (ListView) findViewById(R.id.map_lstore);
        mlCarrier = (ListView) findViewById(R.id.map_lcarrier);

        List<String> stStrings = new ArrayList<String>();
        for (storeInf st : Global.Data.Store) {
            mStoreData.add(st);
            stStrings.add(st.mName);
        }

        mStoreAdt = new ArrayAdapter<String>(this, R.layout.map_list_item, stStrings);
        mlStore.setAdapter(mStoreAdt);

        mGsAdt = new MapGsAdaptor(this, R.layout.adt_map_gs, mGsData, true);
        mlCarrier.setAdapter(mGsAdt);

        initGsList(null);

        mlStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    if (mStoreData != null && mStoreData.size() > i) {
                        storeInf curStore = mStoreData.get(i);

                        // 스토어 센터 이동
                        String param = String.format("javascript:selectStore('%s')", jsStr(curStore.mSeq));
                        mWV.loadUrl(param);
                    }
                } catch (Exception ex) {
                    Log.e("", "", ex);
                    logUtil.w("MapActivity.getView", ex);
                }
            }
        });

        mlCarrier.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Bounds check before indexing, since the list can be rebuilt through the
                    // office filter.
                    if (mGsData != null && mGsData.size() > i) {
                        gsInfRowItem ri = mGsData.get(i);
                        gsInf gs = ri.getInf();
                        mSelGs = gs;

                        // 배차건까지 표시
                        List<ordInf> assigns = Global.Data.getGsAssign(gs.mSeq);

                        // Clears the previously drawn destinations before the chosen carrier's set
                        // is drawn.
                        callJs("javascript:resetDests2()");
                        if (assigns != null) {
                            // 배정이 있는 경우 online-off 좌표를 이용하여 위치 포지션
                            for (ordInf o : assigns) {

                                // Orders whose origin store is unknown are skipped, because the
                                // store's coordinates start the line.
                                storeInf st = Global.Data.getStore(o.FROMSEQ);
                                if (st == null)
                                    continue;

                                // Orders without a recorded carrier point (either coordinate 0)
                                // are not drawn.
                                if (o.mGstLon == 0 || o.mGstLat == 0)
                                    continue;

                                String elaps = timeUtil.toMin(Global.Util.timeElapsSec(o.REG));
                                // Blank when the order starts at the origin store passed in the
                                // Intent; otherwise the order's FROM text is shown.
                                String fromName = mFromSeq != null && mFromSeq.equals(o.FROMSEQ) ? "" : o.FROM;

                                // Locale.KOREA keeps a dot as the decimal separator, so the
                                // numbers remain valid JavaScript; for example, 127.5 formats as
                                // 127.500000 with %f.
                                String param = String.format(Locale.KOREA, "javascript:addDest2(%f,%f,%f,%f,'%s','%s','%s')",
                                        st.mLon, st.mLat, o.mGstLon, o.mGstLat, jsStr(fromName), jsStr(o.TO), jsStr(elaps));
                                callJs(param);
                            }   // for-o
                            // Tells the page that every destination for this carrier seq has been
                            // sent.
                            callJs("javascript:addDestDone2(" + gs.mSeq + ")");

                        } else {
                            // 배정이 없는 경우 매장 위치에 기사 위치만 표시
                            String param = String.format(Locale.KOREA, "javascript:selectGs(%d)", gs.mSeq);
                            callJs(param);
                        }   // if-assign

                        // Clears the highlight from every row view currently on screen, then
                        // highlights the clicked one.
                        for (int j = 0; j < mlCarrier.getChildCount(); j++) {
                            View v = mlCarrier.getChildAt(j);
                            if (v != null) {
                                v.setBackgroundColor(0);
                            }
                        }

                        if (view != null) {
                            view.setBackgroundColor(Color.rgb(100, 87, 87));
                        }
                        // 선택한 기사만 체크
                        for (gsInfRowItem v : mGsData) {
                            v.setCheck(false);
                        }
                        ri.setCheck(true);

                    }
                } catch (Exception ex) {
                    Log.e("", "", ex);
                    logUtil.w("MapActivity.getView", ex);
                }
            }
        });

        mWV = (WebView) findViewById(R.id.map_wv);

        mWV.getSettings().setJavaScriptEnabled(true);
        // The plugin state is set only on API levels 8 through 17.
        if (Build.VERSION.SDK_INT >= 8) {
            if (Build.VERSION.SDK_INT < 18) {
                mWV.getSettings().setPluginState(WebSettings.PluginState.ON);
            }
        }

        mWV.setHorizontalScrollBarEnabled(true);
        mWV.setVerticalScrollBarEnabled(true);

        // afterLoad calls page functions, so it runs only once the page has finished loading.
        mWV.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    afterLoad();
                } catch (Exception ex) {
                    Log.e("MapActivity", "onPageFinished", ex);
                    logUtil.w("MapActivity.getView", ex);
                }
            }
        });

        // Exposes makeToast to page scripts as app.makeToast; it only logs the string.
        mWV.addJavascriptInterface(new webViewJsInterface(this), "app");

        // Example: with office id 7 and both map preferences on, the URL ends in
        // ?ofc=7&device=mobile&mode[]=cricon:name&mode[]=desttitle:hide&.
        String url = getResources().getString(R.string.mapurl) + "?ofc=" + Global.Login.getOfcId() + "&device=mobile&";

        url += modeParams();

        Log.d("", url);
        mWV.loadUrl(url);


        mBtnAssign = (Button) findViewById(R.id.map_btnAssign);
        mBtnAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs both a chosen carrier and a positive order seq.
                if (mSelGs == null || mOrdSeq <= 0)
                    return;

                confirmAssign();
            }
        });

        mBtnOffice = (Button) findViewById(R.id.map_btnOffice);

        ordInf ord = Global.Data.getOrdBySeq(mOrdSeq);
        // Both buttons are hidden when the order seq is 0, the order is not found, is deleted, has
        // a positive ASSEQ or has a non-empty DONETIME. Otherwise the assign button stays visible
        // and OfcCfg.SuperShare decides the office button.
        if (mOrdSeq == 0 || ord == null || ord.DEL || ord.ASSEQ > 0 || (ord.DONETIME != null && ord.DONETIME.length() > 0)) {
            mBtnAssign.setVisibility(View.GONE);
            mBtnOffice.setVisibility(View.GONE);
        } else {
            mBtnOffice.setVisibility(Global.OfcCfg.SuperShare ? View.VISIBLE : View.GONE);
        }

        mBtnOffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);

                String[] partners = Global.Data.ManInf.getPartners();
                if(partners == null || partners.length == 0) {
                    Toast.makeText(MapActivity.this, "공유업체가 없습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Copies the two fixed entries into an array two slots longer than the partner
                // list, then fills the tail; partners {A, B} give {first fixed, second fixed, A,
                // B}.
                String[] ptsTotal = Arrays.copyOf(new String[] { "전체", "자사" }, partners.length + 2);
                for(int i=0;i<partners.length;++i)
                    ptsTotal[i + 2] = partners[i];

                builder.setItems(ptsTotal, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(ptsTotal != null && ptsTotal.length > which) {
                            // Index 0 passes null to initGsList (no partner filter); every other
                            // index, including the second fixed entry, passes its label as the
                            // partner.
                            String partner = which == 0 ? null : ptsTotal[which];
                            initGsList(partner);
                        }
                    }
                });
                builder.show();

            }
        });
    }

    /**
     * Draws or moves a carrier marker from a location update. It passes the on/off flag as 1 or 0,
     * a constant 0 and the cached assignment count, which is 0 when the carrier has no entry in
     * mGsAsCount.
     */
    private void showCr(brCrLoc loc) {
        try {
            if (mWV != null) {

                Integer sz = mGsAsCount.get(loc.mSeq);
                int asCnt = 0;
                if (sz != null)
                    asCnt = sz.intValue();

                String params = String.format(Locale.KOREA, "javascript:showCrLoc3(%1$d, '%2$s', %3$f, %4$f, %5$s, %6$d, %7$d)",
                        loc.mSeq, jsStr(loc.mName), loc.mLon, loc.mLat, loc.mOnOff == true ? "1" : "0", 0, asCnt);

                mWV.loadUrl(params);
            }
        } catch (Exception ex) {
            Log.e("", "", ex);

            logUtil.w("MapActivity.showCr", ex);
        }
    }

    /**
     * Sends one store's connection state to the page: 1 for login, 0 for any other state.
     */
    private void updateStore(stConState stt) {
        try {
            String params = String.format("javascript:updateStore('%1$s', '%2$s')", jsStr(stt.mStore), stt.mState == stConStateType.login ? "1" : "0");

            Log.d("", params);
            mWV.loadUrl(params);

        } catch (Exception ex) {
            Log.e("", "", ex);
            logUtil.w("MapActivity.updateStore", ex);
        }
    }

    /**
     * Dispatches a live update by its dataType. STCONSTATE and CRLOC are cast to their concrete
     * types, GSSTATE only redraws the list, and the four assignment-related types recompute the
     * counts.
     */
    private void handleRequest(brData req) {
        if (req == null)
            return;

        switch (req.dataType) {
            case bnType.STCONSTATE: {
                brStConState stcstate = (brStConState) req;
                if (stcstate.mStState != null) {
                    for (stConState stt : stcstate.mStState) {
                        updateStore(stt);
                    }
                }
                break;
            }

            case bnType.CRLOC: {
                showCr((brCrLoc) req);
            }
            break;

            case bnType.GSSTATE:
                if(mGsAdt != null)
                    mGsAdt.notifyDataSetChanged();
                break;

            case bnType.ASSIGN:
            case bnType.DONE:
            case bnType.ORDSTATE:
            case bnType.GSASSIGNCANCEL:
                updateAssinCount();
                break;

            default:
                break;
        }
    }

    /**
     * Entry point for updates from outside the activity; does nothing while no instance is
     * registered.
     */
    public static void doHandle(brData req) {
        if (INST == null)
            return;
        INST.handleRequest(req);
    }

    /**
     * Draws the Intent's route once the page is ready. Each endpoint is drawn only when both of
     * its coordinates are non-zero, and the center follows the last endpoint drawn. When both
     * endpoints are drawn, the center is left to the page. For example, if only the destination is
     * set, this calls showTo2 and then setCenter on the destination.
     */
    private void afterLoad() {
        // from --> to
        double clon = 0;
        double clat = 0;

        if (mToLon != 0 && mToLat != 0) {
            String wait = timeUtil.toMin(mWait);
            String param = String.format(Locale.KOREA, "javascript:showTo2(%1$f, %2$f, '%3$s', '%4$s', 'no', '%5$s')",
                    mToLon, mToLat, mToName == null ? "" : jsStr(mToName), "", jsStr(wait));
            callJs(param);
            clon = mToLon;
            clat = mToLat;
        }

        if (mFromLon != 0 && mFromLat != 0) {
            String param = String.format(Locale.KOREA, "javascript:showFrom(%1$f, %2$f, '%3$s', '%4$s', 'no')",
                    mFromLon, mFromLat, mFromName == null ? "" : jsStr(mFromName), "");
            callJs(param);
            clon = mFromLon;
            clat = mFromLat;
        }

        // With both endpoints present, the line is drawn and the center is reset to 0, so
        // setCenter is skipped.
        if (mFromLon != 0 && mFromLat != 0 && mToLon != 0 && mToLat != 0) {
            String param = String.format(Locale.KOREA, "javascript:lineTo(%1$f, %2$f, %3$f, %4$f)", mFromLon, mFromLat, mToLon, mToLat);
            callJs(param);
            clon = 0;
            clat = 0;
        }

        if (clon != 0 && clat != 0) {
            String param = String.format(Locale.KOREA, "javascript:setCenter(%1$f, %2$f)",
                    clon, clat);
            callJs(param);
        }

        // Replays the stored connection states, because updates that arrived before the page
        // loaded were drawn into a page that was not ready.
        if (Global.Data.StState != null && Global.Data.StState.size() > 0) {
            for (stConState st : Global.Data.StState) {
                updateStore(st);
            }
        }

        updateAssinCount();
    }

    /**
     * Rechecks the preconditions against current data before asking. Confirming sends a bnGsAssign
     * to the service and closes the activity; cancelling only dismisses the dialog.
     */
    private void confirmAssign() {
        ordInf ordInf = Global.Data.getOrdBySeq(mOrdSeq);
        if (mSelGs == null || mOrdSeq <= 0 || ordInf == null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(String.format("%s 기사에게 배정하시겠습니까 ? (%s ==> %s)", mSelGs.mName, ordInf.FROM, ordInf.TO));

        builder.setPositiveButton("배정", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                bnGsAssign ga = new bnGsAssign(mOrdSeq, mSelGs.mSeq, mSelGs.mName);
                Global.Service.sendToService(ga);
                finish();
            }
        });
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Builds the mode query parameters; each one ends with &, so they append directly to the base
     * URL.
     */
    private String modeParams() {
        String modes = "";

        if (Global.Pref.MapShowCrName)
            modes += "mode[]=cricon:name&";

        if (Global.Pref.MapHideDestName)
            modes += "mode[]=desttitle:hide&";

        return modes;
    }

    /**
     * Loading a javascript: URL runs the script in the page already loaded in the WebView.
     */
    private void callJs(String param) {
        mWV.loadUrl(param);
        Log.d("", param);
    }

    private static String jsStr(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Caches the current assignment count of each listed carrier for showCr.
     */
    private void checkGsAssign() {
        // 기사별 배정 건수 얻기
        if (mGsData != null && mGsData.size() > 0) {
            for (gsInfRowItem gri : mGsData) {
                gsInf gs = gri.getInf();
                int asCnt = Global.Data.getAssignCount(gs.mSeq);
                mGsAsCount.put(gs.mSeq, asCnt);
            }
        }
    }

    /**
     * Refreshes the cache, then sends every listed carrier's count to the map and redraws the
     * list; for example, carrier 4 with no assignments sends updateCrAssign(4,0).
     */
    private void updateAssinCount() {
        checkGsAssign();

        if (mGsData != null && mGsData.size() > 0) {
            for (gsInfRowItem gri : mGsData) {
                gsInf gs = gri.getInf();
                int asCnt = Global.Data.getAssignCount(gs.mSeq);

                // javascript:updateCrAssign(10,3)
                String param = String.format("javascript:updateCrAssign(%d,%d)", gs.mSeq, asCnt);
                callJs(param);
            }
        }

        // update gslist
        if (mGsAdt != null)
            mGsAdt.notifyDataSetChanged();
    }

    private void gsItemClick(int position) {

        try {
            int start = mlCarrier.getFirstVisiblePosition();
            int curPos = position - start;

            for (int i = 0; i < mlCarrier.getChildCount(); i++) {
                View view = mlCarrier.getChildAt(curPos);
                if (view != null) {
                    view.setBackgroundColor(curPos == i ? Color.rgb(100, 87, 87) : 0);
                }
            }

            Toast.makeText(this, "click: " + position + " , child-count:" + mlCarrier.getChildCount(), Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
        }
    }

    /**
     * Rebuilds the carrier rows for a partner filter (null means no filter), which drops the old
     * checked state, then refreshes the count cache and redraws the list.
     */
    private void initGsList(String partner) {
        mGsData.clear();
        gsList gsList = Global.Data.ManInf.getAllGs(partner);
        if (gsList != null && gsList.size() > 0) {
            for (int i = 0; i < gsList.size(); ++i)
                mGsData.add(new gsInfRowItem(gsList.get(i)));
        }

        checkGsAssign();

        // update gslist
        mGsAdt.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public class webViewJsInterface {

        private Context context;

        public webViewJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void makeToast(String str) {
            Log.d("webview", str);
        }
    }

}
