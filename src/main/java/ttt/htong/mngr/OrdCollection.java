/*
 * Holds orders in two lists: mAllItems has every order, and mListItems is a filtered view of it.
 * Orders are identified by SEQ, and add rejects a SEQ already present. add puts the same object in
 * both lists, and the search methods and listAll rebuild mListItems from mAllItems. remove and the
 * update methods keep the two lists in step by matching SEQ.
 */
package ttt.htong.mngr;

import java.util.ArrayList;
import java.util.List;

import nn.com.ordInf;

public class OrdCollection {
	
	public OrdCollection() {
		mAllItems = new ArrayList<ordInf>();
		mListItems = new ArrayList<ordInf>();
	}
	
	private List<ordInf> mAllItems,mListItems;
	
	public int count(boolean list) {
		return list ? mListItems.size() : mAllItems.size();
	}
	
	/**
	 * Returns the live filtered list, not a copy.
	 */
	public ArrayList<ordInf> list() {
		return (ArrayList<ordInf>)mListItems;
	}
	
	public void clear() {
		mAllItems.clear();
		mListItems.clear();
	}

	public boolean exists(ordInf ord) {
		boolean ret = false;
		if ( mAllItems.size() > 0 && ord != null ) {
			for ( ordInf item : mAllItems ) {
				if ( item.SEQ == ord.SEQ ) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	public boolean exists(int seq) {

		boolean bFound = false;
		if ( mAllItems.size() > 0 ) {
			for ( ordInf item : mAllItems ) {
				if ( item.SEQ == seq ) {
					bFound = true;
					break;
				}
			}
		}
		return bFound;
	
	}
	
	public void add(ordInf ord) {
		if ( !exists(ord) ) {
			mAllItems.add(ord);
			mListItems.add(ord);
		}
	}
	
	/**
	 * Example: with 5 orders in mAllItems and 2 in mListItems, index 3 inserts at 3 in mAllItems
	 * and appends to mListItems.
	 */
	public void add(int index, ordInf ord) {
		if ( !exists(ord) ) {
			mAllItems.add(index,ord);
			if ( mListItems.size() > index ) mListItems.add(index,ord);
			else mListItems.add(ord);
		}

	}
	
	public void remove(int index) {
		ordInf ord;
		if ( mAllItems.size() > index) {
			ord = mAllItems.get(index);
			mAllItems.remove(index);
			
			if ( mListItems.size() > 0 ) {
				for ( ordInf listord : mListItems ) {
					if ( listord.SEQ == ord.SEQ ) {
						// Breaking right after the removal keeps the for-each from throwing
						// ConcurrentModificationException.
						mListItems.remove(listord);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * index refers to the list picked by the flag, and an index out of range changes nothing. The
	 * slot gets a fresh copy, so afterwards the two lists hold different objects for this SEQ, and
	 * the other list's object is updated in place.
	 */
	public void update(int index, ordInf ord, boolean list) {
		if ( list) {
			if ( mListItems.size() > index ) {
				mListItems.remove(index);
				
				ordInf tmpord = new ordInf();
				ord.copyTo(tmpord);
				mListItems.add(index,tmpord);
				
				for ( ordInf item : mAllItems ) {
					if ( item.SEQ == ord.SEQ ) {
						ord.copyTo(item);
						break;
					}
				}
				
			}
		} else {
			if ( mAllItems.size() > index ) {
				mAllItems.remove(index);

				ordInf tmpord = new ordInf();
				ord.copyTo(tmpord);
				mAllItems.add(index,tmpord);

				if ( mListItems.size() > 0 ) {
					for ( ordInf item : mListItems ) {
						if ( item.SEQ == ord.SEQ ) {
							ord.copyTo(item);
							break;
						}
					}
				}
				
			}			
		}
	}

	/**
	 * Every item with a matching SEQ in either list is overwritten, with no early stop.
	 */
	public void update(int index, ordInf ord, double d) {
		
		
		if ( mAllItems.size() > 0 ) {
			for ( ordInf item : mAllItems ) {
				if ( item.SEQ == ord.SEQ ) {
					ord.copyTo(item);
				}
			}
		}
		
		if ( mListItems.size() > 0 ) {
			for ( ordInf item : mListItems ) {
				if ( item.SEQ == ord.SEQ ) {
					ord.copyTo(item);
				}
			}
		}
	}

	/**
	 * Returns null when index is not below the chosen list's size.
	 */
	public ordInf get(int index, boolean list) {
		ordInf ret = null;
		
		if ( list ) {
			if ( mListItems.size() > index) ret = mListItems.get(index);
		} else {
			if ( mAllItems.size() > index) ret = mAllItems.get(index);
		}
		return ret;
	}
	

	public ordInf find(int seq) {
		ordInf ret = null;
		if ( mAllItems.size() > 0 ) {
			for ( ordInf item : mAllItems ) {
				if ( item.SEQ == seq ) {
					ret = item;
					break;
				}
			}
		}
		
		return ret;
	}
	
	public ordInf findAssign(int assign) {
		ordInf ret = null;
		if ( mAllItems.size() > 0 ) {
			for ( ordInf item : mAllItems ) {
				if ( item.ASSEQ == assign ) {
					ret = item;
					break;
				}
			}
		}
		
		return ret;
		
	}
	
	/**
	 * Returns -1 when no order has this SEQ.
	 */
	public int findIndex(int seq) {
		int ret = -1;
		for ( int i = 0; i < mAllItems.size(); i++ ) {
			if ( mAllItems.get(i).SEQ == seq) {
				ret = i;
				break;
			}
		}
		return ret;
	}
	
	public ordInf findByAs(int as) {
		ordInf ret = null;
		for ( int i = 0; i < mAllItems.size(); i++ ) {
			ordInf ord = mAllItems.get(i);
			if ( ord.ASSEQ == as) {
				ret = ord;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * A null fromseq filters by crno alone. crno of 0 or less means no CRNO filter. With no orders
	 * and a non-null fromseq, mListItems is left untouched.
	 */
	public void search(String fromseq,int crno) {
		
		if ( mAllItems.size() > 0 && fromseq != null) {
			mListItems.clear();
			for ( ordInf item : mAllItems ) {
				if ( fromseq.equals(item.FROMSEQ) ) {
					if ( crno > 0 ) {
						if ( item.CRNO == crno ) {
							mListItems.add(item);
						}
					} else {
						mListItems.add(item);
					}
				}
			}
		} else if ( fromseq == null) {
			mListItems.clear();
			for ( ordInf item : mAllItems ) {
				if ( crno > 0 ) {
					if ( item.CRNO == crno ) {
						mListItems.add(item);
					}
				} else {
					mListItems.add(item);
				}
			}
		}
	}

	/**
	 * crno 0 filters by from alone. A negative crno, or no orders with a positive crno, leaves
	 * mListItems untouched.
	 */
	public void search(int crno, String from) {
		if ( mAllItems.size() > 0 && crno > 0) {
			mListItems.clear();
			for ( ordInf item : mAllItems ) {
				if ( item.CRNO == crno ) {
					if (from != null ) {
						if ( item.FROMSEQ.equals(from) ) {
							mListItems.add(item);
						}
					} else {
						mListItems.add(item);
					}
				}
			}
		} else if ( crno == 0) {
			mListItems.clear();
			for ( ordInf item : mAllItems ) {
				if ( from != null ) {
					if ( item.FROMSEQ.equals(from) ) {
						mListItems.add(item);
					}
				} else {
					mListItems.add(item);
				}
			}
		}
		
	}

	/**
	 * With no orders, mListItems is left as it was.
	 */
	public void listAll() {
		if ( mAllItems.size() > 0 ) {
			mListItems.clear();
			for ( ordInf item : mAllItems ) mListItems.add(item);
		}
		
	}
}
