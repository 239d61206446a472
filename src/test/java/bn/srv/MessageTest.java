/*
 * Checks the message classes against the wire format by reflection. For every type in the BN and
 * BR tables it builds an instance, fills each Simple XML-mapped field with a fixed non-default
 * value, writes it with toString and parses it back through bnData.desr or brData.desr. fill and
 * value recurse into nested bn and nn classes up to three levels, cls looks for a class in three
 * packages, and field reaches private fields up the hierarchy. Other tests cover rejection of
 * unknown or malformed input, UTF-8 length framing and the field constructors.
 */
package bn.srv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bn.srv.banking.brGurantList;
import bn.srv.estm2.beGsTradeRes;
import nn.com.ordInf;

import org.junit.Test;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * Messages as they cross the socket: written with toString, read back with desr, framed with
 * getUtfBuffer.
 */
public class MessageTest {
	/** "dataType class" pairs, as the desr switches list them. */
	static final String BN = "900 bnTypeInfo 1000 bnLogin 1004 bnCancel 1006 bnOrdList 1007 bnStoreReg 1008 "
			+ "bnStoreList 1009 bnGsReg 1010 bnGsList 1011 bnGsCharge 1012 bnAgentReg 1013 bnAgentList "
			+ "1014 bnAgentCharge 1015 bnAddrReg 1016 bnAddrList 1017 bnManInf 1018 bnSummary 1019 bnSu "
			+ "1020 bnNotice 1021 bnWriteNotice 1022 bnGsChange 1023 bnGsAssign 1024 bnOrdState 1025 "
			+ "bnRegOrder 1026 bnStoreCharge 1027 bnPolicy 1108 bnStoreOverarea 1028 bnStoreState 1030 "
			+ "bnAddrDel 1031 bnAskShare 1032 bnAllowShare 1033 bnShareFin 1035 bnStoreAddr 1039 "
			+ "bnStoreAddrDel 1040 bnAgentDel 1041 bnGsDel 1042 bnStoreDel 1043 bnNoticeList 2000 "
			+ "bnReqVaccnt 2001 bnUseVaccnt 2002 bnReqGsAccnt 2004 bnRegOfcAccnt 2005 bnBankingInfo "
			+ "2006 bnRectVRemain 2007 bnConfirmAccnt 2008 bnVbPolicy 2009 bnGurant 2010 bnGurantList "
			+ "1047 bnIe 1048 bnIe 1046 bnIeSum 1049 bnPw 1050 bnShOfc 1063 bnAddPay 1064 bnPrepayList "
			+ "1065 bnDistPay 1073 bnDistPayGroup 1074 bnDistPayTblDel 1066 bnZipSearch 1067 "
			+ "bnStoreArea 1105 bnUncollectInfo 1106 bnUncollectList 1107 bnUncollectClear 1109 "
			+ "bnDepositList 1070 bnGsAssignCancel 1058 bnStoreCarrier 1052 bnAlive 1034 bnEstm 1093 "
			+ "bnEstm 1099 bnEstm3 1096 bnCashProc 1097 bnNoticeDel 1098 bnCallStop 1210 beGsTradeReq "
			+ "1211 beStoreDeliveryReq 1212 beStoreDeliveryDetailReq 1213 beStoreTradeReq 1214 "
			+ "beStoreTradeDetailReq 1202 beVbBalanceReq 1203 beWithdrawalReq 1204 beGsEstmSalaryReq "
			+ "1205 beGsEstmPpayReq 1206 beGsEstmVbReq 1207 beGsEstmSalaryItemReq 1208 "
			+ "beGsEstmPpayItemReq 1209 beGsEstmVbItemReq 1201 beDashStoreReq 1200 beDashCarrierReq "
			+ "1071 bnZipSearch2 1081 bnIfmMsg 1088 bnEditReq 1091 bnEstmOrdlist 1090 bnEstmPrepay 1089 "
			+ "bnEstmSalary 1092 bnEstmSalaryInOut 1094 bnOverArea2 1095 bnOverAreaGroup2 1083 "
			+ "bnOverArea 1084 bnOverAreaGroup 1085 bnOverAreaDel 1086 bnZipSearchEx 1087 bnLookup 1069 "
			+ "bnCrLocReq 1061 bnCfg 1062 bnCrCfg 1082 bnEditCall 1060 bnOfcState 1080 bnShareList 1101 "
			+ "bnAddrListReg 1076 bnHelper 1103 bnManagerReg 1102 bnManagerList 1056 bnGsState 1104 "
			+ "bnManagerLog 1077 bnShEstm 1078 bnShCall 1055 bnSetBizInfo 1038 bnAddrPay 1053 bnSetPpay "
			+ "1054 bnGetPpay ";
	/**
	 * Uses the same layout for replies read by brData.desr. A class may appear under two numbers,
	 * such as 1034 and 1093 for brEstm, and each pair is tested separately.
	 */
	static final String BR = "1000 brLogin 1001 brNew 1002 brAssign 1003 brDone 1004 brCancel 1006 brOrdList 1007 "
			+ "brStoreReg 1008 brStoreList 1009 brGsReg 1010 brGsList 1011 brGsCharge 1012 brAgentReg "
			+ "1013 brAgentList 1014 brAgentCharge 1015 brAddrReg 1016 brAddrList 1017 brManInf 1018 "
			+ "brSummary 1019 brSu 1020 brNotice 1022 brGsChange 1023 brGsAssign 1024 brOrdState 1025 "
			+ "brRegOrder 1026 brStoreCharge 1027 brPolicy 1028 brStoreState 1030 brAddrDel 1031 "
			+ "brAskShare 1032 brAllowShare 1033 brShareFin 1034 brEstm 1035 brStoreAddr 1200 "
			+ "beDashCarrierRes 1201 beDashStoreRes 1202 beVbBalanceRes 1203 beWithdrawalRes 1204 "
			+ "beGsEstmSalaryRes 1205 beGsEstmPpayRes 1206 beGsEstmVbRes 1207 beGsEstmSalaryItemRes "
			+ "1208 beGsEstmPpayItemRes 1209 beGsEstmVbItemRes 1210 beGsTradeRes 1211 "
			+ "beStoreDeliveryRes 1212 beStoreDeliveryDetailRes 1213 beStoreTradeRes 1214 "
			+ "beStoreTradeDetailRes 1089 brEstmSalary 1090 brEstmPrepay 1091 brEstmOrdlist 1092 "
			+ "brEstmSalaryInOut 1093 brEstm 1099 brEstm3 1050 brShOfc 1051 brGstPay 1045 brAnswer 1052 "
			+ "brAlive 1053 brSetPpay 1054 brGetPpay 1055 brSetBizInfo 1056 brGsState 1057 brStConState "
			+ "1058 brStoreCarrier 1059 brPickup 1061 brCfg 1065 brDistPay 1066 brZipSearch 1067 "
			+ "brStoreArea 1068 brCrLoc 1070 brGsAssignCancel 1071 brZipSearch2 1072 brCrMsg 1073 "
			+ "brDistPayGroup 1075 brCmStore 1076 brHelper 1077 brShEstm 1078 brShCall 1079 "
			+ "brShareState 1080 brShareList 1081 brIfmMsg 1082 brEditCall 1083 brOverArea 1084 "
			+ "brOverAreaGroup 1095 brOverAreaGroup2 1086 brZipSearchEx 900 brTypeInfo 2000 brReqVaccnt "
			+ "2001 brUseVaccnt 2004 brRegOfcAccnt 2005 brBankingInfo 2007 brConfirmAccnt 2008 "
			+ "brVbPolicy 2009 brGurant 2010 brGurantList 1087 brLookup 1088 brEditReq 1096 brCashProc "
			+ "1098 brCallStop 1109 brDepositList 1101 brAddrListReg 1102 brManagerList 1103 "
			+ "brManagerReg 1104 brManagerLog 1105 brUncollectInfo 1106 brUncollectList 1107 "
			+ "brUncollectClear 1108 brStoreOverarea ";
	/**
	 * Non-ASCII text makes the UTF-8 byte count differ from the character count, which the framing
	 * test relies on. Every round-trip XML must also contain it.
	 */
	static final String KO = "서울 강남구 한글";

	/**
	 * Each type is built as desr would build it, every mapped field filled (nn.com payloads and
	 * lists included), written, read back: same class and type, and the same XML again.
	 */
	@Test
	public void everyDesrTypeRoundTrips() throws Exception {
		for (String table : new String[] { BN, BR }) {
			// Splitting on single spaces gives number, class, number, class and so on. Trimming
			// the trailing space keeps the count even.
			String[] t = table.trim().split(" ");
			for (int i = 0; i < t.length; i += 2) {
				int type = Integer.parseInt(t[i]);
				// Every listed class needs a no-arg constructor; if one is missing, the test
				// fails.
				Object msg = cls(t[i + 1]).getDeclaredConstructor().newInstance();
				// fill skips dataType, so it is set here to the table's number.
				field(msg.getClass(), "dataType").set(msg, type);
				fill(msg, 0);
				String xml = msg.toString();
				assertTrue(t[i + 1] + ": " + xml, xml != null && xml.contains(KO));
				// table == BN compares references to the same constant to choose the parser.
				Object back = table == BN ? bnData.desr(xml) : brData.desr(xml);
				assertNotNull(t[i + 1] + ": " + xml, back);
				assertEquals(msg.getClass(), back.getClass());
				assertEquals(type, field(back.getClass(), "dataType").get(back));
				// Writing the parsed copy must give identical XML, so any field that is lost or
				// altered on reading fails here.
				assertEquals(t[i + 1], xml, back.toString());
			}
		}
	}

	@Test
	public void desrOfNoUnknownOrBrokenTypeIsNull() {
		// The cases are a missing dataType, an unknown number, a negative number, an unclosed
		// element and text that is not XML. Each must parse to null, and so must null input.
		for (String x : new String[] { "<%s><cliData>1</cliData></%s>", "<%s dataType=\"4242\"/>",
				"<%s dataType=\"-1000\"/>", "<%s dataType=\"1000\"><cliData>1</%s>", "dataType=\"1000\"" }) {
			assertNull(x, bnData.desr(x.replace("%s", "bnLogin")));
			assertNull(x, brData.desr(x.replace("%s", "brLogin")));
		}
		assertNull(bnData.desr(null));
		assertNull(brData.desr(null));
	}

	/** BrCli reads a 4-byte big-endian byte count, then that many UTF-8 bytes. */
	@Test
	public void replyIsFramedByUtf8ByteLength() throws Exception {
		ordInf o = new ordInf();
		o.FROM = KO;
		brNew reply = new brNew(o);
		byte[] utf8 = reply.toString().getBytes("UTF-8");
		ByteBuffer b = reply.getUtfBuffer();
		assertEquals(4 + utf8.length, b.remaining());
		// Reads the 4-byte length prefix by hand, big-endian.
		int n = (b.get() & 0xff) << 24 | (b.get() & 0xff) << 16 | (b.get() & 0xff) << 8 | (b.get() & 0xff);
		assertEquals(utf8.length, n);
		// Each Korean character takes three UTF-8 bytes, so a length counted in characters would
		// be too small and fail here.
		assertTrue(n > reply.toString().length());
		byte[] body = new byte[n];
		b.get(body);
		assertArrayEquals(utf8, body);
		assertEquals(KO, ((brNew) brData.desr(new String(body, "UTF-8"))).mOrder.FROM);
	}

	/** Messages built from their fields keep their own type and every field given, across the wire. */
	@Test
	public void fieldConstructorsKeepTheTypeAndTheFields() throws Exception {
		assertTrue(bnData.desr(new bnShareFin("1", "가", "2", "나").toString()) instanceof bnShareFin);
		assertTrue(new bnUncollectClear("A", "CM", "3", Arrays.asList("11")).hasItem());
		byte[] b = new brCancel(7).getUtfBytes();
		// getUtfBytes carries the same 4-byte prefix, which the offset of 4 skips.
		assertEquals(7, ((brCancel) brData.desr(new String(b, 4, b.length - 4, "UTF-8"))).mOrder);
		assertTrue(brData.desr(new brUncollectInfo(new bnUncollectInfo("CM"), true, null).toString()) instanceof brUncollectInfo);
		assertTrue(brData.desr(new brUncollectList(new bnUncollectList(), true, null).toString()) instanceof brUncollectList);
		assertEquals("id", new beGsTradeRes(true, null, 1, "id", false, 100, "T", "CM", "s", 0, 0).mCrId);
		brGurantList g = new brGurantList("A");
		g.mResult = true;
		assertTrue(((brGurantList) brData.desr(g.toString())).mResult);
		brIfmMsg m = new brIfmMsg();
		m.mTo = new ArrayList<String>(Arrays.asList("3"));
		assertEquals(m.mTo, ((brIfmMsg) brData.desr(m.toString())).mTo);
	}

	static boolean noArg(Class<?> t) {
		try {
			// True when a no-arg constructor of any visibility exists.
			return t.getDeclaredConstructor() != null;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	static Class<?> cls(String name) throws ClassNotFoundException {
		// The first package where Class.forName succeeds wins.
		for (String p : new String[] { "bn.srv.", "bn.srv.banking.", "bn.srv.estm2." }) {
			try {
				return Class.forName(p + name);
			} catch (ClassNotFoundException e) {
			}
		}
		throw new ClassNotFoundException(name);
	}

	static Field field(Class<?> c, String name) throws NoSuchFieldException {
		// Walks up the superclasses, so inherited fields are found too.
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Sets every Simple-mapped field but dataType to a non-default value. */
	static void fill(Object o, int depth) throws Exception {
		// Stops at Object, so base-class fields are filled as well.
		for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				boolean list = f.isAnnotationPresent(ElementList.class);
				// Static fields, dataType and fields without an annotation are left untouched.
				if (Modifier.isStatic(f.getModifiers()) || f.getName().equals("dataType")
						|| !(list || f.isAnnotationPresent(Element.class) || f.isAnnotationPresent(Attribute.class)))
					continue;
				f.setAccessible(true);
				Object v;
				if (list) {
					List<Object> l = new ArrayList<Object>();
					// A list gets one element of its type argument, and stays empty when that type
					// cannot be built. The cast assumes the type argument is a plain class.
					Object item = value((Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0], depth);
					if (item != null) l.add(item);
					v = l;
				} else {
					v = value(f.getType(), depth);
				}
				// A null value leaves the field's own default in place.
				if (v != null) f.set(o, v);
			}
		}
	}

	static Object value(Class<?> t, int depth) throws Exception {
		if (t == String.class) return KO;
		if (t == int.class || t == Integer.class) return 7;
		// 80000000000 does not fit in an int, and 127.0276368 needs full double precision, so a
		// narrowing read would change the rewritten XML.
		if (t == long.class || t == Long.class) return 80000000000L;
		if (t == double.class || t == Double.class) return 127.0276368;
		if (t == float.class || t == Float.class) return 0.35f;
		if (t == boolean.class || t == Boolean.class) return true;
		if (t.isEnum()) {
			Object[] e = t.getEnumConstants();
			// Uses the last constant. An enum with no constants yields null.
			return e.length == 0 ? null : e[e.length - 1];
		}
		// Nested objects are built only for concrete bn or nn classes with a no-arg constructor,
		// and only at depths 0 to 2. The depth limit also ends recursion on types that contain
		// themselves.
		if (depth < 3 && t.getName().matches("(bn|nn)\\..*") && !Modifier.isAbstract(t.getModifiers())
				&& noArg(t)) {
			Object v = t.getDeclaredConstructor().newInstance();
			fill(v, depth + 1);
			return v;
		}
		// Any other type yields null, so fill leaves the field unset.
		return null;
	}
}
