/*
 * Holds two optional order lists, last and previous, for an EDITREQ message, plus an mIsList flag
 * that a constructor can set. Orders go in through addLast and addPrev, which create each list
 * lazily, and come back out by SEQ through findLast and findPrev.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brEditReq  extends brData {
    @Element(required = false)
    public boolean                  mIsList = false;
    @ElementList(required = false)
    public List<ordInf>             mLast;
    @ElementList(required = false)
    public List<ordInf>             mPrev;

    public brEditReq(){
        dataType = bnType.EDITREQ;
    }

    public brEditReq(boolean isList){
        dataType = bnType.EDITREQ;
        mIsList = isList;
    }

    /**
     * A null order is dropped, so these add methods never put null into either list.
     */
    public void addLast(ordInf o){
        if(o == null) return;
        if(mLast == null){
            mLast = new ArrayList<>();
        }
        mLast.add(o);
    }

    public void addPrev(ordInf o){
        if(o == null) return;
        if(mPrev == null){
            mPrev = new ArrayList<>();
        }
        mPrev.add(o);
    }

    /**
     * Scans mLast in order and returns the first order whose SEQ matches. With SEQs 5, 7, 7, a
     * search for 7 returns the first of the two. A missing list, an empty list or no match gives
     * null.
     */
    public ordInf findLast(int seqValue){
        if(mLast == null || mLast.size() <= 0) return null;
        for(ordInf o : mLast){
            if(o.SEQ == seqValue){
                return o;
            }
        }

        return null;
    }

    /**
     * Works the same way as findLast, but over mPrev.
     */
    public ordInf findPrev(int seqValue){
        if(mPrev == null || mPrev.size() <= 0) return null;
        for(ordInf o : mPrev){
            if(o.SEQ == seqValue){
                return o;
            }
        }

        return null;
    }
}
