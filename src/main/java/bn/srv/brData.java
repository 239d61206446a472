package bn.srv;

import bn.srv.banking.brBankingInfo;
import bn.srv.banking.brConfirmAccnt;
import bn.srv.banking.brDepositList;
import bn.srv.banking.brGurant;
import bn.srv.banking.brGurantList;
import bn.srv.banking.brRegOfcAccnt;
import bn.srv.banking.brReqVaccnt;
import bn.srv.banking.brUseVaccnt;
import bn.srv.banking.brVbPolicy;
import bn.srv.estm2.beDashCarrierRes;
import bn.srv.estm2.beDashStoreRes;
import bn.srv.estm2.beGsEstmPpayItemRes;
import bn.srv.estm2.beGsEstmPpayRes;
import bn.srv.estm2.beGsEstmSalaryItemRes;
import bn.srv.estm2.beGsEstmSalaryRes;
import bn.srv.estm2.beGsEstmVbItemRes;
import bn.srv.estm2.beGsEstmVbRes;
import bn.srv.estm2.beGsTradeRes;
import bn.srv.estm2.beStoreDeliveryDetailRes;
import bn.srv.estm2.beStoreDeliveryRes;
import bn.srv.estm2.beStoreTradeDetailRes;
import bn.srv.estm2.beStoreTradeRes;
import bn.srv.estm2.beVbBalanceRes;
import bn.srv.estm2.beWithdrawalRes;

import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import nn.com.xmlProto;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root
public abstract class brData {
    /**
     * Type code written as an attribute on the root element. desr switches on this value to choose
     * the class to read into. A value of 0 or below makes desr return null.
     */
    @Attribute
    public int dataType = 0;
    /**
     * Optional, so a document without this element still reads; the field then stays null.
     */
    @Element(required = false)
    public String mCmmMsg;

    /**
     * Has no Simple annotation, so it is never written to or read from XML. It only carries the
     * last toString failure to getUtfBuffer.
     */
    protected Exception mExp;

    /**
     * Optional element; when absent on read it keeps its default of 0.
     */
    @Element(required = false)
    public int cliData = 0;
    /**
     * Serializes the runtime subclass with Simple XML. Returns null on failure rather than
     * throwing and leaves the exception in mExp, so callers must check for null.
     */
    public String toString() {
        try{
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(this,writer);
            return writer.toString();
        }catch(Exception ex){
            mExp = ex;
            return null;
        }
    }

    /**
     * Capitalized alias; same result as toString, including null on failure.
     */
    public String ToString() {
        return toString();
    }

    /**
     * Layout is a 4-byte big-endian length followed by the payload, since ByteBuffer defaults to
     * big-endian. For example, 10 bytes of XML give a 14-byte buffer starting 00 00 00 0A.
     */
    public byte[] getUtfBytes(){
        String xml = toString();
        byte[] utf_buff = xml.getBytes();
        ByteBuffer buf = ByteBuffer.allocate(utf_buff.length+4);
        buf.putInt(utf_buff.length);;
        buf.put(utf_buff);
        ((Buffer) buf).flip();
        return buf.array();
    }

    /**
     * Same framing as getUtfBytes, but always encoded as UTF-8 and returned as a buffer ready to
     * read from position 0. A serialization failure is thrown to the caller instead of surfacing
     * as a null string.
     */
    public ByteBuffer getUtfBuffer() throws Exception {
        byte[] utf_buff = null;
        try{
            String xml = toString();
            // toString swallows serializer errors and stores them in mExp. This check turns that
            // stored error back into a thrown exception.
            if(xml == null && mExp != null) throw mExp;
            // The length prefix counts encoded bytes, not characters. A non-ASCII character takes
            // two to four bytes in UTF-8, so the prefix can exceed xml.length().
            utf_buff = xml.getBytes("UTF-8");
        }catch(Exception ex){
            throw ex;
        }

        if(utf_buff != null){
            ByteBuffer buf = ByteBuffer.allocateDirect(utf_buff.length+4);
            buf.putInt(utf_buff.length);
            // The flip below sets the limit to 4 plus the payload length and the position to 0.
            // Without it a reader would see nothing. The call goes through Buffer so that it links
            // against Buffer.flip(), which exists on every runtime, not the ByteBuffer override
            // added in later JDKs.
            buf.put(utf_buff);
            ((Buffer) buf).flip();
            return buf;
        }else{
            return null;
        }
    }

    /**
     * Maps the dataType attribute to a concrete subclass. Any failure yields null: a non-positive
     * or unmatched code, or a parse exception, which each case swallows. Callers cannot tell these
     * apart. A new subclass needs its own case here, or it can be written but never read back.
     */
    public static brData desr(String xml){
        // Reads only the dataType attribute, without deserializing the document, so the target
        // class is known before the full read.
        int dataType =xmlProto.findAttrInt(xml,null,"dataType",0);
        if(dataType > 0){
            Serializer serializer = new Persister();
            switch (dataType) {
				// The false argument turns off strict mode in Simple XML. Elements and attributes
				// in the input with no matching field are ignored rather than failing the read.
				case 1000: try{ return serializer.read(brLogin.class, xml, false);}catch(Exception ex){}break;
				case 1001: try{ return serializer.read(brNew.class, xml, false);}catch(Exception ex){}break;
				case 1002: try{ return serializer.read(brAssign.class, xml, false);}catch(Exception ex){}break;
				case 1003: try{ return serializer.read(brDone.class, xml, false);}catch(Exception ex){}break;
				case 1004: try{ return serializer.read(brCancel.class, xml, false);}catch(Exception ex){}break;
				case 1006: try{ return serializer.read(brOrdList.class, xml, false);}catch(Exception ex){}break;
				case 1007: try{ return serializer.read(brStoreReg.class, xml, false);}catch(Exception ex){}break;
				case 1008: try{ return serializer.read(brStoreList.class, xml, false);}catch(Exception ex){}break;
				case 1009: try{ return serializer.read(brGsReg.class, xml, false);}catch(Exception ex){}break;
				case 1010: try{ return serializer.read(brGsList.class, xml, false);}catch(Exception ex){}break;
				case 1011: try{ return serializer.read(brGsCharge.class, xml, false);}catch(Exception ex){}break;
				case 1012: try{ return serializer.read(brAgentReg.class, xml, false);}catch(Exception ex){}break;
				case 1013: try{ return serializer.read(brAgentList.class, xml, false);}catch(Exception ex){}break;
				case 1014: try{ return serializer.read(brAgentCharge.class, xml, false);}catch(Exception ex){}break;
				case 1015: try{ return serializer.read(brAddrReg.class, xml, false);}catch(Exception ex){}break;
				case 1016: try{ return serializer.read(brAddrList.class, xml, false);}catch(Exception ex){}break;
				case 1017: try{ return serializer.read(brManInf.class, xml, false);}catch(Exception ex){}break;
				case 1018: try{ return serializer.read(brSummary.class, xml, false);}catch(Exception ex){}break;
				case 1019: try{ return serializer.read(brSu.class, xml, false);}catch(Exception ex){}break;
				case 1020: try{ return serializer.read(brNotice.class, xml, false);}catch(Exception ex){}break;

                case 1022: try{ return serializer.read(brGsChange.class, xml, false);}catch(Exception ex){}break;
                case 1023: try{ return serializer.read(brGsAssign.class, xml, false);}catch(Exception ex){}break;
                case 1024: try{ return serializer.read(brOrdState.class, xml, false);}catch(Exception ex){}break;
                case 1025: try{ return serializer.read(brRegOrder.class, xml, false);}catch(Exception ex){}break;
				case 1026: try{ return serializer.read(brStoreCharge.class, xml, false);}catch(Exception ex){}break;
                case 1027: try{ return serializer.read(brPolicy.class, xml, false);}catch(Exception ex){}break;
                case 1028: try{ return serializer.read(brStoreState.class, xml, false);}catch(Exception ex){}break;
				case 1030: try{ return serializer.read(brAddrDel.class, xml, false);}catch(Exception ex){}break;
				case 1031: try{ return serializer.read(brAskShare.class, xml, false);}catch(Exception ex){}break;
				case 1032: try{ return serializer.read(brAllowShare.class, xml, false);}catch(Exception ex){}break;
				case 1033: try{ return serializer.read(brShareFin.class, xml, false);}catch(Exception ex){}break;
                // Both 1034 and 1093 read into brEstm, so either code yields the same class.
                case 1034: try{ return serializer.read(brEstm.class, xml, false);}catch(Exception ex){}break;
				case 1035: try{ return serializer.read(brStoreAddr.class, xml, false);}catch(Exception ex){}break;

				case 1200: try{ return serializer.read(beDashCarrierRes.class, xml, false);}catch(Exception ex){}break;
				case 1201: try{ return serializer.read(beDashStoreRes.class, xml, false);}catch(Exception ex){}break;
				case 1202: try{ return serializer.read(beVbBalanceRes.class, xml, false);}catch(Exception ex){}break;
				case 1203: try{ return serializer.read(beWithdrawalRes.class, xml, false);}catch(Exception ex){}break;

				case 1204: try{ return serializer.read(beGsEstmSalaryRes.class, xml, false);}catch(Exception ex){}break;
				case 1205: try{ return serializer.read(beGsEstmPpayRes.class, xml, false);}catch(Exception ex){}break;
				case 1206: try{ return serializer.read(beGsEstmVbRes.class, xml, false);}catch(Exception ex){}break;
				case 1207: try{ return serializer.read(beGsEstmSalaryItemRes.class, xml, false);}catch(Exception ex){}break;
				case 1208: try{ return serializer.read(beGsEstmPpayItemRes.class, xml, false);}catch(Exception ex){}break;
				case 1209: try{ return serializer.read(beGsEstmVbItemRes.class, xml, false);}catch(Exception ex){}break;
				case 1210: try{ return serializer.read(beGsTradeRes.class, xml, false);}catch(Exception ex){}break;
				case 1211: try{ return serializer.read(beStoreDeliveryRes.class, xml, false);}catch(Exception ex){}break;
				case 1212: try{ return serializer.read(beStoreDeliveryDetailRes.class, xml, false);}catch(Exception ex){}break;
				case 1213: try{ return serializer.read(beStoreTradeRes.class, xml, false);}catch(Exception ex){}break;
				case 1214: try{ return serializer.read(beStoreTradeDetailRes.class, xml, false);}catch(Exception ex){}break;

                case 1089: try{ return serializer.read(brEstmSalary.class, xml, false);}catch(Exception ex){}break;
                case 1090: try{ return serializer.read(brEstmPrepay.class, xml, false);}catch(Exception ex){}break;
                case 1091: try{ return serializer.read(brEstmOrdlist.class, xml, false);}catch(Exception ex){}break;
                case 1092: try{ return serializer.read(brEstmSalaryInOut.class, xml, false);}catch(Exception ex){}break;
                case 1093: try{ return serializer.read(brEstm.class, xml, false);}catch(Exception ex){}break;
				case 1099: try{ return serializer.read(brEstm3.class, xml, false);}catch(Exception ex){}break;
                case 1050: try{ return serializer.read(brShOfc.class, xml, false);}catch(Exception ex){}break;
				case 1051: try{ return serializer.read(brGstPay.class, xml, false);}catch(Exception ex){}break;
				case 1045: try{ return serializer.read(brAnswer.class, xml, false);}catch(Exception ex){}break;
				case 1052: try{ return serializer.read(brAlive.class, xml, false);}catch(Exception ex){}break;
				case 1053: try{ return serializer.read(brSetPpay.class, xml, false);}catch(Exception ex){}break;
				case 1054: try{ return serializer.read(brGetPpay.class, xml, false);}catch(Exception ex){}break;
				case 1055: try{ return serializer.read(brSetBizInfo.class, xml, false);}catch(Exception ex){}break;
				case 1056: try{ return serializer.read(brGsState.class, xml, false);}catch(Exception ex){}break;
				case 1057: try{ return serializer.read(brStConState.class, xml, false);}catch(Exception ex){}break;
				case 1058: try{ return serializer.read(brStoreCarrier.class, xml, false);}catch(Exception ex){}break;
				case 1059: try{ return serializer.read(brPickup.class, xml, false);}catch(Exception ex){}break;
				case 1061: try{ return serializer.read(brCfg.class, xml, false);}catch(Exception ex){}break;
                case 1065: try{ return serializer.read(brDistPay.class, xml, false);}catch(Exception ex){}break;
                case 1066: try{ return serializer.read(brZipSearch.class, xml, false);}catch(Exception ex){}break;
                case 1067: try{ return serializer.read(brStoreArea.class, xml, false);}catch(Exception ex){}break;
                case 1068: try{ return serializer.read(brCrLoc.class, xml, false);}catch(Exception ex){}break;
                case 1070: try{ return serializer.read(brGsAssignCancel.class, xml, false);}catch(Exception ex){}break;
                case 1071: try{ return serializer.read(brZipSearch2.class, xml, false);}catch(Exception ex){}break;
                case 1072: try{ return serializer.read(brCrMsg.class, xml, false);}catch(Exception ex){}break;
				case 1073: try{ return serializer.read(brDistPayGroup.class, xml, false);}catch(Exception ex){}break;
				case 1075: try{ return serializer.read(brCmStore.class, xml, false);}catch(Exception ex){}break;
				case 1076: try{ return serializer.read(brHelper.class, xml, false);}catch(Exception ex){}break;
                case 1077: try{ return serializer.read(brShEstm.class, xml, false);}catch(Exception ex){}break;
				case 1078: try{ return serializer.read(brShCall.class, xml, false);}catch(Exception ex){}break;
				case 1079: try{ return serializer.read(brShareState.class, xml, false);}catch(Exception ex){}break;
				case 1080: try{ return serializer.read(brShareList.class, xml, false);}catch(Exception ex){}break;
				case 1081: try{ return serializer.read(brIfmMsg.class, xml, false);}catch(Exception ex){}break;
				case 1082: try{ return serializer.read(brEditCall.class, xml, false);}catch(Exception ex){}break;
				case 1083: try{ return serializer.read(brOverArea.class, xml, false);}catch(Exception ex){}break;
				case 1084: try{ return serializer.read(brOverAreaGroup.class, xml, false);}catch(Exception ex){}break;
				case 1095: try{ return serializer.read(brOverAreaGroup2.class, xml, false);}catch(Exception ex){}break;
				case 1086: try{ return serializer.read(brZipSearchEx.class, xml, false);}catch(Exception ex){}break;

				case 900: try{ return serializer.read(brTypeInfo.class, xml, false);}catch(Exception ex){}break;

				case 2000: try{ return serializer.read(brReqVaccnt.class, xml, false);}catch(Exception ex){}break;
				case 2001: try{ return serializer.read(brUseVaccnt.class, xml, false);}catch(Exception ex){}break;
				case 2004: try{ return serializer.read(brRegOfcAccnt.class, xml, false);}catch(Exception ex){}break;
				case 2005: try{ return serializer.read(brBankingInfo.class, xml, false);}catch(Exception ex){}break;
				case 2007: try{ return serializer.read(brConfirmAccnt.class, xml, false);}catch(Exception ex){}break;
				case 2008: try{ return serializer.read(brVbPolicy.class, xml, false);}catch(Exception ex){}break;
				case 2009: try{ return serializer.read(brGurant.class, xml, false);}catch(Exception ex){}break;
				case 2010: try{ return serializer.read(brGurantList.class, xml, false);}catch(Exception ex){}break;

				case 1087: try{ return serializer.read(brLookup.class, xml, false);}catch(Exception ex){}break;
				case 1088: try{ return serializer.read(brEditReq.class, xml, false);}catch(Exception ex){}break;
                case 1096: try{ return serializer.read(brCashProc.class, xml, false);}catch(Exception ex){}break;
                case 1098: try{ return serializer.read(brCallStop.class, xml, false);}catch(Exception ex){}break;
                case 1109: try{ return serializer.read(brDepositList.class, xml, false);}catch(Exception ex){}break;
                case 1101: try{ return serializer.read(brAddrListReg.class, xml, false);}catch(Exception ex){}break;
                case 1102: try{ return serializer.read(brManagerList.class, xml, false);}catch(Exception ex){}break;
                case 1103: try{ return serializer.read(brManagerReg.class, xml, false);}catch(Exception ex){}break;
                case 1104: try{ return serializer.read(brManagerLog.class, xml, false);}catch(Exception ex){}break;
                case 1105: try{ return serializer.read(brUncollectInfo.class, xml, false);}catch(Exception ex){}break;
                case 1106: try{ return serializer.read(brUncollectList.class, xml, false);}catch(Exception ex){}break;
                case 1107: try{ return serializer.read(brUncollectClear.class, xml, false);}catch(Exception ex){}break;
                case 1108: try{ return serializer.read(brStoreOverarea.class, xml, false);}catch(Exception ex){}break;
			}
        }
        return null;
    }

    /**
     * A null message and an empty message are both treated as no message.
     */
    public boolean hasMessage(){
        if(mCmmMsg != null && mCmmMsg.length()>0)return true;
        return false;
    }

    /**
     * Returns the raw field, so the result may be null; check hasMessage first.
     */
    public String Message(){
        return mCmmMsg;
    }
}
