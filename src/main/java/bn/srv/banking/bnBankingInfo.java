package bn.srv.banking;

import bn.srv.bnData;

import org.simpleframework.xml.Root;

// 계좌 및 기본 정보 요청
@Root
public class bnBankingInfo extends bnData
{
	
	/**
	 * Carries no fields; only the type code identifies this request.
	 */
	public bnBankingInfo()
	{
		dataType = bnBankingType.BANKINGINFO;
	}

}
