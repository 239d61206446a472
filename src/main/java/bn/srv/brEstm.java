/*
 * Carries an ESTM message: start, end and type strings with three optional lists, two of estmInf3
 * and one of estmBrInf. Each list is created on its first add and read back through its own
 * cursor. Callers fill a list with its add method, then drain it with the matching next method
 * until it returns null.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.estmBrInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brEstm extends brData{
    /**
     * The three cursors are plain fields, not XML elements, so they are not sent, and a received
     * object begins each one at 0.
     */
    private int mGsIdx = 0;
    private int mStoreIdx = 0;
    private int mBrIdx = 0;
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;
    @Element(required = false)
    public String mType;

    @ElementList(required = false)
    public List<estmInf3> mGsEstm;
    @ElementList(required = false)
    public List<estmInf3> mStoreEstm;
    @ElementList(required = false)
    public List<estmBrInf> mBrEstm;

    public brEstm(){
        dataType = bnType.ESTM;
    }

    public brEstm(String start, String end,  String type){
        dataType = bnType.ESTM;
        mStart = start;
        mEnd = end;
        mType = type;
    }

    /**
     * Also sets the inherited mCmmMsg and cliData fields along with the range and type.
     */
    public brEstm(String start, String end, String type, String cmmMsg, int cliData){
        dataType = bnType.ESTM;
        mStart = start;
        mEnd = end;
        mType = type;
        this.mCmmMsg = cmmMsg;
        this.cliData = cliData;
    }

    public void addGsEstm(estmInf3 e){
        if(mGsEstm == null) {
            mGsEstm = new ArrayList<>();
        }
        mGsEstm.add(e);
    }

    public void addStoreEstm(estmInf3 e){
        if(mStoreEstm == null){
            mStoreEstm = new ArrayList<>();
        }
        mStoreEstm.add(e);
    }

    public void addBrEstm(estmBrInf e){
        if(mBrEstm == null){
            mBrEstm = new ArrayList<>();
        }

        mBrEstm.add(e);
    }
    /**
     * Returns the entry at the cursor and advances it. With three entries the calls yield entries
     * 0, 1 and 2, then null. A null list gives null at once.
     */
    public estmInf3 nextGsEstm(){
        if(mGsEstm != null && mGsEstm.size() > mGsIdx){
            return mGsEstm.get(mGsIdx++);
        }
        return null;
    }

    public estmInf3 nextStoreEstm(){
        if(mStoreEstm != null && mStoreEstm.size() > mStoreIdx){
            return mStoreEstm.get(mStoreIdx++);
        }
        return null;
    }

    public estmBrInf nextBrEstm(){
        if(mBrEstm != null && mBrEstm.size() > mBrIdx){
            return mBrEstm.get(mBrIdx++);
        }
        return null;
    }
    /**
     * Puts the gs and store cursors back to 0, so those two lists can be read again from the
     * start.
     */
    public void reset(){
        mGsIdx = 0;
        mStoreIdx = 0;
    }
}
