/*
 * Base type for XML protocol messages, which are written and read with the Simple XML framework.
 * toString serializes the whole subclass instance. On failure it returns null and keeps the
 * exception in mExp, which getUtfBuffer later rethrows, so mExp is only meaningful right after a
 * serialization attempt. getUtfBytes and getUtfBuffer frame the XML text behind a 4-byte length
 * prefix. The static desr goes the other way: it reads the dataType attribute from the raw XML and
 * picks the matching subclass to deserialize into, returning null when no type matches or parsing
 * fails.
 */
package bn.srv;

import bn.srv.banking.bnBankingType;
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

/**
 * Simple XML maps the annotated fields below, including those in subclasses, into one root element
 * per message.
 */
@Root
public abstract class brData {
    @Attribute
    public int dataType = 0;
    /**
     * Optional text element, so messages without it still deserialize; hasMessage and Message read
     * it.
     */
    @Element(required = false)
    public String mCmmMsg;

    /**
     * Not annotated, so Simple XML leaves it out of the XML. It holds the last serialization
     * failure from toString and is not cleared on a later success.
     */
    protected Exception mExp;

    /**
     * Optional element that defaults to 0 when absent from incoming XML.
     */
    @Element(required = false)
    public int cliData = 0;
    /**
     * A new Persister is built on each call, so no serializer state is shared between messages.
     * The full XML of the runtime subclass is written into a StringWriter. On any exception the
     * result is null rather than a thrown error, and the cause is parked in mExp for callers such
     * as getUtfBuffer.
     */
    public String toString() {
        try{
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(this,writer);
            return writer.toString();
        }catch(Exception ex){
            // Recorded so getUtfBuffer can tell a failed serialization apart and rethrow the real
            // cause.
            mExp = ex;
            return null;
        }
    }

    /**
     * Same result as toString, including null on failure.
     */
    public String ToString() {
        return toString();
    }

    /**
     * Produces a heap byte array laid out as [4-byte length][XML bytes]. The length is written
     * through ByteBuffer's default big-endian order, so an XML string of 10 bytes gives a 14-byte
     * array starting 00 00 00 0A.
     */
    public byte[] getUtfBytes(){
        String xml = toString();
        // Uses the platform default charset, unlike getUtfBuffer, which asks for UTF-8 explicitly.
        byte[] utf_buff = xml.getBytes();
        // Four extra bytes make room for the int length prefix ahead of the payload.
        ByteBuffer buf = ByteBuffer.allocate(utf_buff.length+4);
        buf.putInt(utf_buff.length);
        buf.put(utf_buff);
        ((Buffer) buf).flip();
        // array() returns the whole backing array whatever the buffer's position or limit, and
        // here that array is exactly prefix plus payload.
        return buf.array();
    }

    /**
     * Same framing as getUtfBytes, but UTF-8 encoded, in a direct buffer, and with serialization
     * errors propagated instead of turned into null. The buffer comes back flipped, with position
     * 0 and limit equal to 4 plus the payload length, ready for a channel write.
     */
    public ByteBuffer getUtfBuffer() throws Exception {
        byte[] utf_buff = null;
        try{
            String xml = toString();
            // toString only returns null from its catch block, which always sets mExp. So a null
            // here means serialization failed, and the stored exception is rethrown.
            if(xml == null && mExp != null) throw mExp;
            // Prefix length counts UTF-8 bytes, not characters, so non-ASCII text makes it larger
            // than xml.length().
            utf_buff = xml.getBytes("UTF-8");
        }catch(Exception ex){
            // Rethrows the same exception object unchanged, covering both the stored serialization
            // error and encoding errors.
            throw ex;
        }

        if(utf_buff != null){
            // A direct buffer has no accessible backing array, which is why the buffer itself is
            // returned instead of array().
            ByteBuffer buf = ByteBuffer.allocateDirect(utf_buff.length+4);
            buf.putInt(utf_buff.length);
            buf.put(utf_buff);
            ((Buffer) buf).flip();
            return buf;
        }else{
            return null;
        }
    }

    /**
     * Turns raw XML into the concrete message subclass chosen by its dataType attribute. Only a
     * positive dataType reaches the switch. An unknown type, a missing attribute or a read error
     * each fall through to the final return null, so callers must check for null. Example: XML
     * whose root carries a dataType equal to bnType.LOGIN is read as brLogin.
     */
    public static brData desr(String xml){
        // Reads only the dataType attribute from the text. Here 0 is passed as the fallback value,
        // which the guard below treats as no dispatch.
        int dataType =xmlProto.findAttrInt(xml,null,"dataType",0);
        // Zero and negative values skip parsing entirely and end in null.
        if(dataType > 0){
            Serializer serializer = new Persister();
            // Case labels come from both bnType and bnBankingType. Java requires them all to be
            // distinct constant values, so a new type code that collides with an existing one in
            // either class will not compile here.
            switch (dataType) {
				// Each case passes strict=false to read, so Simple XML tolerates elements and
				// attributes in the XML that the target class does not map. An exception is
				// swallowed, and break then leads to the null return.
				case bnType.LOGIN: try{ return serializer.read(brLogin.class, xml, false);}catch(Exception ex){}break;
				case bnType.NEW: try{ return serializer.read(brNew.class, xml, false);}catch(Exception ex){}break;
				case bnType.ASSIGN: try{ return serializer.read(brAssign.class, xml, false);}catch(Exception ex){}break;
				case bnType.DONE: try{ return serializer.read(brDone.class, xml, false);}catch(Exception ex){}break;
				case bnType.CANCEL: try{ return serializer.read(brCancel.class, xml, false);}catch(Exception ex){}break;
				case bnType.ORDLIST: try{ return serializer.read(brOrdList.class, xml, false);}catch(Exception ex){}break;
				case bnType.STOREREG: try{ return serializer.read(brStoreReg.class, xml, false);}catch(Exception ex){}break;
				case bnType.STORELIST: try{ return serializer.read(brStoreList.class, xml, false);}catch(Exception ex){}break;
				case bnType.GSREG: try{ return serializer.read(brGsReg.class, xml, false);}catch(Exception ex){}break;
				case bnType.GSLIST: try{ return serializer.read(brGsList.class, xml, false);}catch(Exception ex){}break;
				case bnType.GSCHARGE: try{ return serializer.read(brGsCharge.class, xml, false);}catch(Exception ex){}break;
				case bnType.AGENTREG: try{ return serializer.read(brAgentReg.class, xml, false);}catch(Exception ex){}break;
				case bnType.AGENTLIST: try{ return serializer.read(brAgentList.class, xml, false);}catch(Exception ex){}break;
				case bnType.AGENTCHARGE: try{ return serializer.read(brAgentCharge.class, xml, false);}catch(Exception ex){}break;
				case bnType.ADDRREG: try{ return serializer.read(brAddrReg.class, xml, false);}catch(Exception ex){}break;
				case bnType.ADDRLIST: try{ return serializer.read(brAddrList.class, xml, false);}catch(Exception ex){}break;
				case bnType.MANINFO: try{ return serializer.read(brManInf.class, xml, false);}catch(Exception ex){}break;
				case bnType.SUMMARY: try{ return serializer.read(brSummary.class, xml, false);}catch(Exception ex){}break;
				case bnType.SU: try{ return serializer.read(brSu.class, xml, false);}catch(Exception ex){}break;
				case bnType.NOTICE: try{ return serializer.read(brNotice.class, xml, false);}catch(Exception ex){}break;

                case bnType.GSCHANGE: try{ return serializer.read(brGsChange.class, xml, false);}catch(Exception ex){}break;
                case bnType.GSASSIGN: try{ return serializer.read(brGsAssign.class, xml, false);}catch(Exception ex){}break;
                case bnType.ORDSTATE: try{ return serializer.read(brOrdState.class, xml, false);}catch(Exception ex){}break;
                case bnType.REGORDER: try{ return serializer.read(brRegOrder.class, xml, false);}catch(Exception ex){}break;
				case bnType.STCHARGE: try{ return serializer.read(brStoreCharge.class, xml, false);}catch(Exception ex){}break;
                case bnType.POLICY: try{ return serializer.read(brPolicy.class, xml, false);}catch(Exception ex){}break;
                case bnType.STORESTATE: try{ return serializer.read(brStoreState.class, xml, false);}catch(Exception ex){}break;
				case bnType.ADDRDEL: try{ return serializer.read(brAddrDel.class, xml, false);}catch(Exception ex){}break;
				case bnType.ASKSHARE: try{ return serializer.read(brAskShare.class, xml, false);}catch(Exception ex){}break;
				case bnType.ALLOWSHARE: try{ return serializer.read(brAllowShare.class, xml, false);}catch(Exception ex){}break;
				case bnType.SHAREFIN: try{ return serializer.read(brShareFin.class, xml, false);}catch(Exception ex){}break;
                // ESTM and, further down, ESTM2 both deserialize into brEstm, so one class serves
                // two type codes.
                case bnType.ESTM: try{ return serializer.read(brEstm.class, xml, false);}catch(Exception ex){}break;
				case bnType.STOREADDR: try{ return serializer.read(brStoreAddr.class, xml, false);}catch(Exception ex){}break;

				// Codes in this group map to response classes from the estm2 package, not to
				// br-prefixed classes.
				case bnType.EM_OFCDASHCARRIER: try{ return serializer.read(beDashCarrierRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_OFCDASHSTORE: try{ return serializer.read(beDashStoreRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_VBBALANCE: try{ return serializer.read(beVbBalanceRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_WITHDRAWAL: try{ return serializer.read(beWithdrawalRes.class, xml, false);}catch(Exception ex){}break;

				case bnType.EM_GSESTMSALARY: try{ return serializer.read(beGsEstmSalaryRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_GSESTMPPAY: try{ return serializer.read(beGsEstmPpayRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_GSESTMVB: try{ return serializer.read(beGsEstmVbRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_GSESTMSALARYITEM: try{ return serializer.read(beGsEstmSalaryItemRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_GSESTMPPAYITEM: try{ return serializer.read(beGsEstmPpayItemRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_GSESTMVBITEM: try{ return serializer.read(beGsEstmVbItemRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_CRTRADE: try{ return serializer.read(beGsTradeRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_STOREDELIVERY: try{ return serializer.read(beStoreDeliveryRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_STOREDELIVERYDETAIL: try{ return serializer.read(beStoreDeliveryDetailRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_STORETRADE: try{ return serializer.read(beStoreTradeRes.class, xml, false);}catch(Exception ex){}break;
				case bnType.EM_STORETRADEDETAIL: try{ return serializer.read(beStoreTradeDetailRes.class, xml, false);}catch(Exception ex){}break;

                case bnType.ESTMSALARY: try{ return serializer.read(brEstmSalary.class, xml, false);}catch(Exception ex){}break;
                case bnType.ESTMPREPAY: try{ return serializer.read(brEstmPrepay.class, xml, false);}catch(Exception ex){}break;
                case bnType.ESTMORDLIST: try{ return serializer.read(brEstmOrdlist.class, xml, false);}catch(Exception ex){}break;
                case bnType.ESTMSALARYINOUT: try{ return serializer.read(brEstmSalaryInOut.class, xml, false);}catch(Exception ex){}break;
                case bnType.ESTM2: try{ return serializer.read(brEstm.class, xml, false);}catch(Exception ex){}break;
				case bnType.ESTM3: try{ return serializer.read(brEstm3.class, xml, false);}catch(Exception ex){}break;
                case bnType.SHAREOFFICE: try{ return serializer.read(brShOfc.class, xml, false);}catch(Exception ex){}break;
				case bnType.GSTPAY: try{ return serializer.read(brGstPay.class, xml, false);}catch(Exception ex){}break;
				case bnType.ANSWER: try{ return serializer.read(brAnswer.class, xml, false);}catch(Exception ex){}break;
				case bnType.ALIVE: try{ return serializer.read(brAlive.class, xml, false);}catch(Exception ex){}break;
				case bnType.PPAYSET: try{ return serializer.read(brSetPpay.class, xml, false);}catch(Exception ex){}break;
				case bnType.PPAYGET: try{ return serializer.read(brGetPpay.class, xml, false);}catch(Exception ex){}break;
				case bnType.SETBIZ: try{ return serializer.read(brSetBizInfo.class, xml, false);}catch(Exception ex){}break;
				case bnType.GSSTATE: try{ return serializer.read(brGsState.class, xml, false);}catch(Exception ex){}break;
				case bnType.STCONSTATE: try{ return serializer.read(brStConState.class, xml, false);}catch(Exception ex){}break;
				case bnType.STORECARRIER: try{ return serializer.read(brStoreCarrier.class, xml, false);}catch(Exception ex){}break;
				case bnType.PICKUP: try{ return serializer.read(brPickup.class, xml, false);}catch(Exception ex){}break;
				case bnType.CFG: try{ return serializer.read(brCfg.class, xml, false);}catch(Exception ex){}break;
                case bnType.DISTPAY: try{ return serializer.read(brDistPay.class, xml, false);}catch(Exception ex){}break;
                case bnType.ZIPSEARCH: try{ return serializer.read(brZipSearch.class, xml, false);}catch(Exception ex){}break;
                case bnType.STOREAREA: try{ return serializer.read(brStoreArea.class, xml, false);}catch(Exception ex){}break;
                case bnType.CRLOC: try{ return serializer.read(brCrLoc.class, xml, false);}catch(Exception ex){}break;
                case bnType.GSASSIGNCANCEL: try{ return serializer.read(brGsAssignCancel.class, xml, false);}catch(Exception ex){}break;
                case bnType.ZIPSEARCH2: try{ return serializer.read(brZipSearch2.class, xml, false);}catch(Exception ex){}break;
                case bnType.CRMSG: try{ return serializer.read(brCrMsg.class, xml, false);}catch(Exception ex){}break;
				case bnType.DISTPAYGROUP: try{ return serializer.read(brDistPayGroup.class, xml, false);}catch(Exception ex){}break;
				case bnType.CMSTORE: try{ return serializer.read(brCmStore.class, xml, false);}catch(Exception ex){}break;
				case bnType.HELPERLIST: try{ return serializer.read(brHelper.class, xml, false);}catch(Exception ex){}break;
                case bnType.SHAREESTM: try{ return serializer.read(brShEstm.class, xml, false);}catch(Exception ex){}break;
				case bnType.SHAREORDER: try{ return serializer.read(brShCall.class, xml, false);}catch(Exception ex){}break;
				case bnType.SHARESTATE: try{ return serializer.read(brShareState.class, xml, false);}catch(Exception ex){}break;
				case bnType.SHARELIST: try{ return serializer.read(brShareList.class, xml, false);}catch(Exception ex){}break;
				case bnType.IFMMSG: try{ return serializer.read(brIfmMsg.class, xml, false);}catch(Exception ex){}break;
				case bnType.EDITCALL: try{ return serializer.read(brEditCall.class, xml, false);}catch(Exception ex){}break;
				case bnType.OVERAREA: try{ return serializer.read(brOverArea.class, xml, false);}catch(Exception ex){}break;
				case bnType.OVERAREAGROUP: try{ return serializer.read(brOverAreaGroup.class, xml, false);}catch(Exception ex){}break;
				case bnType.OVERAREAGROUP2: try{ return serializer.read(brOverAreaGroup2.class, xml, false);}catch(Exception ex){}break;
				case bnType.ZIPSEARCHEX: try{ return serializer.read(brZipSearchEx.class, xml, false);}catch(Exception ex){}break;

				case bnType.TYPEINFO: try{ return serializer.read(brTypeInfo.class, xml, false);}catch(Exception ex){}break;

				// Banking codes come from bnBankingType but share this single switch with bnType,
				// so the two sets of values must not overlap.
				case bnBankingType.REQVACCNT: try{ return serializer.read(brReqVaccnt.class, xml, false);}catch(Exception ex){}break;
				case bnBankingType.USEVACCNT: try{ return serializer.read(brUseVaccnt.class, xml, false);}catch(Exception ex){}break;
				case bnBankingType.REGOFCACCNT: try{ return serializer.read(brRegOfcAccnt.class, xml, false);}catch(Exception ex){}break;
				case bnBankingType.BANKINGINFO: try{ return serializer.read(brBankingInfo.class, xml, false);}catch(Exception ex){}break;
				case bnBankingType.CONFIRMACCNT: try{ return serializer.read(brConfirmAccnt.class, xml, false);}catch(Exception ex){}break;
				case bnBankingType.VBPOLICY: try{ return serializer.read(brVbPolicy.class, xml, false);}catch(Exception ex){}break;
				case bnBankingType.GURANT: try{ return serializer.read(brGurant.class, xml, false);}catch(Exception ex){}break;
				case bnBankingType.GURANTLIST: try{ return serializer.read(brGurantList.class, xml, false);}catch(Exception ex){}break;

				// Classes such as brDepositList in this group come from the banking package even
				// though their codes come from bnType.
				case bnType.LOOKUP: try{ return serializer.read(brLookup.class, xml, false);}catch(Exception ex){}break;
				case bnType.EDITREQ: try{ return serializer.read(brEditReq.class, xml, false);}catch(Exception ex){}break;
                case bnType.CASHPROC: try{ return serializer.read(brCashProc.class, xml, false);}catch(Exception ex){}break;
                case bnType.CALLSTOP: try{ return serializer.read(brCallStop.class, xml, false);}catch(Exception ex){}break;
                case bnType.DEPOSITLIST: try{ return serializer.read(brDepositList.class, xml, false);}catch(Exception ex){}break;
                case bnType.ADDRLISTREG: try{ return serializer.read(brAddrListReg.class, xml, false);}catch(Exception ex){}break;
                case bnType.MANAGERLIST: try{ return serializer.read(brManagerList.class, xml, false);}catch(Exception ex){}break;
                case bnType.MANAGERREG: try{ return serializer.read(brManagerReg.class, xml, false);}catch(Exception ex){}break;
                case bnType.MANAGERLOG: try{ return serializer.read(brManagerLog.class, xml, false);}catch(Exception ex){}break;
                case bnType.UNCOLLECTINFO: try{ return serializer.read(brUncollectInfo.class, xml, false);}catch(Exception ex){}break;
                case bnType.UNCOLLECTLIST: try{ return serializer.read(brUncollectList.class, xml, false);}catch(Exception ex){}break;
                case bnType.CLEARUNCOLLECT: try{ return serializer.read(brUncollectClear.class, xml, false);}catch(Exception ex){}break;
                case bnType.STOREOVERAREA: try{ return serializer.read(brStoreOverarea.class, xml, false);}catch(Exception ex){}break;
			}
        }
        // Reached for non-positive types, unmatched types and any swallowed read failure alike, so
        // null carries no detail about which case occurred.
        return null;
    }

    /**
     * True only when the message text is non-null and has at least one character. An empty element
     * gives false.
     */
    public boolean hasMessage(){
        if(mCmmMsg != null && mCmmMsg.length()>0)return true;
        return false;
    }

    /**
     * Returns the raw field, so the result may be null or empty. Call hasMessage first when that
     * matters.
     */
    public String Message(){
        return mCmmMsg;
    }
}
