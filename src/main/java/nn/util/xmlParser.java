/*
 * Parses a whole XML string into a DOM once, then looks up element text by tag name.
 */
package nn.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the text of elements by tag name from an XML string. The constructor throws on bad XML.
 */
public class xmlParser {
	private Document mDoc;

	public xmlParser(String xml) throws Exception {
		mDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	/**
	 * @return the text of the first element named tag, null when there is none
	 */
	public String getText(String tag) {
		NodeList l = mDoc.getElementsByTagName(tag);
		// Elements come in document order. getTextContent joins the text of all descendants.
		return l.getLength() > 0 ? l.item(0).getTextContent() : null;
	}

	/**
	 * Throws when the element is missing or not a number.
	 */
	public int getInt(String tag) {
		// A missing tag gives a null text and throws NullPointerException. trim lets surrounding
		// whitespace pass.
		return Integer.parseInt(getText(tag).trim());
	}
}
