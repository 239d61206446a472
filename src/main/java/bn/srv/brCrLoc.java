/*
 * Reports a CRLOC message made of a name, a sequence number, a longitude, a latitude and an on/off
 * flag.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brCrLoc extends brData {
    @Element(required = false)
    public double mLon;
    @Element(required = false)
    public double mLat;
    @Element(required = false)
    public String mName;
    @Element(required = false)
    public int mSeq;
    @Element(required = false)
    public boolean mOnOff;
    public brCrLoc(){
        dataType = bnType.CRLOC;
    }
    /**
     * The arguments run name, sequence, longitude, latitude, so callers must keep the two
     * coordinates in that order, because both are doubles.
     */
    public brCrLoc(String name, int seq, double lon, double lat, boolean onoff){
        dataType = bnType.CRLOC;
        mLon = lon;
        mLat = lat;
        mName = name;
        mSeq = seq;
        mOnOff = onoff;
    }
}
