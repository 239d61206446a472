/*
 * Base class for the XML messages in this package. Subclasses give dataType a message code in
 * their constructors and add their own Simple XML fields, and toString writes any instance through
 * a Persister. The static desr reads that code from the root element before parsing and switches
 * on it to pick the class to read the text into. The parsed object keeps the code from the text,
 * so classes shared by two codes still report which one arrived. Parse failures are not thrown:
 * callers get null and can inspect the static parseErr.
 */
package bn.srv;

import bn.srv.banking.bnBankingInfo;
import bn.srv.banking.bnBankingType;
import bn.srv.banking.bnConfirmAccnt;
import bn.srv.banking.bnDepositList;
import bn.srv.banking.bnGurant;
import bn.srv.banking.bnGurantList;
import bn.srv.banking.bnRectVRemain;
import bn.srv.banking.bnRegOfcAccnt;
import bn.srv.banking.bnReqGsAccnt;
import bn.srv.banking.bnReqVaccnt;
import bn.srv.banking.bnUseVaccnt;
import bn.srv.banking.bnVbPolicy;
import bn.srv.estm2.beDashCarrierReq;
import bn.srv.estm2.beDashStoreReq;
import bn.srv.estm2.beGsEstmPpayItemReq;
import bn.srv.estm2.beGsEstmPpayReq;
import bn.srv.estm2.beGsEstmSalaryItemReq;
import bn.srv.estm2.beGsEstmSalaryReq;
import bn.srv.estm2.beGsEstmVbItemReq;
import bn.srv.estm2.beGsEstmVbReq;
import bn.srv.estm2.beGsTradeReq;
import bn.srv.estm2.beStoreDeliveryDetailReq;
import bn.srv.estm2.beStoreDeliveryReq;
import bn.srv.estm2.beStoreTradeDetailReq;
import bn.srv.estm2.beStoreTradeReq;
import bn.srv.estm2.beVbBalanceReq;
import bn.srv.estm2.beWithdrawalReq;

import java.io.StringWriter;

import nn.com.colOrder;
import nn.com.xmlProto;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root
public class bnData {
	/**
	 * Written as an attribute of the root element, so desr can read it without knowing the class.
	 * It is protected so that subclasses can set it, and it must be above 0 or desr rejects the
	 * text.
	 */
	@Attribute protected int dataType;
	
	/**
	 * Optional element, so text without it still parses and leaves the field at 0.
	 */
	@Element(required = false)
	public int cliData;
	/**
	 * Created at declaration, so toString writes this element on every message unless the field is
	 * set to null. When the element is missing on read, the instance made here stays in place.
	 */
	@Element(required = false)
	public colOrder mColOrd = new colOrder();
	
	public static int LISTCPP = 30;
	public static String SEP = "```";
	
	// error on last parsing action
	public static Exception parseErr = null;
	
	/**
	 * Persister uses the no-argument constructors when reading. The 0 set here is replaced by the
	 * subclass constructor and then by the attribute value in the text.
	 */
	public bnData() {
		dataType = 0;
		cliData = 0;
	}
	/**
	 * Only dataType is set; cliData keeps the Java default of 0.
	 */
	public bnData(int type) {
		dataType = type;
	}
	public int getType() {
		return dataType;
	}
	
	@Override
	public String toString() {
		// The whole runtime object is written, so subclass fields appear in the output along with
		// the ones declared here.
		StringWriter sw = new StringWriter();
		// Any serialization failure makes the method return null rather than XML text, so callers
		// that send or log the result must handle null.
		try {
			Serializer ser = new Persister();
			ser.write(this, sw);
			return sw.toString();
		} catch (Exception e) {
			return null;
		}
	}
	
	// picks the message class from the root's dataType attribute; null when unknown or unparsable
	public static bnData desr(String strProto) {
		// The 0 default covers text with no dataType attribute. Together with the check below,
		// missing, zero and negative codes return null before any parse is tried, and parseErr is
		// left unchanged.
		int iType = xmlProto.findAttrInt(strProto, null, "dataType", 0);
		// Also requires xmlProto.rootTag to find a root in the text. Failing this returns null
		// without touching parseErr, just as a bad code does.
		if (iType <= 0 || xmlProto.rootTag(strProto, false)==null)
			return null;
		else {
			bnData result = null;
			try {
				// A new Persister is made on each call. Reading with strict set to false means
				// elements and attributes in the text that have no matching field are skipped
				// instead of failing the parse.
				Serializer ser = new Persister();
				// Case labels come from both bnType and bnBankingType. Java rejects duplicate
				// constant labels, so codes in the two classes must not collide. A code with no
				// case leaves result null without setting parseErr.
				switch (iType) {
				case bnType.TYPEINFO:  result = ser.read(bnTypeInfo.class, strProto, false); break;
				case bnType.LOGIN: result = ser.read(bnLogin.class, strProto, false); break;
				case bnType.CANCEL: result = ser.read(bnCancel.class, strProto, false); break;
				case bnType.ORDLIST: result = ser.read(bnOrdList.class, strProto, false); break;
				case bnType.STOREREG: result = ser.read(bnStoreReg.class, strProto, false); break;
				case bnType.STORELIST: result = ser.read(bnStoreList.class, strProto, false); break;
				case bnType.GSREG: result = ser.read(bnGsReg.class, strProto, false); break;
				case bnType.GSLIST: result = ser.read(bnGsList.class, strProto, false); break;
				case bnType.GSCHARGE: result = ser.read(bnGsCharge.class, strProto, false); break;
				case bnType.AGENTREG: result = ser.read(bnAgentReg.class, strProto, false); break;
				case bnType.AGENTLIST: result = ser.read(bnAgentList.class, strProto, false); break;
				case bnType.AGENTCHARGE: result = ser.read(bnAgentCharge.class, strProto, false); break;
				case bnType.ADDRREG: result = ser.read(bnAddrReg.class, strProto, false); break;
				case bnType.ADDRLIST: result = ser.read(bnAddrList.class, strProto, false); break;
				case bnType.MANINFO: result = ser.read(bnManInf.class, strProto, false); break;
				case bnType.SUMMARY: result = ser.read(bnSummary.class, strProto, false); break;
				case bnType.SU: result = ser.read(bnSu.class, strProto, false); break;
				case bnType.NOTICE: result = ser.read(bnNotice.class, strProto, false); break;
				case bnType.NOTICEWRITE: result = ser.read(bnWriteNotice.class, strProto, false); break;
				case bnType.GSCHANGE: result = ser.read(bnGsChange.class, strProto, false); break;
				case bnType.GSASSIGN: result = ser.read(bnGsAssign.class, strProto, false); break;
				case bnType.ORDSTATE: result = ser.read(bnOrdState.class, strProto, false); break;
				case bnType.REGORDER: result = ser.read(bnRegOrder.class, strProto, false); break;
				case bnType.STCHARGE: result = ser.read(bnStoreCharge.class, strProto, false); break;
				case bnType.POLICY: result = ser.read(bnPolicy.class, strProto, false); break;
				case bnType.STOREOVERAREA: result = ser.read(bnStoreOverarea.class, strProto, false); break;
				case bnType.STORESTATE: result = ser.read(bnStoreState.class, strProto, false); break;
				case bnType.ADDRDEL: result = ser.read(bnAddrDel.class, strProto, false); break;
				case bnType.ASKSHARE: result = ser.read(bnAskShare.class, strProto, false); break;
				case bnType.ALLOWSHARE: result = ser.read(bnAllowShare.class, strProto, false); break;
				case bnType.SHAREFIN: result = ser.read(bnShareFin.class, strProto, false); break;
				case bnType.STOREADDR: result = ser.read(bnStoreAddr.class, strProto, false); break;
				case bnType.STOREADDRDEL: result = ser.read(bnStoreAddrDel.class, strProto, false); break;
				case bnType.AGENTDEL: result = ser.read(bnAgentDel.class, strProto, false); break;
				case bnType.GSDEL: result = ser.read(bnGsDel.class, strProto, false); break;
				case bnType.STOREDEL: result = ser.read(bnStoreDel.class, strProto, false); break;
				case bnType.NOTICELIST: result = ser.read(bnNoticeList.class, strProto, false); break;
				// Banking messages share this switch and the same dataType attribute, so their
				// codes live in the same number space as the bnType codes.
				case bnBankingType.REQVACCNT: result = ser.read(bnReqVaccnt.class, strProto, false); break;
				case bnBankingType.USEVACCNT: result = ser.read(bnUseVaccnt.class, strProto, false); break;
				case bnBankingType.REQGSACCNT: result = ser.read(bnReqGsAccnt.class, strProto, false); break;
				case bnBankingType.REGOFCACCNT: result = ser.read(bnRegOfcAccnt.class, strProto, false); break;
				case bnBankingType.BANKINGINFO: result = ser.read(bnBankingInfo.class, strProto, false); break;
				case bnBankingType.RECTVREMAIN: result = ser.read(bnRectVRemain.class, strProto, false); break;
				case bnBankingType.CONFIRMACCNT: result = ser.read(bnConfirmAccnt.class, strProto, false); break;
				case bnBankingType.VBPOLICY: result = ser.read(bnVbPolicy.class, strProto, false); break;
				case bnBankingType.GURANT: result = ser.read(bnGurant.class, strProto, false); break;
				case bnBankingType.GURANTLIST: result = ser.read(bnGurantList.class, strProto, false); break;
				// Both request codes parse into bnIe. The dataType field is filled from the text's
				// attribute, so getType on the result still tells the two apart.
				case bnType.IEGSREQ:
				case bnType.IESTOREREQ: result = ser.read(bnIe.class, strProto, false); break;
				case bnType.IESUMMARY: result = ser.read(bnIeSum.class, strProto, false); break;
				case bnType.PW: result = ser.read(bnPw.class, strProto, false); break;
				case bnType.SHAREOFFICE: result = ser.read(bnShOfc.class, strProto, false); break;
				case bnType.ADDPAY: result = ser.read(bnAddPay.class, strProto, false); break;
				case bnType.PREPAYLIST: result = ser.read(bnPrepayList.class, strProto, false); break;
				case bnType.DISTPAY: result = ser.read(bnDistPay.class, strProto, false); break;
				case bnType.DISTPAYGROUP: result = ser.read(bnDistPayGroup.class, strProto, false); break;
				case bnType.DISTPAYTBLDEL: result = ser.read(bnDistPayTblDel.class, strProto, false); break;
				case bnType.ZIPSEARCH: result = ser.read(bnZipSearch.class, strProto, false); break;
				case bnType.STOREAREA: result = ser.read(bnStoreArea.class, strProto, false); break;
				case bnType.UNCOLLECTINFO: result = ser.read(bnUncollectInfo.class, strProto, false); break;
				case bnType.UNCOLLECTLIST: result = ser.read(bnUncollectList.class, strProto, false); break;
				case bnType.CLEARUNCOLLECT: result = ser.read(bnUncollectClear.class, strProto, false); break;	
				case bnType.DEPOSITLIST: result = ser.read(bnDepositList.class, strProto, false); break;
				case bnType.GSASSIGNCANCEL: result = ser.read(bnGsAssignCancel.class, strProto, false); break;
				case bnType.STORECARRIER: result = ser.read(bnStoreCarrier.class, strProto, false); break;
				case bnType.ALIVE: result = ser.read(bnAlive.class, strProto, false); break;
				// ESTM and ESTM2 both build a bnEstm. Its constructor sets ESTM, but the attribute
				// read from the text replaces that value, so text carrying ESTM2 yields a bnEstm
				// whose getType returns ESTM2.
				case bnType.ESTM:
				case bnType.ESTM2: result = ser.read(bnEstm.class, strProto, false); break;
				case bnType.ESTM3: result = ser.read(bnEstm3.class, strProto, false); break;
				case bnType.CASHPROC: result = ser.read(bnCashProc.class, strProto, false); break;
				case bnType.NOTICEDEL: result = ser.read(bnNoticeDel.class, strProto, false); break;
				case bnType.CALLSTOP: result = ser.read(bnCallStop.class, strProto, false); break;
				case bnType.EM_CRTRADE: result = ser.read(beGsTradeReq.class, strProto, false); break;
				case bnType.EM_STOREDELIVERY: result = ser.read(beStoreDeliveryReq.class, strProto, false); break;
				case bnType.EM_STOREDELIVERYDETAIL: result = ser.read(beStoreDeliveryDetailReq.class, strProto, false); break;
				case bnType.EM_STORETRADE: result = ser.read(beStoreTradeReq.class, strProto, false); break;
				case bnType.EM_STORETRADEDETAIL: result = ser.read(beStoreTradeDetailReq.class, strProto, false); break;
				case bnType.EM_VBBALANCE: result = ser.read(beVbBalanceReq.class, strProto, false); break;
				case bnType.EM_WITHDRAWAL: result = ser.read(beWithdrawalReq.class, strProto, false); break;
				case bnType.EM_GSESTMSALARY: result = ser.read(beGsEstmSalaryReq.class, strProto, false); break;
				case bnType.EM_GSESTMPPAY: result = ser.read(beGsEstmPpayReq.class, strProto, false); break;
				case bnType.EM_GSESTMVB: result = ser.read(beGsEstmVbReq.class, strProto, false); break;
				case bnType.EM_GSESTMSALARYITEM: result = ser.read(beGsEstmSalaryItemReq.class, strProto, false); break;
				case bnType.EM_GSESTMPPAYITEM: result = ser.read(beGsEstmPpayItemReq.class, strProto, false); break;
				case bnType.EM_GSESTMVBITEM: result = ser.read(beGsEstmVbItemReq.class, strProto, false); break;	
				case bnType.EM_OFCDASHSTORE: result = ser.read(beDashStoreReq.class, strProto, false); break;	
				case bnType.EM_OFCDASHCARRIER: result = ser.read(beDashCarrierReq.class, strProto, false); break;
				case bnType.ZIPSEARCH2: result = ser.read(bnZipSearch2.class, strProto, false); break;
				case bnType.IFMMSG: result = ser.read(bnIfmMsg.class, strProto, false); break;
				case bnType.EDITREQ: result = ser.read(bnEditReq.class, strProto, false); break;
				case bnType.ESTMORDLIST: result = ser.read(bnEstmOrdlist.class, strProto, false); break;
				case bnType.ESTMPREPAY: result = ser.read(bnEstmPrepay.class, strProto, false); break;
				case bnType.ESTMSALARY: result = ser.read(bnEstmSalary.class, strProto, false); break;
				case bnType.ESTMSALARYINOUT: result = ser.read(bnEstmSalaryInOut.class, strProto, false); break;
				case bnType.OVERAREA2: result = ser.read(bnOverArea2.class, strProto, false); break;
				case bnType.OVERAREAGROUP2: result = ser.read(bnOverAreaGroup2.class, strProto, false); break;
				case bnType.OVERAREA: result = ser.read(bnOverArea.class, strProto, false); break;
				case bnType.OVERAREAGROUP: result = ser.read(bnOverAreaGroup.class, strProto, false); break;
				case bnType.OVERAREADEL: result = ser.read(bnOverAreaDel.class, strProto, false); break;
				case bnType.ZIPSEARCHEX: result = ser.read(bnZipSearchEx.class, strProto, false); break;
				case bnType.LOOKUP: result = ser.read(bnLookup.class, strProto, false); break;
				case bnType.CRLOCREQ: result = ser.read(bnCrLocReq.class, strProto, false); break;
				case bnType.CFG: result = ser.read(bnCfg.class, strProto, false); break;
				case bnType.CRCFG: result = ser.read(bnCrCfg.class, strProto, false); break;
				case bnType.EDITCALL: result = ser.read(bnEditCall.class, strProto, false); break;
				case bnType.OFCSTATE: result = ser.read(bnOfcState.class, strProto, false); break;
				case bnType.SHARELIST: result = ser.read(bnShareList.class, strProto, false); break;
				case bnType.ADDRLISTREG: result = ser.read(bnAddrListReg.class, strProto, false); break;
				case bnType.HELPERLIST: result = ser.read(bnHelper.class, strProto, false); break;

				case bnType.MANAGERREG: result = ser.read(bnManagerReg.class, strProto, false); break;
				case bnType.MANAGERLIST: result = ser.read(bnManagerList.class, strProto, false); break;

				case bnType.GSSTATE: result = ser.read(bnGsState.class, strProto, false); break;
				case bnType.MANAGERLOG: result = ser.read(bnManagerLog.class, strProto, false); break;
				
				case bnType.SHAREESTM: result = ser.read(bnShEstm.class, strProto, false); break;
				case bnType.SHAREORDER: result = ser.read(bnShCall.class, strProto, false); break;
				
				case bnType.SETBIZ: result = ser.read(bnSetBizInfo.class, strProto, false); break;
				
				case bnType.ADDRPAY: result = ser.read(bnAddrPay.class, strProto, false); break;
				case bnType.PPAYSET: result = ser.read(bnSetPpay.class, strProto, false); break;
				case bnType.PPAYGET: result = ser.read(bnGetPpay.class, strProto, false); break;
				
				}
				// This is null when the code matched no case.
				return result;
			} catch (Exception e) {
				// Only failed parses write this shared static field. A later success or an unknown
				// code leaves the previous exception in place, and concurrent callers overwrite
				// each other's value.
				parseErr = e;
				return null;
			}
		}
	}
	
	
}
