/*
 * Pairs a driver seq with login or logout; an absent state element leaves mState null.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Connection state of one driver (mGs = gsInf.mSeq).
 */
@Root
public class gsState {
	@Element(required=false) public int mGs;
	@Element(required=false) public gsStateType mState;
}
