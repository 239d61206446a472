/*
 * Paged agent list reply under AGENTLIST (1013). The list is filled through add, and next walks it
 * with a cursor that reset sets back to zero.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.agentInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brAgentList extends brData
{
  @Element
  public int mPage = 1;	// 대리점 추가
  @Element
  public int mTotal = 0;	// 대리점 추가
  
	@ElementList(required = false)
	public List<agentInf> mAgent = new ArrayList<agentInf>();  // 대리점 정보

	/**
	 * This cursor is not annotated, so it is never serialized, and an instance read from XML
	 * starts at the first agent.
	 */
	private int mAgentIdx = 0;

  public brAgentList()
  {
  	dataType = bnType.AGENTLIST;
  }

	public brAgentList(int mPage, int mTotal)
	{
  	dataType = bnType.AGENTLIST;
		this.mPage = mPage;
		this.mTotal = mTotal;
	}

	public void add(agentInf mAgent)
	{
		this.mAgent.add(mAgent);
	}
	
	/**
	 * Returns null at the end instead of throwing, so callers loop until null and must call reset
	 * before a second pass.
	 */
	public agentInf next()
	{
		if ( mAgent.size() > mAgentIdx )
			return(mAgent.get(mAgentIdx++));
		
		return(null);
	}
	
	public void reset()
	{
		mAgentIdx = 0;
	}
}
