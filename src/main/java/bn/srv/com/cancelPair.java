/*
 * Holds two transaction types that relate as a cancel pair and answers lookups in either
 * direction.
 */
package bn.srv.com;

public class cancelPair {

	// 취소관련 거래타입 쌍
	public cancelPair() {}

	public cancelPair(String t1, String t2) {
		mType1=t1;
		mType2=t2;
	}

	/**
	 * Returns the other member of the pair: for ("A","B"), "A" gives "B", "B" gives "A", anything
	 * else gives null.
	 */
	public String opType(String type) {
		if(mType1.equals(type))
			return mType2;

		if(mType2.equals(type))
			return mType1;

		return null;
	}

	public boolean sameType(String type) {
		// Both types must be set before calling, since each method calls equals on them.
		return mType1.equals(type) || mType2.equals(type);
	}

	public boolean isOpType(String t1, String t2) {

		// True only when t1 and t2 are the two members in either order: ("A","B") accepts
		// ("B","A") but not ("A","C").
		if(mType1.equals(t1))
			return mType2.equals(t2);

		if(mType2.equals(t1))
			return mType1.equals(t2);

		return false;
	}

	public String mType1;
	public String mType2;
}
