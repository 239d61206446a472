/*
 * GSSTATE request with no payload; the type tag alone carries it.
 */
package bn.srv;

import org.simpleframework.xml.Root;

@Root
public class bnGsState extends bnData
{
    public bnGsState()
    {
        dataType = bnType.GSSTATE;
    }

}
