/*
 * Carries office policy settings tagged POLICY and serialized by Simple XML. mStart, mEnd, mNight
 * and mDefDlPay are required elements, so reading XML that lacks any of them fails; the others may
 * be absent and keep their defaults.
 */
package bn.srv;

import nn.com.officeState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brPolicy extends brData {

	@Element public int mStart;
	@Element public int mEnd;
	@Element public int mNight;
	@Element(required = false) public officeState mOfcState;
	@Element(required = false) public int mOfcDelay;
	@Element public int mDefDlPay;
	@Element(required = false) public boolean mIsOverPay=false;
	@Element(required = false) public int mOverPay=0;
	@Element(required = false) public int mOverPayPs=0;	
	@Element(required = false) public int mNightPay=0;
	@Element(required = false) public String mChrPw;
	@Element(required = false) public boolean mCallStop;
	/**
	 * Written as a CDATA section, so the message text can hold markup characters without escaping.
	 */
	@Element(data = true, required = false) public String mCallStopMsg;
	@Element(required = false) public boolean mOfcDelayShare;
	@Element(required = false) public boolean mCallStopShare;	

	public brPolicy() {
		super();
		dataType = bnType.POLICY;
	}

	/**
	 * Parameter order differs from field order (overPayPs, for example, comes twelfth, after
	 * callStopMsg), so check positions when calling; mDefDlPay is not set here and stays 0.
	 */
	public brPolicy(int start, int end, int nightAlarm, officeState agentConnectState, int agentDelay
	,boolean isOverPay,int overPay,int nightPay
	,String chrPw
	,boolean callStop,String callStopMsg,int overPayPs,boolean officeDelayShare,boolean callStopShare) {
		super();
		dataType = bnType.POLICY;
		
		mStart = start;
		mEnd = end;
		mNight = nightAlarm;
		mOfcState = agentConnectState;
		mOfcDelay = agentDelay;
		mIsOverPay = isOverPay;
		mOverPay = overPay;
		mNightPay = nightPay;
		mChrPw = chrPw;
		mCallStop = callStop;
		mCallStopMsg = callStopMsg;
		mOverPayPs = overPayPs;
		mOfcDelayShare = officeDelayShare;
		mCallStopShare = callStopShare;
	}
}
