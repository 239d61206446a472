package bn.srv;

/**
 * Message under ADDRLISTREG (1101) with no fields of its own.
 */
public class brAddrListReg extends brData
{	
	public brAddrListReg()
	{
		dataType = bnType.ADDRLISTREG;
	}
}
