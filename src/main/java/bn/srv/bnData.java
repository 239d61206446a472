package bn.srv;

import bn.srv.banking.bnBankingInfo;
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

/**
 * Base of every message. Each subclass sets dataType in its constructor, and desr reads it back
 * from the root attribute to choose which class to build.
 */
@Root
public class bnData {
	/**
	 * Written as an attribute of the root element because desr looks it up with
	 * xmlProto.findAttrInt before any class is known.
	 */
	@Attribute protected int dataType;
	
	/**
	 * Optional on read: when the element is absent, the value set here stays (0, or an empty
	 * colOrder).
	 */
	@Element(required = false)
	public int cliData;
	@Element(required = false)
	public colOrder mColOrd = new colOrder();
	
	public static int LISTCPP = 30;
	public static String SEP = "```";
	
	// error on last parsing action
	public static Exception parseErr = null;
	
	/**
	 * Leaves dataType at 0, which desr rejects. Subclasses overwrite it after super().
	 */
	public bnData() {
		dataType = 0;
		cliData = 0;
	}
	public bnData(int type) {
		dataType = type;
	}
	public int getType() {
		return dataType;
	}
	
	/**
	 * Serializes with Simple XML. Any write error returns null instead of throwing, so callers
	 * must check the result before using it.
	 */
	@Override
	public String toString() {
		StringWriter sw = new StringWriter();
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
		// The default of 0 makes the check below reject input that has no dataType attribute.
		// Negative values are rejected too.
		int iType = xmlProto.findAttrInt(strProto, null, "dataType", 0);
		// These early returns leave parseErr unchanged, so a null result here does not come with a
		// new parseErr.
		if (iType <= 0 || xmlProto.rootTag(strProto, false)==null)
			return null;
		else {
			bnData result = null;
			try {
				Serializer ser = new Persister();
				// Case order has no meaning, but each type may appear only once. A type with no
				// case leaves result null without setting parseErr, so every new message class
				// needs a case here. The false flag reads non-strictly: elements the target class
				// does not map are ignored instead of failing.
				switch (iType) {
				case 900:  result = ser.read(bnTypeInfo.class, strProto, false); break;
				case 1000: result = ser.read(bnLogin.class, strProto, false); break;
				case 1004: result = ser.read(bnCancel.class, strProto, false); break;
				case 1006: result = ser.read(bnOrdList.class, strProto, false); break;
				case 1007: result = ser.read(bnStoreReg.class, strProto, false); break;
				case 1008: result = ser.read(bnStoreList.class, strProto, false); break;
				case 1009: result = ser.read(bnGsReg.class, strProto, false); break;
				case 1010: result = ser.read(bnGsList.class, strProto, false); break;
				case 1011: result = ser.read(bnGsCharge.class, strProto, false); break;
				case 1012: result = ser.read(bnAgentReg.class, strProto, false); break;
				case 1013: result = ser.read(bnAgentList.class, strProto, false); break;
				case 1014: result = ser.read(bnAgentCharge.class, strProto, false); break;
				case 1015: result = ser.read(bnAddrReg.class, strProto, false); break;
				case 1016: result = ser.read(bnAddrList.class, strProto, false); break;
				case 1017: result = ser.read(bnManInf.class, strProto, false); break;
				case 1018: result = ser.read(bnSummary.class, strProto, false); break;
				case 1019: result = ser.read(bnSu.class, strProto, false); break;
				case 1020: result = ser.read(bnNotice.class, strProto, false); break;
				case 1021: result = ser.read(bnWriteNotice.class, strProto, false); break;
				case 1022: result = ser.read(bnGsChange.class, strProto, false); break;
				case 1023: result = ser.read(bnGsAssign.class, strProto, false); break;
				case 1024: result = ser.read(bnOrdState.class, strProto, false); break;
				case 1025: result = ser.read(bnRegOrder.class, strProto, false); break;
				case 1026: result = ser.read(bnStoreCharge.class, strProto, false); break;
				case 1027: result = ser.read(bnPolicy.class, strProto, false); break;
				case 1108: result = ser.read(bnStoreOverarea.class, strProto, false); break;
				case 1028: result = ser.read(bnStoreState.class, strProto, false); break;
				case 1030: result = ser.read(bnAddrDel.class, strProto, false); break;
				case 1031: result = ser.read(bnAskShare.class, strProto, false); break;
				case 1032: result = ser.read(bnAllowShare.class, strProto, false); break;
				case 1033: result = ser.read(bnShareFin.class, strProto, false); break;
				case 1035: result = ser.read(bnStoreAddr.class, strProto, false); break;
				case 1039: result = ser.read(bnStoreAddrDel.class, strProto, false); break;
				case 1040: result = ser.read(bnAgentDel.class, strProto, false); break;
				case 1041: result = ser.read(bnGsDel.class, strProto, false); break;
				case 1042: result = ser.read(bnStoreDel.class, strProto, false); break;
				case 1043: result = ser.read(bnNoticeList.class, strProto, false); break;
				case 2000: result = ser.read(bnReqVaccnt.class, strProto, false); break;
				case 2001: result = ser.read(bnUseVaccnt.class, strProto, false); break;
				case 2002: result = ser.read(bnReqGsAccnt.class, strProto, false); break;
				case 2004: result = ser.read(bnRegOfcAccnt.class, strProto, false); break;
				case 2005: result = ser.read(bnBankingInfo.class, strProto, false); break;
				case 2006: result = ser.read(bnRectVRemain.class, strProto, false); break;
				case 2007: result = ser.read(bnConfirmAccnt.class, strProto, false); break;
				case 2008: result = ser.read(bnVbPolicy.class, strProto, false); break;
				case 2009: result = ser.read(bnGurant.class, strProto, false); break;
				case 2010: result = ser.read(bnGurantList.class, strProto, false); break;
				// 1047 and 1048 share bnIe. The attribute read from the XML replaces the
				// constructor's value, so getType() still tells the two apart.
				case 1047:
				case 1048: result = ser.read(bnIe.class, strProto, false); break;
				case 1046: result = ser.read(bnIeSum.class, strProto, false); break;
				case 1049: result = ser.read(bnPw.class, strProto, false); break;
				case 1050: result = ser.read(bnShOfc.class, strProto, false); break;
				case 1063: result = ser.read(bnAddPay.class, strProto, false); break;
				case 1064: result = ser.read(bnPrepayList.class, strProto, false); break;
				case 1065: result = ser.read(bnDistPay.class, strProto, false); break;
				case 1073: result = ser.read(bnDistPayGroup.class, strProto, false); break;
				case 1074: result = ser.read(bnDistPayTblDel.class, strProto, false); break;
				case 1066: result = ser.read(bnZipSearch.class, strProto, false); break;
				case 1067: result = ser.read(bnStoreArea.class, strProto, false); break;
				case 1105: result = ser.read(bnUncollectInfo.class, strProto, false); break;
				case 1106: result = ser.read(bnUncollectList.class, strProto, false); break;
				case 1107: result = ser.read(bnUncollectClear.class, strProto, false); break;	
				case 1109: result = ser.read(bnDepositList.class, strProto, false); break;
				case 1070: result = ser.read(bnGsAssignCancel.class, strProto, false); break;
				case 1058: result = ser.read(bnStoreCarrier.class, strProto, false); break;
				case 1052: result = ser.read(bnAlive.class, strProto, false); break;
				// 1034 and 1093 both build bnEstm, whose constructor sets 1034. The read attribute
				// replaces it, so a 1093 message keeps 1093.
				case 1034:
				case 1093: result = ser.read(bnEstm.class, strProto, false); break;
				case 1099: result = ser.read(bnEstm3.class, strProto, false); break;
				case 1096: result = ser.read(bnCashProc.class, strProto, false); break;
				case 1097: result = ser.read(bnNoticeDel.class, strProto, false); break;
				case 1098: result = ser.read(bnCallStop.class, strProto, false); break;
				case 1210: result = ser.read(beGsTradeReq.class, strProto, false); break;
				case 1211: result = ser.read(beStoreDeliveryReq.class, strProto, false); break;
				case 1212: result = ser.read(beStoreDeliveryDetailReq.class, strProto, false); break;
				case 1213: result = ser.read(beStoreTradeReq.class, strProto, false); break;
				case 1214: result = ser.read(beStoreTradeDetailReq.class, strProto, false); break;
				case 1202: result = ser.read(beVbBalanceReq.class, strProto, false); break;
				case 1203: result = ser.read(beWithdrawalReq.class, strProto, false); break;
				case 1204: result = ser.read(beGsEstmSalaryReq.class, strProto, false); break;
				case 1205: result = ser.read(beGsEstmPpayReq.class, strProto, false); break;
				case 1206: result = ser.read(beGsEstmVbReq.class, strProto, false); break;
				case 1207: result = ser.read(beGsEstmSalaryItemReq.class, strProto, false); break;
				case 1208: result = ser.read(beGsEstmPpayItemReq.class, strProto, false); break;
				case 1209: result = ser.read(beGsEstmVbItemReq.class, strProto, false); break;	
				case 1201: result = ser.read(beDashStoreReq.class, strProto, false); break;	
				case 1200: result = ser.read(beDashCarrierReq.class, strProto, false); break;
				case 1071: result = ser.read(bnZipSearch2.class, strProto, false); break;
				case 1081: result = ser.read(bnIfmMsg.class, strProto, false); break;
				case 1088: result = ser.read(bnEditReq.class, strProto, false); break;
				case 1091: result = ser.read(bnEstmOrdlist.class, strProto, false); break;
				case 1090: result = ser.read(bnEstmPrepay.class, strProto, false); break;
				case 1089: result = ser.read(bnEstmSalary.class, strProto, false); break;
				case 1092: result = ser.read(bnEstmSalaryInOut.class, strProto, false); break;
				case 1094: result = ser.read(bnOverArea2.class, strProto, false); break;
				case 1095: result = ser.read(bnOverAreaGroup2.class, strProto, false); break;
				case 1083: result = ser.read(bnOverArea.class, strProto, false); break;
				case 1084: result = ser.read(bnOverAreaGroup.class, strProto, false); break;
				case 1085: result = ser.read(bnOverAreaDel.class, strProto, false); break;
				case 1086: result = ser.read(bnZipSearchEx.class, strProto, false); break;
				case 1087: result = ser.read(bnLookup.class, strProto, false); break;
				case 1069: result = ser.read(bnCrLocReq.class, strProto, false); break;
				case 1061: result = ser.read(bnCfg.class, strProto, false); break;
				case 1062: result = ser.read(bnCrCfg.class, strProto, false); break;
				case 1082: result = ser.read(bnEditCall.class, strProto, false); break;
				case 1060: result = ser.read(bnOfcState.class, strProto, false); break;
				case 1080: result = ser.read(bnShareList.class, strProto, false); break;
				case 1101: result = ser.read(bnAddrListReg.class, strProto, false); break;
				case 1076: result = ser.read(bnHelper.class, strProto, false); break;

				case 1103: result = ser.read(bnManagerReg.class, strProto, false); break;
				case 1102: result = ser.read(bnManagerList.class, strProto, false); break;

				case 1056: result = ser.read(bnGsState.class, strProto, false); break;
				case 1104: result = ser.read(bnManagerLog.class, strProto, false); break;
				
				case 1077: result = ser.read(bnShEstm.class, strProto, false); break;
				case 1078: result = ser.read(bnShCall.class, strProto, false); break;
				
				case 1055: result = ser.read(bnSetBizInfo.class, strProto, false); break;
				
				case 1038: result = ser.read(bnAddrPay.class, strProto, false); break;
				case 1053: result = ser.read(bnSetPpay.class, strProto, false); break;
				case 1054: result = ser.read(bnGetPpay.class, strProto, false); break;
				
				}
				return result;
			} catch (Exception e) {
				// Only read failures are recorded here. parseErr is static and is never cleared on
				// success, so a non-null value may come from an earlier call.
				parseErr = e;
				return null;
			}
		}
	}
	
	
}
