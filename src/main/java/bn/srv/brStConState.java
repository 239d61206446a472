/*
 * Carries stConState entries tagged STCONSTATE, with mAll as an optional flag defaulting to false.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.stConState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brStConState extends brData {

	@ElementList(required = false) public List<stConState> mStState = new ArrayList<stConState>();
	@Element(required = false) public boolean mAll = false;

	public brStConState() {
		super();
		dataType = bnType.STCONSTATE;
	}
	
	/**
	 * Stores the given list itself, replacing the empty default; a null argument leaves mStState
	 * null.
	 */
	public brStConState(List<stConState> stState, boolean all) {
		super();
		dataType = bnType.STCONSTATE;
		mStState = stState;
		mAll = all;
	}
}
