/*
 * Runs a two-tab screen for administering manager accounts and browsing their activity log.
 * Requests go out through Global.Service.sendToService, and replies come back through the static
 * doHandle, which posts them to the UI thread for handleRequest; INST holds the live activity
 * between onCreate and onDestroy. A manager-list reply rebuilds the manager rows, the level
 * spinner, the log-manager spinner and the log-type spinner. Register, change and delete replies
 * patch that state locally and also ask for a fresh list. Spinner choices are made in
 * itemSelectActivity, whose result code comes back in onActivityResult as the position to select.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import bn.srv.bnManagerList;
import bn.srv.bnManagerLog;
import bn.srv.bnManagerReg;
import bn.srv.bnType;
import bn.srv.brData;
import bn.srv.brManagerList;
import bn.srv.brManagerLog;
import bn.srv.brManagerReg;
import bn.srv.com.managerInfo;
import bn.srv.com.managerLevel;
import bn.srv.com.managerLog;
import bn.srv.com.managerLogType;
import bn.srv.com.userInfo;

import java.util.ArrayList;
import java.util.List;

import nn.util.dateInfo;
import nn.util.ui.itemSelectActivity;

public class managerActivity extends Activity {
    private TabHost mTab;
    private ListView mList;
    private EditText mEditName, mEditId, mEditHp;
    private Button mBtnReg, mBtnDel, mBtnNew;

    private RadioGroup mRdgState;

    private managerItemAdaptor mAdt=null;
    /**
     * Manager rows shown in the edit tab. mLogManagerData holds the same managers in the same
     * order behind a leading "전체" entry, so row i of mData matches entry i+1 there; every insert
     * and removal below keeps that pairing.
     */
    private ArrayList<managerListItem> mData=null;
    /**
     * All user accounts from the last list reply; chooseUser picks registration candidates from
     * it.
     */
    private List<userInfo> mUsers=null;
    private Spinner mSpnLevels=null;
    private ArrayAdapter<String> mLevelAdt=null;
    private ArrayList<String> mLevelData=null;
    /**
     * Levels from the last list reply. mLevelData has a blank entry at position 0, so spinner
     * position p maps to mLevels index p-1.
     */
    private List<managerLevel> mLevels=null;
    /**
     * Non-null only while a not-yet-registered user is being set up via chooseUser. The register
     * button then registers this user. When it is null, the button instead changes the checked row
     * in mData.
     */
    private userInfo mCurUser=null;
    /**
     * Users offered in the last chooseUser dialog, in dialog order, so a dialog click position
     * indexes this list.
     */
    private List<userInfo> mUnRegisteredUsers=null;

    private Button mBtnLogStart, mBtnLogEnd, mBtnLogLookup;
    private EditText mEdtSearch;
    private ListView mLogList;
    private ArrayList<managerLog> mLogData;
    private managerLogAdaptor mLogAdt;
    private Spinner mSpnLogManagers, mSpnTypes;
    private List<managerLogType> mTypes;
    private ArrayList<String> mLogManagerData=null, mTypeData=null;
    private ArrayAdapter<String> mLogManagerAdt, mTypeAdt;

    /**
     * The current activity instance, read by the static doHandle. It is cleared in onDestroy so
     * late replies are dropped.
     */
    private static managerActivity INST;

    /**
     * Request codes for itemSelectActivity; onActivityResult uses them to tell which spinner the
     * result belongs to.
     */
    private final int ITENT_SELECT_MANAGER = 100;
    private final int ITENT_SELECT_LEVEL = 101;
    private final int ITENT_SELECT_TYPE = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager);
        INST = this;
        initView();

        // Asks for managers, users, levels and log types; handleRequest fills the screen when the
        // reply arrives.
        Global.Service.sendToService(new bnManagerList());
    }

    private void initView() {
        mTab = (TabHost) findViewById(R.id.manager_tab);
        mTab.setup();
        mTab.addTab(mTab.newTabSpec("tab_manager_edit").setContent(R.id.manager_tab_edit).setIndicator("계정 관리"));
        mTab.getTabWidget().getChildAt(0).setTag("tab_manager_edit");

        mTab.addTab(mTab.newTabSpec("tab_manager_log").setContent(R.id.manager_tab_log).setIndicator("관리기록 조회"));
        mTab.getTabWidget().getChildAt(1).setTag("tab_manager_log");

        // Tab labels are centered on API 14 and later, and top-aligned on older releases.
        boolean hc = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        for (int i = 0; i < mTab.getTabWidget().getChildCount(); i++) {
            // Each tab indicator is cast to a RelativeLayout whose second child is taken as its
            // label TextView.
            TextView tv = (TextView) ((RelativeLayout) mTab.getTabWidget().getChildAt(i)).getChildAt(1);
            tv.setTextSize(22);
            tv.setTextColor(0xFFffffff);
            tv.setPaintFlags(tv.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            tv.setGravity(hc ? Gravity.CENTER : Gravity.TOP);
            tv.setSingleLine(false);
            tv.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            tv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        mList = (ListView) findViewById(R.id.manager_list);
        mData = new ArrayList<managerListItem>();
        mAdt = new managerItemAdaptor(this, R.layout.adt_manager, mData);
        mList.setAdapter(mAdt);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single selection: every row is unchecked before the clicked one is checked. The
                // register and delete buttons act on the first checked row they find.
                managerListItem item = mData.get(i);
                if (item != null) {
                    for (managerListItem it : mData) {
                        it.setCheck(false);
                    }
                    item.setCheck(true);
                    mAdt.notifyDataSetChanged();

                    showInfo(item.mInfo);
                }
            }
        });

        mLogList = findViewById(R.id.manager_log_list);
        mLogData = new ArrayList<>();
        mLogAdt = new managerLogAdaptor(this, R.layout.adt_manager_log, mLogData);
        mLogList.setAdapter(mLogAdt);

        mBtnReg = (Button) findViewById(R.id.manager_reg);
        mRdgState = findViewById(R.id.manager_states);

        mEditName = (EditText) findViewById(R.id.manager_name);
        mEditId = (EditText) findViewById(R.id.manager_id);
        mEditHp = (EditText) findViewById(R.id.manager_hp);
        mBtnNew = (Button) findViewById(R.id.manager_new);
        mBtnDel = (Button) findViewById(R.id.manager_delete);

        mBtnLogLookup = (Button) findViewById(R.id.manager_log_lookup);
        mBtnLogStart = (Button) findViewById(R.id.manager_log_start);
        mBtnLogEnd = (Button) findViewById(R.id.manager_log_end);
        mSpnTypes = (Spinner) findViewById(R.id.manager_log_type);
        mEdtSearch = (EditText) findViewById(R.id.manager_log_search);

        mBtnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the form first, then opens the user picker, which fills it from the
                // chosen user.
                showInfo((managerInfo)null);

                chooseUser();
            }
        });

        mBtnReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The level spinner's position minus one skips its blank entry. Nothing is sent
                // when no real level is chosen; for example, position 0 gives index -1 and leaves
                // lvlNo null.
                boolean bEnable = mRdgState.getCheckedRadioButtonId() == R.id.manager_state_enable;
                boolean bDelete = false;
                int nIndex = mSpnLevels.getSelectedItemPosition() - 1;
                String lvlNo = null;
                if (nIndex >= 0 && nIndex < mLevels.size()) {
                    lvlNo = mLevels.get(nIndex).mNo;
                }

                if (lvlNo != null) {
                    // With no pending new user, this is a change to the checked existing manager,
                    // and only the first checked row is sent. With no row checked, the click does
                    // nothing.
                    if (mCurUser == null) {
                        for (managerListItem item : mData) {
                            if (item.isChecked()) {
                                Global.Service.sendToService(new bnManagerReg(item.mInfo.mType, item.mInfo.mUserSeq, lvlNo, bEnable, bDelete));
                                return;
                            }
                        }
                    } else {
                        Global.Service.sendToService(new bnManagerReg(mCurUser.mType, mCurUser.mSeq, lvlNo, bEnable, bDelete));
                    }
                }
            }
        });

        mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean bEnable = mRdgState.getCheckedRadioButtonId() == R.id.manager_state_enable;
                boolean bDelete = true;
                // The level is read as for registering but is not required, so the delete request
                // may carry a null level.
                int nIndex = mSpnLevels.getSelectedItemPosition() - 1;
                String lvlNo = null;
                if (nIndex >= 0 && nIndex < mLevels.size()) {
                    lvlNo = mLevels.get(nIndex).mNo;
                }
                for (managerListItem item : mData) {
                    if (item.isChecked()) {
                        Global.Service.sendToService(new bnManagerReg(item.mInfo.mType, item.mInfo.mUserSeq, lvlNo, bEnable, bDelete));
                        break;
                    }
                }
            }
        });

        mSpnLevels = (Spinner) findViewById(R.id.manager_level);
        // Spinners here open itemSelectActivity on finger-up instead of their own dropdown.
        // Returning true consumes the event, so the native popup never shows.
        mSpnLevels.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == motionEvent.ACTION_UP) {
                    Intent itent = new Intent(managerActivity.this, itemSelectActivity.class);
                    itent.putStringArrayListExtra("items", mLevelData);
                    itent.putExtra("startindex", 1);
                    startActivityForResult(itent, ITENT_SELECT_LEVEL);
                    return true;
                }
                return false;
            }
        });

        // Both date buttons start with today's date as text and double as the query range fields.
        dateInfo now = new dateInfo();
        mBtnLogStart.setText(now.toString());
        mBtnLogEnd.setText(now.toString());

        mBtnLogStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text is parsed back into a date to seed the picker. DatePicker months
                // are zero-based, so the month is lowered by one going in and raised by one coming
                // out. For example, month 12 in the text opens the picker on 11, and picking 11
                // writes 12 back.
                dateInfo info = new dateInfo(mBtnLogStart.getText().toString());
                DatePickerDialog dlg = new DatePickerDialog(managerActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int j, int k) {
                        mBtnLogStart.setText(String.format("%04d-%02d-%02d", i, j+1, k));
                    }
                }, info.Year, info.Month-1, info.Date);
                dlg.show();
            }
        });

        mBtnLogEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateInfo info = new dateInfo(mBtnLogEnd.getText().toString());
                DatePickerDialog dlg = new DatePickerDialog(managerActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int j, int k) {
                        mBtnLogEnd.setText(String.format("%04d-%02d-%02d", i, j+1, k));
                    }
                }, info.Year, info.Month-1, info.Date);
                dlg.show();
            }
        });

        mBtnLogLookup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields left null mean no filter on that value, which is the case whenever the
                // "전체" entry is selected.
                String sUserSeq=null, sUserType=null;
                String sType = null;
                int nIndex;
                managerLogType type;
                managerListItem item;

                // Index 0 is the "전체" entry. The rest of mLogManagerData is built in the same
                // order as mData in the 1102 response and kept so on 1103, so position minus one
                // indexes mData directly. Leaving it at 0 sends null user fields.
                nIndex = mSpnLogManagers.getSelectedItemPosition() - 1;
                item = nIndex >= 0 ? mData.get(nIndex) : null;
                if (item != null && item.mInfo != null) {
                    sUserSeq = item.mInfo.mUserSeq;
                    sUserType = item.mInfo.mType;
                }

                // The same minus-one offset applies here: position 0 is "전체" and position p maps
                // to mTypes index p-1.
                nIndex = mSpnTypes.getSelectedItemPosition()-1;
                if (nIndex >= 0) {
                    type = mTypes.get(nIndex);
                    if (type != null) {
                        sType = type.mCode;
                    }
                }

                String sStart = mBtnLogStart.getText().toString(), sEnd = mBtnLogEnd.getText().toString();
                int nCompare = dateInfo.compare(sEnd, sStart);
                // The lookup is sent only when dateInfo.compare(sEnd, sStart) is zero or more;
                // otherwise the click does nothing and no message is shown.
                if (nCompare >= 0) {
                    String sSearch = mEdtSearch.getText().toString();

                    Global.Service.sendToService(new bnManagerLog(sStart, sEnd, sUserType, sUserSeq, sType, sSearch));
                }
            }
        });

        mSpnLogManagers = (Spinner) findViewById(R.id.manager_log_manager);
        mSpnLogManagers.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == motionEvent.ACTION_UP) {
                    Intent itent = new Intent(managerActivity.this, itemSelectActivity.class);
                    itent.putExtra("items", mLogManagerData);
                    itent.putExtra("startindex", 0);
                    startActivityForResult(itent, ITENT_SELECT_MANAGER);
                    return true;
                }
                return false;
            }
        });

        // The type spinner starts with only "전체" until the list reply supplies the log types. Its
        // list is then refilled in place, so this one adapter stays in use.
        mTypeData = new ArrayList<>();
        mTypeData.add("전체");
        mTypeAdt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mTypeData);
        mSpnTypes.setAdapter(mTypeAdt);
        mTypeAdt.notifyDataSetChanged();

        mSpnTypes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == motionEvent.ACTION_UP) {
                    Intent itent = new Intent(managerActivity.this, itemSelectActivity.class);
                    itent.putExtra("items", mTypeData);
                    startActivityForResult(itent, ITENT_SELECT_TYPE);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Entry point for service replies, which may arrive off the UI thread. The reply is handed to
     * handleRequest on the UI thread, and dropped if no activity is live.
     */
    public static void doHandle(final brData response) {
        if (INST != null) {
            INST.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    INST.handleRequest(response);
                }
            });
        }
    }
    private void handleRequest(brData response) {
        switch (response.dataType) {
            case bnType.MANAGERLIST: {
                brManagerList resp = (brManagerList) response;
                // mData and mLogManagerData are rebuilt together in reply order, which keeps row i
                // and spinner entry i+1 on the same manager.
                mData.clear();
                mLogManagerData = new ArrayList<>();
                mLogManagerData.add("전체");
                if (resp.mManagers != null && resp.mManagers.size() > 0) {
                    for (managerInfo mng : resp.mManagers) {
                        mData.add(new managerListItem(mng));
                        mLogManagerData.add(mng.mName);
                    }
                }

                if (mUsers != null) {
                    mUsers.clear();
                }
                mUsers = resp.mUsers;
                mAdt.notifyDataSetChanged();

                if (mLevels != null) {
                    mLevels.clear();
                }
                mLevels = resp.mLevels;

                // New lists need new adapters, so the level and log-manager spinners get fresh
                // adapters here. Their previous selections are lost.
                mLevelData = new ArrayList<>();
                mLevelData.add("");
                if (mLevels != null && mLevels.size() > 0) {
                    for (managerLevel lv : mLevels) {
                        mLevelData.add(lv.mName);
                    }
                }
                mLevelAdt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mLevelData);
                mSpnLevels.setAdapter(mLevelAdt);
                mLevelAdt.notifyDataSetChanged();

                mLogManagerAdt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mLogManagerData);
                mSpnLogManagers.setAdapter(mLogManagerAdt);
                mLogManagerAdt.notifyDataSetChanged();

                mTypes = resp.mTypes;
                // The list is cleared in place because mTypeAdt still holds it. "전체" is re-added
                // only when the reply has at least one type, so an empty reply leaves the spinner
                // empty.
                mTypeData.clear();
                if (mTypes != null && mTypes.size() > 0) {
                    mTypeData.add("전체");
                    for (managerLogType type : mTypes) {
                        mTypeData.add(type.mDesc);
                    }
                }
                mTypeAdt.notifyDataSetChanged();
            }; break;
            case bnType.MANAGERREG: {
                brManagerReg resp = (brManagerReg) response;
                if (resp.mResult) {
                    // A fresh list is requested on every success. The local edits below only
                    // update the screen until that reply replaces them.
                    Global.Service.sendToService(new bnManagerList());
                    if (resp.mDelete) {
                        if (mData != null) {
                            for (managerListItem item : mData) {
                                if (resp.mUserSeq != null && resp.mUserSeq.equals(item.mInfo.mUserSeq)) {
                                    // The spinner entry is removed at the row's index plus one,
                                    // before the row itself is removed, so both lists stay
                                    // aligned.
                                    mLogManagerData.remove(mData.indexOf(item) + 1);
                                    mData.remove(item);
                                    mAdt.notifyDataSetChanged();
                                    mLogManagerAdt.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        showInfo((managerInfo)null);
                    } else {
                        // A non-delete reply is either a change to an existing manager or a newly
                        // registered one. The account is found in mUsers by user sequence; nothing
                        // local changes if it is not found there.
                        userInfo user = null;

                        if (mUsers != null) {
                            for (int i = 0; i < mUsers.size(); i++) {
                                if (resp.mUserSeq != null && resp.mUserSeq.equals(mUsers.get(i).mSeq)) {
                                    user = mUsers.get(i);
                                    break;
                                }
                            }
                        }

                        managerLevel lv = levelInfo(resp.mLevelNo);
                        if (user != null && mData != null) {
                            managerInfo info;
                            for (int i = 0; i < mData.size(); i++) {
                                info = mData.get(i).mInfo;
                                // An existing manager gets its level, if the level number is
                                // known, and its enabled flag updated in place. The method then
                                // returns, skipping the insertion below.
                                if (info.mUserSeq != null && info.mUserSeq.equals(resp.mUserSeq)) {
                                    if (lv != null) {
                                        info.mLevel = lv.mNo;
                                        info.mLevelName = lv.mName;
                                    }
                                    info.mEnable = resp.mEnable;
                                    mAdt.notifyDataSetChanged();
                                    return;
                                }
                            }

                            // keep the list sorted by name
                            for (int i = 0; i < mData.size(); i++) {
                                info = mData.get(i).mInfo;
                                if (user.mName.compareTo(info.mName) < 0) {
                                    mData.add(i, new managerListItem(user, lv.mNo, lv.mName, resp.mEnable));
                                    mLogManagerData.add(i + 1, user.mName);
                                    mAdt.notifyDataSetChanged();
                                    mLogManagerAdt.notifyDataSetChanged();
                                    return;
                                }
                            }
                            // The name sorts after every existing row, or the list is empty, so
                            // the row is appended at the end.
                            mData.add(new managerListItem(user, lv.mNo, lv.mName, resp.mEnable));
                            mLogManagerData.add(user.mName);
                            mAdt.notifyDataSetChanged();
                            mLogManagerAdt.notifyDataSetChanged();
                        }
                    }
                }
            }; break;
            case bnType.MANAGERLOG: {
                brManagerLog resp = (brManagerLog) response;

                // Old log rows are cleared even for a failed or empty reply, so the list always
                // shows only the latest lookup.
                mLogData.clear();
                if (resp.mResult && resp.mItems != null && resp.mItems.size() > 0) {
                    for (managerLog item : resp.mItems) {
                        mLogData.add(item);
                    }
                }
                mLogAdt.notifyDataSetChanged();
                // The service's message, if any, is shown whatever the result.
                if (resp.hasMessage())
                    Toast.makeText(this, resp.Message(), Toast.LENGTH_SHORT).show();
            }; break;
        }
    }

    /**
     * Finds a level by its number with a linear scan of mLevels. Returns null for a null number,
     * before the first list reply, or when nothing matches.
     */
    private managerLevel levelInfo(String levelNo) {
        if (mLevels != null) {
            for (managerLevel lv : mLevels) {
                if (levelNo != null && levelNo.equals(lv.mNo)) {
                    return lv;
                }
            }
        }
        return null;
    }

    /**
     * A null argument resets the form for a new registration and labels the button "등록". A manager
     * fills the form for editing under the label "변경".
     */
    private void showInfo(managerInfo info) {
        if (info != null) {
            // Clearing the pending new user makes the register button act on the checked row
            // instead.
            mCurUser = null;
            mBtnReg.setText("변경");
            mEditName.setText(info.mName != null ? info.mName : "");
            mEditId.setText(info.mUserId != null ? info.mUserId : "");
            if (info.mEnable) {
                ((RadioButton)findViewById(R.id.manager_state_enable)).setChecked(true);
            } else {
                ((RadioButton)findViewById(R.id.manager_state_disable)).setChecked(true);
            }

            // Selects the manager's level at index plus one to skip the blank entry. When no level
            // matches, the spinner keeps its previous selection.
            for (int i = 0; i < mLevels.size(); i++) {
                if (info.mLevel != null && info.mLevel.equals(mLevels.get(i).mNo)) {
                    mSpnLevels.setSelection(i+1);
                    break;
                }
            }

            mEditHp.setText(info.mHp != null ? info.mHp : "");
        } else {
            mBtnReg.setText("등록");
            mEditName.setText("");
            mEditId.setText("");
            ((RadioButton)findViewById(R.id.manager_state_enable)).setChecked(true);
            mSpnLevels.setSelection(0);
            mEditHp.setText("");
        }
    }

    /**
     * Fills the form from a plain user account for a new registration, starting from a reset form.
     * mCurUser is set by the caller, not here.
     */
    private void showInfo(userInfo info) {
        showInfo((managerInfo)null);
        if (info != null) {
            mEditName.setText(info.mName != null ? info.mName : "");
            mEditId.setText(info.mId != null ? info.mId : "");
            ((RadioButton)findViewById(R.id.manager_state_enable)).setChecked(true);
            mSpnLevels.setSelected(false);
            mEditHp.setText(info.mHp != null ? info.mHp : "");
        }
    }

    private void chooseUser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(managerActivity.this);
        ListView dlgList = new ListView(this);
        List<String> items = new ArrayList<>();

        // Offers only users whose sequence matches no manager row, so a user who is already a
        // manager cannot be registered twice. With no users loaded, the dialog opens empty.
        if (mUsers != null && mUsers.size() > 0) {
            if (mUnRegisteredUsers != null) {
                mUnRegisteredUsers.clear();
            }
            mUnRegisteredUsers = new ArrayList<>();

            boolean bFind;
            userInfo user;
            for (int i = 0; i < mUsers.size(); i++) {
                user = mUsers.get(i);
                bFind = false;
                for (int j = 0; j < mData.size(); j++) {
                    if (user.mSeq != null && user.mSeq.equals(mData.get(j).mInfo.mUserSeq)) {
                        bFind = true;
                    }
                }

                if (!bFind) {
                    mUnRegisteredUsers.add(user);
                    items.add(user.mName);
                }
            }
        }

        // Dialog items are added in the same order as mUnRegisteredUsers, which lets the click
        // position index that list directly.
        ArrayAdapter<String> adt = new ArrayAdapter<String>(managerActivity.this, android.R.layout.simple_list_item_1, items);
        dlgList.setAdapter(adt);
        builder.setView(dlgList);
        final Dialog dlg = builder.create();

        dlgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                userInfo user = mUnRegisteredUsers.get(i);
                // Remembering the chosen user switches the register button from changing a row to
                // registering this user.
                mCurUser = user;
                showInfo(mCurUser);
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    @Override
    protected void onDestroy() {
        INST = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker's result code is used directly as the spinner position to select. Negative
        // codes leave the selection unchanged.
        if (requestCode == ITENT_SELECT_TYPE) {
            if (resultCode >= 0) {
                mSpnTypes.setSelection(resultCode);
            }
        } else if (requestCode == ITENT_SELECT_LEVEL) {
            if (resultCode >= 0) {
                mSpnLevels.setSelection(resultCode);
            }
        } else if (requestCode == ITENT_SELECT_MANAGER) {
            if (resultCode >= 0) {
                mSpnLogManagers.setSelection(resultCode);
            }
        }
    }
}
