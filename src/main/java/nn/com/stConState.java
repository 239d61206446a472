/*
 * Pairs a store seq, held as text like storeInf.mSeq, with login or logout; an absent state stays
 * null.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Connection state of one store (mStore = storeInf.mSeq).
 */
@Root
public class stConState {
	@Element(required=false) public String mStore;
	@Element(required=false) public stConStateType mState;
}
