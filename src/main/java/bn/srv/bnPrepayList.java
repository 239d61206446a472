/*
 * PREPAYLIST request filtered by a date range, a store name and a charge-only flag.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * BN 통신, 선불 정보 요청
 */

@Root
public class bnPrepayList extends bnData
{
   
    /**
     * 시작일
     */
    @Element(required=false) 	
	public String mStart;
    /**
     * 종료일
     */
    @Element(required=false)     
    public String mEnd;
    /**
     * 매장명
     */
    @Element(required=false)     
    public String mStore;
    /**
     * 충전 단말만 조회
     */
    @Element(required=false)     
    public boolean mChargeOnly;
    
    public bnPrepayList()
    {
        dataType = bnType.PREPAYLIST;
    }

    /**
     * store is the first argument even though its field is declared after start and end, so calls
     * read bnPrepayList(store, start, end, chargeOnly).
     */
    public bnPrepayList(String store,String start,String end,boolean chargeOnly)
    {
        dataType = bnType.PREPAYLIST;

		mStart=start; 
		mEnd=end;
		mStore=store;
		mChargeOnly=chargeOnly;
    }
}
