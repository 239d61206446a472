/*
 * Edits the list of addresses linked to the store named by the STORESEQ extra. onCreate asks the
 * service for the saved list with a bnStoreArea request. The user searches, checks results and
 * adds them, and removes checked entries. OK sends the whole list back as a new bnStoreArea and
 * closes. Replies reach the screen through the static doHandle, which forwards them to INST;
 * handleRequest fills the search list for ZIPSEARCH and the saved list for STOREAREA.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import bn.srv.bnStoreArea;
import bn.srv.bnType;
import bn.srv.bnZipSearch;
import bn.srv.brData;
import bn.srv.brStoreArea;
import bn.srv.brZipSearch;

import java.util.ArrayList;

import nn.com.gpsAddr;
import nn.util.logUtil;

public class StoreAddrEdit extends Activity {

	/**
	 * Set in onCreate and cleared in onDestroy; while null, doHandle ignores replies.
	 */
	public static StoreAddrEdit    INST = null;
	private EditText               mEditKeyword;
	private ListView               mLstSearch;
	private ListView               mLstStoreAddr;
	private Button                 mBtnSearch;
	private Button                 mBtnAdd;
	private Button                 mBtnDel;
	private Button                 mBtnOk;
	private ArrayList<storeAddrData> mSearchData = new ArrayList<storeAddrData>();
	private StoreAddrAdaptor       mSearchAdpt = null;
	private ArrayList<storeAddrData> mListData = new ArrayList<storeAddrData>();
	private StoreAddrAdaptor       mListAdpt = null;
	/**
	 * Store key used for both the initial load and the save; null if the launching intent lacks
	 * the extra.
	 */
	private String                 mStoreSeq;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_addredit);

		// Set before the load request below so that a reply passed to doHandle can find this
		// screen.
		INST = this;
		
		try {
			getView();
			
			mStoreSeq = getIntent().getStringExtra("STORESEQ");
			
			bnStoreArea ask = new bnStoreArea(mStoreSeq);
			ask.cliData = 102;
			Global.Service.sendToService(ask);
			
		} catch (Exception e) {
			Log.e("StoreAddrEdit", "", e);
			logUtil.w("StoreAddrEdit.onCreate", e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.store_addr_edit, menu);
		return true;
	}

	private void getView() throws Exception {
		mEditKeyword = (EditText) findViewById(R.id.saeEditKw);
		mLstSearch = (ListView) findViewById(R.id.saeLstSearch);
		mLstStoreAddr = (ListView) findViewById(R.id.saeLstStoreAddr);
		mBtnSearch = (Button) findViewById(R.id.saeBtnSearch);
		mBtnAdd = (Button) findViewById(R.id.saeBtnAdd);
		mBtnDel = (Button) findViewById(R.id.saeBtnDel);
		mBtnOk = (Button) findViewById(R.id.saeBtnOk);

		mSearchAdpt = new StoreAddrAdaptor(this, R.layout.storeaddr_item, mSearchData);
		mLstSearch.setAdapter(mSearchAdpt);
		mLstSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				storeAddrData item = mSearchData.get(position);
				if (item != null) {
					CheckBox chk = (CheckBox) view.findViewById(R.id.saiChk);
					// The flag is toggled from the checkbox as currently drawn and no other row is
					// cleared, so several rows can be checked at once.
					item.mChk = !chk.isChecked();
				}
				mSearchAdpt.notifyDataSetChanged();
			}
		});

		mListAdpt = new StoreAddrAdaptor(this, R.layout.storeaddr_item, mListData);
		mLstStoreAddr.setAdapter(mListAdpt);
		mLstStoreAddr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				storeAddrData item = mListData.get(position);
				if (item != null) {
					CheckBox chk = (CheckBox) view.findViewById(R.id.saiChk);
					item.mChk = !chk.isChecked();
				}
				mListAdpt.notifyDataSetChanged();
			}
		});

		// 검색조건
		mBtnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyword is trimmed, or set to null when blank; requestSearch answers a null
				// by prompting the user.
				String kw = mEditKeyword.getText().toString();
				
				if (kw != null && kw.trim().length() > 0) {
					kw = kw.trim();
				} else {
					kw = null;
				}
				
				requestSearch(kw);
			}
		});

		// 주소목록에 추가
		mBtnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Every checked result is offered to addToList, which skips duplicates; the checks
				// stay set, so pressing again adds nothing new.
				for (storeAddrData item : mSearchData) {
					if (item.mChk) {
						addToList(item.mAddr);
					}
				}

				mListAdpt.notifyDataSetChanged();
			}
		});

		// 선택한 운행주소 삭제
		mBtnDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Iterating from the end keeps removals from shifting rows not yet visited. With
				// rows 0 and 1 checked, a forward loop would remove row 0, shift row 1 into index
				// 0 and then skip it.
				for (int i = mListData.size() -1; i >= 0; i--) {
					if (mListData.get(i).mChk) mListData.remove(i);
				}
				
				mListAdpt.notifyDataSetChanged();
			}
		});
		
		// 운행주소를 서버로 전송
		mBtnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty list is refused with a toast, so a save always carries at least one
				// address.
				if (mListData.size() > 0) {
					bnStoreArea set = new bnStoreArea(mStoreSeq);
					
					for (storeAddrData item : mListData) {
						set.add(item.mAddr);
					}
					
					Toast.makeText(StoreAddrEdit.this, "운행지역을 저장합니다.", Toast.LENGTH_SHORT).show();
					// The screen closes right after sending, without waiting for any reply.
					Global.Service.sendToService(set);
					finish();
				} else {
					Toast.makeText(StoreAddrEdit.this, "적어도 한개 이상의 운행지역이 있어야 저장됩니다.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	// 주소검색
	private void requestSearch(String kw) {

		// A non-empty keyword is sent and the keyboard hidden; otherwise the user is prompted and
		// focus returns to the keyword field.
		if (kw != null && kw.length() > 0) {
			bnZipSearch req = new bnZipSearch(kw);
			req.cliData = 102;
			Global.Service.sendToService(req);

			hideKeyboard();
		} else {
			Toast.makeText(this, "주소검색어를 입력해 주세요", Toast.LENGTH_SHORT).show();

			mEditKeyword.requestFocus();
		}
	}

	// 주소목록(운행지역)에 주소추가
	private void addToList(String addr) {
		// Matches by exact string, so a null addr never matches and is appended as a new row each
		// time.
		boolean found = false;

		for (storeAddrData item : mListData) {
			if (addr != null && addr.equals(item.mAddr)) {
				found = true;
				break;
			}
		}

		if (!found) {
			storeAddrData item = new storeAddrData(addr, false);

			mListData.add(item);
		}
	}

	private void hideKeyboard() {
		try {
			// Any failure here is only logged.
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

			imm.hideSoftInputFromWindow(mEditKeyword.getWindowToken(), 0);
		} catch (Exception e) {
			Log.e("", "", e);
			logUtil.w("StoreAddrEdit.hideKeyboard", e);
		}
	}

	private void handleRequest(brData data) {
		int type = data.dataType;
		
		switch (type) {
		case bnType.ZIPSEARCH: { // 주소검색
			// Each search reply replaces the results and starts every row unchecked.
			mSearchData.clear();
			brZipSearch search = (brZipSearch) data;

			for (String item : search.mItems) {
				storeAddrData addr = new storeAddrData(item, false);
				mSearchData.add(addr);
			}
			
			mSearchAdpt.notifyDataSetChanged();
			break;
		}
		case bnType.STOREAREA: { // 운행주소 획득
			brStoreArea store = (brStoreArea) data;
			
			// The saved list is replaced as a whole, so entries added before this reply arrives
			// are discarded.
			mListData.clear();
			if (store.mItems != null) {
				for (gpsAddr item : store.mItems) {
					// Builds a label from sido and gugun plus dong when present: "A", "B" and null
					// give "A B", and dong "C" gives "A B C". These labels are what OK later sends
					// back.
					String addr = item.mSido + " " +
							      item.mGugun + ((item.mDong != null) ? " " + item.mDong : "");
					storeAddrData value = new storeAddrData(addr, false);
					
					mListData.add(value);
				}
			}

			mListAdpt.notifyDataSetChanged();
			break;
		}
		}
	}

	public static void doHandle(brData data) {
		if (INST != null)
			INST.handleRequest(data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Clearing INST turns later doHandle calls into no-ops.
		INST = null;
	}
}
