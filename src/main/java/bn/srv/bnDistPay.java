/*
 * DISTPAY message carrying a name, a sequence number, an update flag and a list of distPay items
 * that callers fill through add before sending.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.distPay;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnDistPay extends bnData {

	public bnDistPay() {
		super();
		dataType = bnType.DISTPAY;
	}
	/**
	 * Sets mUpdate, which otherwise stays false as declared.
	 */
	public bnDistPay(boolean bUpdate) {
		super();
		dataType = bnType.DISTPAY;
		mUpdate = bUpdate;
	}
	
	/**
	 * The list is created at declaration, so add can append without a null check.
	 */
	public void add(distPay item) {
		mItems.add(item);
	}
	
	@Element(required = false)
	public String mName;
	@Element(required = false)
	public int mSeq;
	@Element(required = false)
	public boolean mUpdate = false;
	@ElementList(required = false)
	public List<distPay> mItems = new ArrayList<distPay>();

}
