/*
 * Shows cr and store statistics in two tabs for a date range, fetched over HTTP as XML and parsed
 * with Simple XML into brEstm. onCreate sets both date buttons to today and loads that day. The
 * date buttons open pickers that write yyyy-MM-dd back into their text, and the OK button reloads
 * using those texts. loadData shows a modal progress dialog, disables OK and runs the request on a
 * new thread. Back on the UI thread it replaces both lists, appends a total row to each, and calls
 * stopWait on every outcome so OK is re-enabled.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TabHost;

import bn.srv.brEstm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import bn.srv.estmInf3;
import nn.util.logUtil;
import nn.util.webClient;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class EstmActivity extends Activity {
	/**
	 * Backing lists shared with the adapters; they change only on the UI thread, inside the
	 * runnable posted by loadData.
	 */
	private ArrayList<estmInf3> mCrData = new ArrayList<estmInf3>();
	private ArrayList<estmInf3> mStData = new ArrayList<estmInf3>();
	private EstmCrAdapter mCrAdt = null;
	private EstmStAdapter mStAdt = null;
	private Button mBtnStart = null;
	private Button mBtnEnd = null;
	private Button mBtnOk = null;
	
	private ListView mCrList = null;
	private ListView mStList = null;
	/**
	 * Base address; loadData appends start, end and the login query string to it.
	 */
	private String mReqUrl = "http://estm.example/ofcwh/ofcestm/lookupestm";
	
	/**
	 * Set by waitMsg and cleared by stopWait.
	 */
	private ProgressDialog mWaitDlg = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estm);

		try
		{
			getView();
			// Formatted as yyyy-MM-dd, the same pattern getDate parses back from the button text.
			String today = getDayString(new Date());
			mBtnStart.setText(today);
			mBtnEnd.setText(today);
			
			loadData(today, today);
		}
		catch(Exception ex)
		{
			logUtil.w("EstmActivity.onCreate", ex);
		}
	}

	private void getView() throws Exception
	{
		mBtnStart = (Button)findViewById(R.id.estm_btn_start);
		mBtnEnd = (Button)findViewById(R.id.estm_btn_end);
		mBtnOk = (Button)findViewById(R.id.estm_btn_ok);
		
		mCrList = (ListView)findViewById(R.id.lCrEstm);
		mStList = (ListView)findViewById(R.id.lStEstm);
		
		TabHost tabHost = (TabHost)findViewById(android.R.id.tabhost);
		// setup() is required before addTab when the TabHost is looked up by id instead of being
		// hosted by a TabActivity.
		tabHost.setup();
		
		TabHost.TabSpec spec1 = tabHost.newTabSpec("estm_tab_cr");
		spec1.setContent(R.id.estm_tab_cr);
		spec1.setIndicator("기사통계");
		tabHost.addTab(spec1);
		
		TabHost.TabSpec spec2 = tabHost.newTabSpec("estm_tab_store");
		spec2.setContent(R.id.estm_tab_store);
		spec2.setIndicator("상점통계");
		tabHost.addTab(spec2);
		
		mCrAdt = new EstmCrAdapter(this, R.layout.estm_cr, mCrData);
		mCrList.setAdapter(mCrAdt);
		View hv = getLayoutInflater().inflate(R.layout.estm_cr_header, null, false);
		// Adds a non-selectable header row above the data rows.
		mCrList.addHeaderView(hv, null, false);
		
		mStAdt = new EstmStAdapter(this, R.layout.estm_store, mStData);
		mStList.setAdapter(mStAdt);
		hv = getLayoutInflater().inflate(R.layout.estm_st_header, null, false);
		mStList.addHeaderView(hv, null, false);
		
		mBtnStart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try
				{
					getDate(mBtnStart);
				}
				catch(Exception ex)
				{
					Log.e("", "", ex);
					logUtil.w("EstmActivity.getView(1)", ex);
				}
			}
		});
		
		mBtnEnd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try
				{
					getDate(mBtnEnd);
				}
				catch(Exception ex)
				{
					Log.e("", "", ex);
					logUtil.w("EstmActivity.getView(2)", ex);
				}
			}
		});

		mBtnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The button texts are used as the range as they are; after a pick they hold
				// yyyy-MM-dd.
				String start = mBtnStart.getText().toString();
				String end = mBtnEnd.getText().toString();
				try
				{
					loadData(start, end);
				}
				catch(Exception ex)
				{
					Log.e("EstmActivity", "", ex);
					logUtil.w("EstmActivity.getView(3)", ex);
				}
			}
		});
	}
	
	private void loadData(String start, String end) throws Exception
	{
		// Shown before the worker starts; every exit path of the worker posts stopWait to close
		// it.
		waitMsg(null);
		
		String login = Global.Login.getQueryString("id", "pw", true);
		
		// The query carries start, end and the login fields from Global.Login.getQueryString.
		final String url = mReqUrl + "?start=" + start + "&end=" + end + "&" + login;
		new Thread(new Runnable() {
			public void run() {
				try
				{
					String result = httpReq(url, 50);
					Log.d("EstmActivity", result);
					if (result != null && result.length() > 0)
					{
						Serializer ser = new Persister();
						// Parsing runs on the worker thread; only the list updates are posted to
						// the UI thread.
						final brEstm list = ser.read(brEstm.class, result);
						
						runOnUiThread(new Runnable() {
							public void run() {
								mCrData.clear();
								if (list.mGsEstm != null && list.mGsEstm.size() > 0)
								{
									// Each numeric field of the total row is the sum over the
									// rows, e.g. two rows with mMoney 1000 and 2500 give 3500; it
									// is added last, so it shows as the final row.
									estmInf3 total = new estmInf3();
									total.mName = "합계";
									for (estmInf3 crItem : list.mGsEstm)
									{
										mCrData.add(crItem);
										total.mAssign += crItem.mAssign;
										total.mCancel += crItem.mCancel;
										total.mCrExp += crItem.mCrExp;
										total.mMoney += crItem.mMoney;
										total.mPrepay += crItem.mPrepay;
										total.mTotal += crItem.mTotal;
									}
									mCrData.add(total);
									// Clears only the parsed container after copying; the items
									// stay referenced by mCrData.
									list.mGsEstm.clear();
								}
								// Called even when no rows came back, so the cleared list redraws
								// empty.
								mCrAdt.notifyDataSetChanged();
								
								mStData.clear();
								if (list.mStoreEstm != null && list.mStoreEstm.size() > 0)
								{
									estmInf3 total = new estmInf3();
									total.mName = "합계";
									
									for (estmInf3 stItem : list.mStoreEstm)
									{
										mStData.add(stItem);
										total.mAssign += stItem.mAssign;
										total.mCancel += stItem.mCancel;
										total.mCrExp += stItem.mCrExp;
										total.mMoney += stItem.mMoney;
										total.mPrepay += stItem.mPrepay;
										total.mTotal += stItem.mTotal;
									}
									mStData.add(total);
									list.mStoreEstm.clear();
								}
								mStAdt.notifyDataSetChanged();
								
								stopWait(true);
							}
						});
					}
					else
					{
						// An empty or null response keeps the rows from the previous load and only
						// ends the wait.
						runOnUiThread(new Runnable() {
							public void run() {
								stopWait(true);
							}
						});
					}
				}
				catch(Exception ex)
				{
					Log.e("EstmActivity", "", ex);
					logUtil.w("EstmActivity.loadData", ex);
					// A failed request or parse also just ends the wait and leaves the old rows in
					// place.
					runOnUiThread(new Runnable() {
						public void run() {
							stopWait(true);
						}
					});
				}
			}
		}).start();
	}
	
	private void getDate(final Button btn) throws Exception
	{
		int year, month, day;

		String str = btn.getText().toString();
		// Empty button text falls back to today's date.
		if (str == null || str.length() <= 0)
		{
			Calendar crtTime = Calendar.getInstance();
			day = crtTime.get(Calendar.DAY_OF_MONTH);
			month = crtTime.get(Calendar.MONTH);
			year = crtTime.get(Calendar.YEAR);
		}
		else
		{
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
			Date dt = fmt.parse(str);

			// Date.getYear counts from 1900, and getMonth is zero-based like DatePickerDialog's
			// month, so only the year needs adjusting.
			year = dt.getYear() + 1900;
			month = dt.getMonth();
			day = dt.getDate();
		}
		
		DatePickerDialog dlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// The picker's month is zero-based, so 1 is added and zero-padded, e.g. month 0
				// and day 5 become "-01-05".
				btn.setText(String.format("%d-%02d-%02d", year, month + 1, day));
			}
		}, year, month, day);
		dlg.setTitle("날짜 선택");
		dlg.show();
    }
	
	private String getDayString(Date dt) throws Exception
	{
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
		return fmt.format(dt);
	}
	
	public String httpReq(String url, int timeout) throws Exception
	{
		return webClient.httpReq(url, "GET", timeout);
	}
	
	public String httpReq2(String url, int timeout) throws Exception
	{
		return webClient.httpReq(url, "GET", timeout);
	}
	
	private void waitMsg(String msg) throws Exception
	{
		// A new dialog is made on each call, and stopWait dismisses only the one held here.
		mWaitDlg = new ProgressDialog(this);
		if (msg != null && msg.length() > 0)
			mWaitDlg.setMessage(msg);
		mWaitDlg.setIndeterminate(true);
		mWaitDlg.setCancelable(false);
		mWaitDlg.show();

		mBtnOk.setEnabled(false);
	}
	
	private void stopWait(boolean enResp)
	{
		if (mWaitDlg != null)
		{
			mWaitDlg.dismiss();
			mWaitDlg = null;
		}
		
		// All calls in this class pass true, so OK is always re-enabled when the wait ends.
		if (enResp)
			mBtnOk.setEnabled(true);
	}
}
