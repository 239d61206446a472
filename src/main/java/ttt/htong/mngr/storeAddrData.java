/*
 * Holds an address keyword and whether it is selected.
 */
package ttt.htong.mngr;

public class storeAddrData {
	// 키워드
	public String mAddr = null; 
	// 선택여부
	public boolean mChk = false; 
	
	public storeAddrData() {
	}
	
	public storeAddrData(String addr, boolean chk) {
		mAddr = addr;
		mChk  = chk;
	}
}
