/*
 * Runs a form screen that registers a new record or edits an existing one, chosen by whether the
 * "GSIDX" extra names an entry in Global.Data.Gs. onCreate looks up that entry, then getView binds
 * the widgets, listeners and visibility rules, and init copies the entry into the fields. The OK
 * button calls reg, which validates the input and sends a bnGsReg to the service. The reply comes
 * back through the static doHandle, which relies on INST; INST is set in onCreate and cleared in
 * onDestroy. handleRequest then either closes the screen with RC_SUC or shows the server message.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import bn.srv.bnGsReg;
import bn.srv.bnType;
import bn.srv.brData;
import bn.srv.brGsReg;

import nn.com.gsInf;
import nn.util.logUtil;

public class GsRegAcitivity extends Activity {
  /**
   * The open screen, or null when none is open. doHandle uses it to route service replies to this
   * screen.
   */
  public static GsRegAcitivity INST = null;
  /**
   * The result code handed to setResult when the service reports success, just before the screen
   * finishes.
   */
  public static final int RC_SUC = 775;

  private EditText txtName = null;
  private EditText txtHp1 = null;
  private EditText txtHp2 = null;
  private EditText txtHp3 = null;
  private EditText txtId = null;
  private EditText txtPw = null;
  private EditText txtPay = null;
  private EditText txtCallDelay = null;
  private EditText txtCallShow = null;
  private EditText txtDayCall = null;
  private EditText txtCallExpPs = null;
  private EditText txtDayExp = null;
  private EditText txtDayExpPs = null;
  private EditText txtMemo = null;
  private EditText txtAsLimit = null;
  private Button btnOk = null;
  private RadioGroup rdsEnable = null;
  private RadioGroup rdsFling = null;

  private EditText mEdtShareDay = null;
  private RadioGroup mRdsShareYN = null;
  private EditText mEdtShareStart = null;
  private EditText mEdtShareEnd = null;

  /**
   * Share start and end times, counted in minutes since midnight (13:30 is 810). Both 0 together
   * means the all-time checkbox. They are sent unchanged in reg.
   */
  private int mShareStart = 0;
  private int mShareEnd = 0;
  private CheckBox mChkShareAllTime = null;

  /**
   * Null for a new registration. Otherwise it is the edited entry, and reg uses it both to set the
   * modify flag and to skip the password check.
   */
  private gsInf mGs = null;

  /**
   * Taken from the "SHOWPENALTY" extra. Its only use is to decide whether the penalty area is
   * shown when the toggle preference is on.
   */
  private boolean mToggleShowPenalty = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gs_reg_acitivity);

    INST = this;

    // An exception from the lookup or the view setup is only logged. The screen stays open with
    // whatever was bound before the failure.
    try {
      int gsIndex = getIntent().getIntExtra("GSIDX", -1);
      mToggleShowPenalty = getIntent().getBooleanExtra("SHOWPENALTY", false);
      // A missing extra defaults to -1, which leaves mGs null and puts the screen in registration
      // mode.
      if (gsIndex > -1) {
        mGs = Global.Data.Gs.get(gsIndex);
      }

      getView();
      init();

    } catch (Exception ex) {
      logUtil.w("GsRegAcitivity.onCreate", ex);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.gs_reg_acitivity, menu);
    return true;
  }

  /**
   * Must run before init, because init writes into the fields bound here and the listeners set
   * here react to init's checkbox change.
   */
  private void getView() throws Exception {
    txtName = (EditText) findViewById(R.id.gsreg_name);
    txtHp1 = (EditText) findViewById(R.id.gsreg_hp1);
    txtHp2 = (EditText) findViewById(R.id.gsreg_hp2);
    txtHp3 = (EditText) findViewById(R.id.gsreg_hp3);
    txtId = (EditText) findViewById(R.id.gsreg_id);
    txtPw = (EditText) findViewById(R.id.gsreg_pw);
    txtPay = (EditText) findViewById(R.id.gsreg_pay);
    txtCallExpPs = (EditText) findViewById(R.id.gsreg_callexpps);
    txtDayExp = (EditText) findViewById(R.id.gsreg_dayexp);
    txtDayExpPs = (EditText) findViewById(R.id.gsreg_dayexpps);
    btnOk = (Button) findViewById(R.id.gsreg_ok);
    rdsEnable = (RadioGroup) findViewById(R.id.gsreg_gsenable);
    txtCallDelay = (EditText) findViewById(R.id.gsreg_calldelay);
    txtCallShow = (EditText) findViewById(R.id.gsreg_callshow);
    txtDayCall = (EditText) findViewById(R.id.gsreg_daycall);
    txtMemo = (EditText) findViewById(R.id.gsreg_memo);
    txtAsLimit = (EditText) findViewById(R.id.gsreg_aslimit);
    ViewGroup vgPenaltyArea = (ViewGroup) findViewById(R.id.gsreg_penalty_layer);
    rdsFling = (RadioGroup) findViewById(R.id.gsreg_flinggrp);

    mRdsShareYN = (RadioGroup) findViewById(R.id.gsreg_rdg_shareyn);
    mEdtShareDay = (EditText) findViewById(R.id.gsreg_edt_shareday);
    mEdtShareStart = (EditText) findViewById(R.id.gsreg_edt_sharestart);
    mEdtShareEnd = (EditText) findViewById(R.id.gsreg_edt_shareend);
    mChkShareAllTime = (CheckBox) findViewById(R.id.gsreg_edt_sharealltime);

    btnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        reg();
      }
    });

    // Opens a 24-hour picker that starts at the stored entry's start time, or at 11:00 for a new
    // registration. The picked time is written to the field as HH:mm and kept in mShareStart.
    mEdtShareStart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int h = 11;
        int m = 0;
        if (mGs != null) {
          // Splits minutes into hours and minutes: 810 gives h = 810 / 60 = 13 and m = 810 - 13 *
          // 60 = 30.
          h = mGs.mShareStart / 60;
          m = mGs.mShareStart - mGs.mShareStart / 60 * 60;
        }

        TimePickerDialog dlg = new TimePickerDialog(GsRegAcitivity.this, new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker view, int h, int m) {
            mEdtShareStart.setText(String.format("%02d:%02d", h, m));
            mShareStart = (h * 60) + m;
          }
        }, h, m, true);
        dlg.setTitle("콜공유 시작시간 선택");
        dlg.show();
      }
    });

    // Same as the start picker, but for the end time, and it fills mShareEnd.
    mEdtShareEnd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int h = 11;
        int m = 0;
        if (mGs != null) {
          h = mGs.mShareEnd / 60;
          m = mGs.mShareEnd - mGs.mShareEnd / 60 * 60;
        }

        TimePickerDialog dlg = new TimePickerDialog(GsRegAcitivity.this, new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker view, int h, int m) {
            mEdtShareEnd.setText(String.format("%02d:%02d", h, m));
            mShareEnd = (h * 60) + m;
          }
        }, h, m, true);

        dlg.setTitle("콜공유 종료시간 선택");
        dlg.show();
      }
    });

    // Checking the box sets both times to 0, which means all day, and shows 00:00. Unchecking only
    // blanks the fields, so both minute values stay 0 until a picker sets them.
    mChkShareAllTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          mShareStart = mShareEnd = 0;
          mEdtShareStart.setText("00:00");
          mEdtShareEnd.setText("00:00");
        } else {
          mEdtShareStart.setText("");
          mEdtShareEnd.setText("");
        }
      }
    });

    // Visibility changes only when the office config hides the area or the toggle preference is
    // on. In every other case the layout's own visibility stays as it is.
    if (Global.OfcCfg.hidePanelty(this) || Global.Pref.TogglePenalty) {
      // 제재시간 영역은 토글 설정과 표시 요청이 모두 있을 때만 보인다.
      vgPenaltyArea.setVisibility((Global.Pref.TogglePenalty && mToggleShowPenalty) ? View.VISIBLE : View.GONE);
    }

    // Hiding only changes visibility. The fields keep their values, and reg() still reads them; it
    // requires pay only while pay is shown.
    if (Global.Manager.hideRegMoney()) {
      // These groups wrap the pay and expense fields. Each id that is not found in the layout is
      // skipped.
      int[] exceptviews = new int[]{R.id.gsreg_vg_pay, R.id.gsreg_vg_callexpps, R.id.gsreg_vg_dayexp, R.id.gsreg_vg_dayexpps};
      for (int i = 0; i < exceptviews.length; i++) {
        ViewGroup vg = (ViewGroup) findViewById(exceptviews[i]);
        if (vg != null) {
          vg.setVisibility(View.GONE);
        }
      }
    }

    // Hiding the OK button removes the only path to reg, so the form becomes view-only.
    if (Global.Manager.hideGsEdit()) {
      int[] exceptviews = new int[]{R.id.gsreg_ok};
      for (int i = 0; i < exceptviews.length; i++) {
        Button btn = (Button) findViewById(exceptviews[i]);
        if (btn != null) {
          btn.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Does nothing for a new registration, so the fields keep their layout defaults.
   */
  private void init() throws Exception {
    if (mGs != null) {
      txtName.setText(this.mGs.mName);
      Global.Util.setTelToEdit(this.mGs.mHp, this.txtHp1, this.txtHp2, this.txtHp3);

      txtId.setText(this.mGs.mId);
      txtPw.setText(this.mGs.mPw);
      txtPay.setText("" + this.mGs.mCallExp);
      txtCallExpPs.setText("" + this.mGs.mCallExpPs);
      txtDayExp.setText("" + this.mGs.mDayExp);
      txtDayExpPs.setText("" + this.mGs.mDayExpPs);

      rdsEnable.check(this.mGs.mEnable ? R.id.gsreg_enable : R.id.gsreg_disable);

      txtCallDelay.setText("" + this.mGs.mCallDelay);
      txtCallShow.setText("" + this.mGs.mCallShow);
      txtDayCall.setText("" + this.mGs.mDayCall);
      txtMemo.setText(this.mGs.mMemo);
      // A limit of 0 or less shows as an empty field rather than 0.
      txtAsLimit.setText(this.mGs.mAsLimit > 0 ? "" + this.mGs.mAsLimit : "");
      rdsFling.check(this.mGs.mNoFling ? R.id.gsreg_nofling : R.id.gsreg_fling);

      mRdsShareYN.check(this.mGs.mSharable ? R.id.gsreg_rd_sharey : R.id.gsreg_rd_sharen);
      mEdtShareDay.setText(this.mGs.mShareDayCount > 0 ? String.valueOf(this.mGs.mShareDayCount) : "");

      mShareEnd = this.mGs.mShareEnd;
      mShareStart = this.mGs.mShareStart;

      // A time of 0 shows as an empty field. When both times are 0, the checkbox below replaces
      // both with 00:00.
      mEdtShareStart.setText(this.mGs.mShareStart > 0 ? String.format("%02d:%02d", this.mShareStart / 60, this.mShareStart - this.mShareStart / 60 * 60) : "");
      mEdtShareEnd.setText(this.mGs.mShareEnd > 0 ? String.format("%02d:%02d", this.mShareEnd / 60, this.mShareEnd - this.mShareEnd / 60 * 60) : "");

      // Checking the box here runs its listener whenever this changes the box's state, which sets
      // both minute values to 0 again and shows 00:00.
      if (mShareStart == 0 && mShareEnd == 0) {
        mChkShareAllTime.setChecked(true);
      }
    }
  }

  /**
   * Reads every field and checks the required ones in order: id, password (new registrations
   * only), name, the three phone parts, then pay. A failure shows a dialog, focuses that field and
   * returns without sending anything. On success one bnGsReg goes to the service, and the outcome
   * arrives later through doHandle.
   */
  private void reg() {
    boolean isModify = mGs != null;
    String title = isModify ? "기사정보 변경" : "기사 등록";

    String id = this.txtId.getText().toString();
    id = id != null ? id.trim() : id;
    String pw = this.txtPw.getText().toString();
    pw = pw != null ? pw.trim() : pw;
    String name = this.txtName.getText().toString();
    name = name != null ? name.trim() : name;
    String hp1 = this.txtHp1.getText().toString();
    hp1 = hp1 != null ? hp1.trim() : hp1;
    String hp2 = this.txtHp2.getText().toString();
    hp2 = hp2 != null ? hp2.trim() : hp2;
    String hp3 = this.txtHp3.getText().toString();
    hp3 = hp3 != null ? hp3.trim() : hp3;

    String pay = this.txtPay.getText().toString();
    pay = pay != null ? pay.trim() : pay;

    int callDelay = Global.Util.toInt(txtCallDelay.getText().toString());
    int callShow = Global.Util.toInt(this.txtCallShow.getText().toString());
    int dayCall = Global.Util.toInt(this.txtDayCall.getText().toString());
    int asLimit = Global.Util.toInt(this.txtAsLimit.getText().toString());

    if (id == null || id.length() <= 0) {
      showMsg(title, "아이디을 입력하지 않았습니다.");
      this.txtId.requestFocus();
      return;
    }
    if (isModify == false) {
      //수정모드에서는 비빌번호 필요 없음.
      if (pw == null || pw.length() <= 0) {
        showMsg(title, "비밀번호을 입력하지 않았습니다.");
        this.txtPw.requestFocus();
        return;
      }
    }
    if (name == null || name.length() <= 0) {
      showMsg(title, "기사명을 입력하지 않았습니다.");
      this.txtName.requestFocus();
      return;
    }
    if (hp1 == null || hp1.length() <= 0 || hp2 == null || hp2.length() <= 0 || hp3 == null || hp3.length() <= 0) {
      showMsg(title, "휴대전화를 입력하지 않았습니다.");
      this.txtHp1.requestFocus();
      return;
    }
    // Pay is required only while its group is visible. When it is hidden, the field's text is
    // still read and sent.
    if (!Global.Manager.hideRegMoney() && (pay == null || pay.length() <= 0)) {
      showMsg(title, "콜비를 입력하지 않았습니다.");
      this.txtPay.requestFocus();
      return;
    }

    // Joins the phone parts with dashes, so "02", "123" and "4567" become "02-123-4567". The
    // joined value is stored back in hp1.
    hp1 = hp1 + "-" + hp2 + "-" + hp3;

    int _pay = Global.Util.toInt(pay);
    float callExpPs = Global.Util.toFloat(this.txtCallExpPs.getText().toString());
    int dayExp = Global.Util.toInt(this.txtDayExp.getText().toString());
    float dayExpPs = Global.Util.toFloat(this.txtDayExpPs.getText().toString());
    String memo = this.txtMemo.getText().toString();
    boolean enable = this.rdsEnable.getCheckedRadioButtonId() == R.id.gsreg_enable;
    boolean noFling = this.rdsFling.getCheckedRadioButtonId() == R.id.gsreg_nofling;
    boolean shareable = this.mRdsShareYN.getCheckedRadioButtonId() == R.id.gsreg_rd_sharey;
    int shareDayCount = Global.Util.toInt(this.mEdtShareDay.getText().toString());

    // The share times come from the fields of this object, not from the text boxes, so they
    // reflect the last picker choice, the checkbox or init.
    Global.Service.sendToService(
            new bnGsReg(id, pw, name, hp1, "", _pay, "", enable, isModify, callDelay, callShow, dayCall,
                    callExpPs, dayExp, dayExpPs, asLimit, memo, noFling,
                    shareable, shareDayCount, this.mShareStart, this.mShareEnd));
  }

  /**
   * Only GSREG replies are handled. Other data types fall through the switch and are ignored.
   */
  private void handleRequest(final brData bd) {
    switch (bd.dataType) {
      case bnType.GSREG:
        final brGsReg p = (brGsReg) bd;
        if (p.mResult) {
          // Success returns RC_SUC to the calling screen and closes this one. Failure keeps the
          // form open, with its input intact, for another try.
          setResult(RC_SUC);
          finish();
        } else {
          showMsg("기사등록 결과", p.mMsg);
        }
        break;
    }
  }

  /**
   * Service replies can arrive off the UI thread, so handling is posted to the UI thread. When no
   * screen is open, also when it closed before the posted handling ran, the reply is dropped.
   */
  public static void doHandle(brData data) {
    if (INST != null) {
      final brData bd = data;
      INST.runOnUiThread(new Runnable() {
        public void run() {
          if (INST != null) INST.handleRequest(bd);
        }
      });
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared after the superclass call, so doHandle drops replies from then on.
    INST = null;
  }

  /**
   * Shows a cancelable dialog with a single confirm button that only dismisses it. A null title or
   * message is left unset.
   */
  public void showMsg(String title, String msg) {
    AlertDialog.Builder dlg = new AlertDialog.Builder(this);

    dlg.setCancelable(true);
    if (title != null) {
      dlg.setTitle(title);
    }
    if (msg != null) {
      dlg.setMessage(msg);
    }
    dlg.setIcon(Global.AppIcon);
    dlg.setPositiveButton("확인", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dlg, int which) {
        dlg.dismiss();
      }
    });

    AlertDialog ad = dlg.create();
    ad.show();
  }
}
