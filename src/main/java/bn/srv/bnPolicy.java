/*
 * POLICY message with pay values, optional int and string lists, and extra over-pay and night-pay
 * options. The constructor sets the four start, end, night and default-pay ints plus the extras.
 */
package bn.srv;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnPolicy extends bnData
{
	/**
	 * mAgentPay and mCrpay are required, but neither constructor sets them, so they are written as
	 * 0 unless assigned.
	 */
	@Element
	public int mAgentPay; 
	@Element
	public int mCrpay; 
	@ElementList(required=false)
	public List<Integer> mData; 
	@ElementArray(required=false)
	public String[] mStrData;

	//extra options
	@Element(required=false)
	public boolean mIsOverPay=false; 
	@Element(required=false)
	public int mOverPay=0; 
	@Element(required=false)
	public int mOverPayPs=0; 
	@Element(required=false)
	public int mNightPay=0; 

	@Element
	public int mStart;
	@Element
	public int mEnd; 
	@Element
	public int mNight; 
	@Element
	public int mDefDlPay;

	public bnPolicy()
	{
		dataType=bnType.POLICY;
	}
	
	/**
	 * The argument order differs from the field order: overPayPs comes last, after nightPay. For
	 * example, bnPolicy(s, e, n, d, true, 500, 0, 10) gives mOverPay 500, mNightPay 0 and
	 * mOverPayPs 10.
	 */
	public bnPolicy(int start,int end,int night,int defDlPay,
			boolean isOverPay,int overPay,int nightPay,int overPayPs)
	{
		dataType=bnType.POLICY;
		
		mStart = start;
		mEnd = end;
		mNight = night;
		mDefDlPay = defDlPay;
		
		// extra options
		mIsOverPay = isOverPay;
		mOverPay = overPay;
		mNightPay = nightPay;
		mOverPayPs = overPayPs;
	}
}
