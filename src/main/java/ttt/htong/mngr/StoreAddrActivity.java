/*
 * Lets the user pick one address from a postal search, add a street number, and return the
 * geocoded position to the caller. A keyword search sends a bnZipSearch request through
 * Global.Service. A reply passed to the static doHandle is forwarded to the instance in INST,
 * which refills mListData. Tapping a row leaves only that row checked. OK joins the checked
 * address and the trimmed number, asks daumService for coordinates, and on a hit finishes with
 * RCODE_SUC and the LON, LAT, ADDR1 and ADDR2 extras.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import bn.srv.bnType;
import bn.srv.bnZipSearch;
import bn.srv.brData;
import bn.srv.brZipSearch;

import gps.daum.daumGeoResult;
import gps.daum.daumRun;
import gps.daum.daumService;

import java.util.ArrayList;

import nn.util.logUtil;

public class StoreAddrActivity extends Activity {
	/**
	 * Result code passed to setResult only when geocoding returned at least one item.
	 */
	public final static int RCODE_SUC = 1;
	
	/**
	 * Static handle that doHandle uses to reach the live screen; null before onCreate and after
	 * onDestroy, when doHandle drops the data.
	 */
	private static StoreAddrActivity	INST = null;
	private EditText                   		mTxtSearch;
	private Button                     		mBtnSearch;
	private Button                     		mBtnOk;
	private EditText                   		mTxtBunji;
	private ListView                   		mLstZip;
	/**
	 * Backing list shared with mListAdpt; each row's mChk flag marks the selection, and the item
	 * click handler keeps at most one row checked.
	 */
	private ArrayList<storeAddrData>  	mListData = new ArrayList<storeAddrData>();
	private StoreAddrAdaptor           		mListAdpt = null;
	private daumService                		mDaum = new daumService();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_addr);
		INST = this;
		
		// A failure while binding views is logged, and the controls after the failing step stay
		// without listeners.
		try {
			getView();
			
		} catch (Exception e) {
			Log.e("StoreAddrActivity", "", e);
			logUtil.w("StoreAddrActivity.onCreate", e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.store_addr, menu);
		return true;
	}

	public void getView() throws Exception {
		mTxtSearch = (EditText) findViewById(R.id.saTxtSearch);
		mBtnSearch = (Button) findViewById(R.id.saBtnSearch);
		mBtnOk     = (Button) findViewById(R.id.saBtnOk);
		mTxtBunji  = (EditText) findViewById(R.id.saEditBunji);
		mLstZip = (ListView) findViewById(R.id.saLstZip);

		// Each widget is wired only if the layout contains it, so a missing view disables just
		// that control.
		if (mBtnSearch != null) {
			mBtnSearch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String kw = null;
					if (mTxtSearch != null) {
						kw = mTxtSearch.getText().toString();
					}
					
					// Blank or whitespace-only text sends nothing; any other text is sent
					// untrimmed.
					if (kw != null && kw.trim().length() > 0) {
						requestSearch(kw);
					}
				}
			});
		}

		if (mLstZip != null) {
			mListAdpt = new StoreAddrAdaptor(this, R.layout.storeaddr_item, mListData);
			mLstZip.setAdapter(mListAdpt);
			mLstZip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Clearing every flag first makes the tap a single selection: tapping row 2
					// after row 0 leaves only row 2 checked, which matters because getAddr1 takes
					// the first checked row.
					clearCheck();
					
					storeAddrData value = mListData.get(position);
					if (value != null) value.mChk = true;
					
					mListAdpt.notifyDataSetChanged();
				}
			});
		}
		
		if (mBtnOk != null) {
			mBtnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String addr = getAddr();
					// getAddr returns null unless a row is checked and the number field is
					// non-blank.
					if (addr != null) {
						// daum open api로 주소를 조회해서 위도/경도를 획득한다.
						mDaum.getAddrLonLat(addr, new daumRun() {
							@Override
							public void run(final daumGeoResult result) {
								if (result != null && result.item != null && result.item.size() > 0) {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Toast.makeText(StoreAddrActivity.this, "상점위치를 찾았습니다.", Toast.LENGTH_SHORT).show();
											
											// The launching intent is reused as the result, so any
											// extras it already carries go back too; only the
											// first geocoding item's lng and lat are used.
											Intent intent = getIntent();
											
											intent.putExtra("LON", result.item.get(0).lng);
											intent.putExtra("LAT", result.item.get(0).lat);
											// ADDR1 and ADDR2 are read again rather than split
											// from addr, so the caller gets the checked row and
											// the trimmed number separately.
											intent.putExtra("ADDR1", getAddr1());
											intent.putExtra("ADDR2", getBunji());
											setResult(RCODE_SUC, intent);
											finish();
										}
									});
								} else {
									showToast("입력한 주소로 상점위치를 찾을 수 없습니다.");
								}
							}
						});
					} else {
						showToast("주소를 선택하고 입력해 주세요");
					}
				}
			});
		}
	}

	private void requestSearch(String kw) {

		if (kw != null && kw.length() > 0) {
			bnZipSearch req = new bnZipSearch(kw);
			req.cliData = 101;
			Global.Service.sendToService(req);
		} else {
			Toast.makeText(this, "주소검색어를 입력해 주세요", Toast.LENGTH_SHORT)
					.show();
			mTxtSearch.requestFocus();
		}
	}

	/**
	 * Only ZIPSEARCH replies change anything; other types pass through the switch. Clearing before
	 * the refill means a reply with null mItems empties the list. New rows start unchecked, which
	 * drops any earlier selection. Exceptions such as a failed cast are logged, not thrown.
	 */
	private void handleRequest(brData data) {
		try {
			int type = data.dataType;
			switch (type) {
			case bnType.ZIPSEARCH: {
				brZipSearch recv = (brZipSearch) data;

				mListData.clear();
				if (recv.mItems != null) {
					for (String item : recv.mItems) {
						storeAddrData value = new storeAddrData(item, false);

						mListData.add(value);
					}
				}

				mListAdpt.notifyDataSetChanged();
				break;
			}
			}
		}
		catch (Exception e) {
			Log.e("StoreAddrActivity.handleRequest", "", e);
			logUtil.w("StoreAddrActivity.handleRequest", e);
		}
	}

	public static void doHandle(brData data) {
		if (INST != null) INST.handleRequest(data);
	}
	
	private void clearCheck() {
		for (storeAddrData value : mListData) {
			value.mChk = false;
		}
	}
	
	/**
	 * Joins the two parts with one space, e.g. "A B" and "12" give "A B 12"; null if either part
	 * is missing.
	 */
	private String getAddr() {
		String result = null;
		String bunji = getBunji();
		String addr1 = getAddr1();
		
		if (bunji != null && addr1 != null) {
			result = addr1 + " " + bunji;
		}
		
		return result;
	}
	
	/**
	 * Returns the mAddr of the first checked row, or null when no row is checked.
	 */
	private String getAddr1() {
		String result = null;
		
		for (storeAddrData value : mListData) {
			if (value.mChk) {
				result = value.mAddr;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Returns the trimmed number text, or null when the field is empty or only whitespace.
	 */
	private String getBunji () {
		String result = null;
		String addr = mTxtBunji.getText().toString();
		
		if (addr != null && addr.trim().length() > 0) {
			result = addr.trim();
		}
		
		return result;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Clearing INST stops doHandle from calling into a destroyed screen.
		INST = null;
	}
	
	/**
	 * Posts the toast to the UI thread so it can be called from the geocoding callback.
	 */
	private void showToast(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(StoreAddrActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
