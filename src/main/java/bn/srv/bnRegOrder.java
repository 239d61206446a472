/*
 * Carries an order registration request as an XML-mappable object of type REGORDER. It holds the
 * delivery address text and GPS address parts, contact and store details, price and payment flags,
 * a message, the delivery pay, a distance and a longitude/latitude pair. Every element is
 * optional, so an element missing from the XML leaves the Java default of 0, false or null.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnRegOrder  extends bnData{
    /**
     * The explicit false matches the Java default, so an order read without this element still
     * reports false.
     */
    @Element(required = false) public boolean mCard = false;
    @Element(required = false) public int mAddrSeq;
    @Element(required = false) public String mAddr;
    @Element(required = false) public String mCnt;
    @Element(required = false) public String mTel;
    @Element(required = false) public String mStore;
    @Element(required = false) public int mPrice;
    @Element(required = false) public boolean mPPay;
    @Element(required = false) public boolean mPack;
    @Element(required = false) public String mMsg;
    @Element(required = false) public String mGpsSido;
    @Element(required = false) public String mGpsGuGun;
    @Element(required = false) public String mGpsDong;
    @Element(required = false) public String mGpsBunji;
    @Element(required = false) public String mGpsDetail;
    @Element(required = false) public String mNewAddr;
    @Element(required = false) public long mDlPay;
    @Element(required = false) public double mDist;
    @Element(required = false) public double mGstLon;
    @Element(required = false) public double mGstLat;
    @Element(required = false) public boolean mOnPay;
    /**
     * Lets the XML reader build an empty instance; it sets only the type tag, and the fields are
     * filled from whichever elements are present.
     */
    public bnRegOrder(){
        dataType = bnType.REGORDER;
    }
    /**
     * Parameter order differs from field order: mCard comes sixth, after mStore, and addrSeq fills
     * mAddrSeq. Positional callers must follow this list, not the field list.
     */
    public bnRegOrder(int addrSeq, String mAddr, String mCnt, String mTel, String mStore, boolean mCard,
                      int mPrice, boolean mPPay, boolean mPack, String mMsg, String mGpsSido,
                      String mGpsGuGun, String mGpsDong, String mGpsBunji, String mGpsDetail,
                      String mNewAddr, long mDlPay, double mDist, double mGstLon, double mGstLat,
                      boolean mOnPay)
    {
        dataType = bnType.REGORDER;
        this.mAddrSeq = addrSeq;
        this.mAddr = mAddr;
        this.mCnt = mCnt;
        this.mTel = mTel;
        this.mStore = mStore;
        this.mCard = mCard;
        this.mPrice = mPrice;
        this.mPPay = mPPay;
        this.mPack = mPack;
        this.mMsg = mMsg;
        this.mGpsSido = mGpsSido;
        this.mGpsGuGun = mGpsGuGun;
        this.mGpsDong = mGpsDong;
        this.mGpsBunji = mGpsBunji;
        this.mGpsDetail = mGpsDetail;
        this.mNewAddr = mNewAddr;
        this.mDlPay = mDlPay;
        this.mDist = mDist;
        this.mGstLon = mGstLon;
        this.mGstLat = mGstLat;
        this.mOnPay = mOnPay;
    }
}
