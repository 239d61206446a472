/*
 * Reports the outcome of an ESTMSALARYINOUT message as a success flag and message text; the
 * no-argument constructor leaves them false and null.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brEstmSalaryInOut extends brData {
    @Element(required = false)
    public boolean mSuc;
    @Element(required = false)
    public String mMsg;

    public brEstmSalaryInOut(){
        dataType = bnType.ESTMSALARYINOUT;
    }

    public brEstmSalaryInOut(boolean suc, String msg){
        dataType = bnType.ESTMSALARYINOUT;
        mSuc = suc;
        mMsg = msg;
    }
}
