/*
 * Request of type SUMMARY whose search fields live in a nested searchInf object rather than on
 * this class.
 */
package bn.srv;

import nn.com.ordState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnSummary extends bnData{
    /**
     * Both constructors create mSk, so it is non-null after construction. The second constructor
     * then copies the agent, date range, store, carrier and ordState filters into it.
     */
    @Element(required = false) public searchInf mSk;
    public bnSummary(){
        dataType = bnType.SUMMARY;
        mSk = new searchInf();
    }//bnSummary
    public bnSummary(String skAgent, String skStartDate, String skEndDate,
                     String mSkStore, String mSkCarrier,
                     ordState mSkState){
        dataType = bnType.SUMMARY;
        mSk = new searchInf();
        this.mSk.mSkAgent = skAgent;
        this.mSk.mSkStartDate = skStartDate;
        this.mSk.mSkEndDate = skEndDate;
        this.mSk.mSkStore = mSkStore;
        this.mSk.mSkCarrier = mSkCarrier;
        this.mSk.mSkState = mSkState;
    }//bnSummary

}
