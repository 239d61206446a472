/*
 * Scans raw XML text by hand with indexOf and character tests instead of a parser. rootTag skips
 * leading declarations to find the first element, startTag finds the first start tag with a given
 * name, and findAttrInt walks the attribute pairs of either tag to read one integer. Every method
 * catches its own errors.
 */
package nn.com;

/**
 * Light look-ups on a message's XML text without deserializing it, so bnData.desr and brData.desr
 * can pick the target class first. Neither method throws: bad input gives the default or null.
 */
public class xmlProto {

	/**
	 * Reads attr of the first start tag named tag (tag null = the root element) as an int.
	 * A missing tag or attribute, or a value that is not a number, gives def.
	 */
	public static int findAttrInt(String xml, String tag, String attr, int def) {
		try {
			String st = tag == null ? rootTag(xml, true) : startTag(xml, tag);
			if (st == null || attr == null) return def;
			// Skips '<' and the element name so the loop starts at the first attribute.
			int i = 1;
			while (i < st.length() && isNameChar(st.charAt(i))) i++;
			while (true) {
				i = skipWs(st, i);
				// The loop stops at '/', '>' or the end of the tag, none of which can start a
				// name; this is how a missing attribute ends the scan.
				if (i >= st.length() || !isNameStart(st.charAt(i))) return def;
				int e = i;
				while (e < st.length() && isNameChar(st.charAt(e))) e++;
				int q = skipWs(st, e);
				if (q >= st.length() || st.charAt(q) != '=') return def;
				q = skipWs(st, q + 1);
				// If the text ends right after '=', charAt throws and the catch returns def.
				char qc = st.charAt(q);
				int qe = st.indexOf(qc, q + 1);
				if ((qc != '"' && qc != '\'') || qe < 0) return def;
				// Names match exactly and case-sensitively; in <m cmd="12" ver='3'>, asking for
				// ver skips cmd by jumping past its closing quote and then parses 3.
				if (st.substring(i, e).equals(attr)) return Integer.parseInt(st.substring(q + 1, qe).trim());
				i = qe + 1;
			}
		} catch (Exception e) {
		}
		return def;
	}

	/**
	 * Name of the root element, skipping a prolog, comments and a doctype; null when the text
	 * has no root element. With wholeTag true the whole start tag is returned, attributes included.
	 */
	public static String rootTag(String xml, boolean wholeTag) {
		try {
			int i = 0;
			while (true) {
				i = skipWs(xml, i);
				// A byte order mark may come before or after whitespace; stepping past it and
				// looping handles both.
				if (xml.startsWith("\uFEFF", i)) { i++; continue; }
				// A '<?' prolog ends at '?>', a comment at '-->', and any other '<!' declaration
				// at the next '>'.
				String close = xml.startsWith("<?", i) ? "?>" : xml.startsWith("<!--", i) ? "-->" : xml.startsWith("<!", i) ? ">" : null;
				if (close == null) break;
				int c = xml.indexOf(close, i + 2);
				if (c < 0) return null;
				i = c + close.length();
			}
			// The element must start right at '<' followed by a name character; text before it, or
			// a stray '<', gives null.
			if (i + 1 >= xml.length() || xml.charAt(i) != '<' || !isNameStart(xml.charAt(i + 1))) return null;
			int e = i + 1;
			while (e < xml.length() && isNameChar(xml.charAt(e))) e++;
			int end = xml.indexOf('>', e);
			if (end < 0) return null;
			return wholeTag ? xml.substring(i, end + 1) : xml.substring(i + 1, e);
		} catch (Exception e) {
			return null;
		}
	}

	// the start tag <tag ...> of the first element named tag, or null
	private static String startTag(String xml, String tag) {
		int i = 0;
		// Each hit is checked for a full-name match; i then moves past it so the search keeps
		// going.
		while ((i = xml.indexOf("<" + tag, i)) >= 0) {
			int e = i + 1 + tag.length();
			// The character after the name must not be a name character, so asking for item skips
			// <items>; in <items><item a='1'>, the first hit is passed over and the second
			// returned.
			if (e < xml.length() && !isNameChar(xml.charAt(e))) {
				int end = xml.indexOf('>', e);
				return end < 0 ? null : xml.substring(i, end + 1);
			}
			i = e;
		}
		return null;
	}

	/**
	 * Returns the first index at or after i that is not whitespace, or s.length() when there is
	 * none.
	 */
	private static int skipWs(String s, int i) {
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
		return i;
	}

	/**
	 * Letters, '_' and ':' may start an XML name; digits, '-' and '.' are allowed only after the
	 * first character.
	 */
	private static boolean isNameStart(char c) {
		return Character.isLetter(c) || c == '_' || c == ':';
	}

	private static boolean isNameChar(char c) {
		return isNameStart(c) || Character.isDigit(c) || c == '-' || c == '.';
	}
}
