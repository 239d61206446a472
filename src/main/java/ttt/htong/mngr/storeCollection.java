/*
 * Keeps every added store in mAll while the list itself shows only the entries that matched the
 * last search. add writes to both; clear empties both.
 */
package ttt.htong.mngr;

import java.util.ArrayList;
import java.util.List;

import nn.com.storeInf;

public class storeCollection extends ArrayList<storeInf> {

	/**
	 * The unfiltered source that search rebuilds the visible list from.
	 */
	private List<storeInf> mAll = new ArrayList<storeInf>();
	
	@Override
	public boolean add(storeInf object) {
		
		mAll.add(object);
		return super.add(object);
	}
	
	// type: 2 = 납부자, 3 = 영수증, 그 외 = 이름
	public void search(String src, int type) {
		
		// A null or blank query restores the full list.
		if (src != null && src.trim().length() != 0) {
			super.clear();
			String s = src.trim();
			if (mAll.size() > 0) {
				// Matching is a case-insensitive substring test done by uppercasing both sides, so
				// "ab" matches "xABc"; type 3 tests the receipt, 2 the payer, and any other value
				// the name, and a null field never matches.
				String t = s.toUpperCase();
				for (storeInf st : mAll) {
					boolean chk = false;
					switch(type) {
					case 3 : 
						String receipt = st.mReceipt != null ? st.mReceipt.toUpperCase() : st.mReceipt;
						chk = receipt != null && receipt.indexOf(t) >= 0;  
						break;
					case 2 :
						String payer = st.mPayer != null ? st.mPayer.toUpperCase() : st.mPayer;
						chk = payer != null && payer.indexOf(t) >= 0;  
						break;
					default :
						String name = st.mName != null ? st.mName.toUpperCase() : st.mName;
						chk = name != null && name.indexOf(t) >= 0;  
						break;
					}
					if (chk)
						super.add(st);
				}
			}
			
		}else {
			
			super.clear();
			if (mAll.size() > 0) {
				for (storeInf st : mAll) 
					super.add(st);
			}
		}
		
	}

	@Override
	public void clear() {
		mAll.clear();
		super.clear();
	}
	
}
