/*
 * LOGIN message holding an id, a password, a key and a manager type, all as optional strings.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnLogin extends bnData
{
    @Element(required = false)
    public String mID;
    @Element(required = false)
    public String mPW;
    @Element(required = false)
    public String mKey;

    @Element(required = false)
    public String mManagerType;
    
    public bnLogin()
    {
        dataType = bnType.LOGIN;
    }

    /**
     * All four arguments are stored as given. Because every element is optional, a null one is
     * left out of the XML.
     */
    public bnLogin(String id, String pw, String key,String managerType)
    {
        dataType = bnType.LOGIN;

        mID = id;
        mPW = pw;
        mKey = key;
        mManagerType = managerType;
        
    }
}
