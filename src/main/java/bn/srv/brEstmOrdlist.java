/*
 * Carries the orders of an ESTMORDLIST message, keyed either by an int gs value or by a store
 * string, together with a type string.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brEstmOrdlist extends brData {

    @Element(required = false)
    public String mType;
    @Element(required = false)
    public int mGs;
    @Element(required = false)
    public String mStore;
    @ElementList(required = false)
    public List<ordInf> mData;

    public brEstmOrdlist(){
        dataType = bnType.ESTMORDLIST;
    }

    /**
     * Selecting by gs clears mStore to null, and the store constructor likewise sets mGs to 0, so
     * each form sets only one of the two keys.
     */
    public brEstmOrdlist(String type, int gs){
        dataType = bnType.ESTMORDLIST;
        mType = type;
        mGs = gs;
        mStore = null;
    }

    public brEstmOrdlist(String type, String store){
        dataType = bnType.ESTMORDLIST;
        mType = type;
        mStore = store;
        mGs = 0;
    }
    public void add(ordInf data){
        if(mData == null){
            mData = new ArrayList<>();
        }

        mData.add(data);
    }

    /**
     * True only when the list exists and holds at least one order; an object with no add calls
     * returns false.
     */
    public boolean hasData(){
        return mData != null && mData.size() > 0;
    }
}
