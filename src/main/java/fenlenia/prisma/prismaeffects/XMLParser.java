/*
 * Turns an XML string into a DOM Document and reads element text; a parse failure is logged and
 * yields null rather than an exception.
 */
package fenlenia.prisma.prismaeffects;

import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

public class XMLParser {

    public Document getDomElement(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            Log.e("XMLParser", "~~~~~~~~~~~~~~~~~>>>>" + e);
            return null;
        }
    }

    public String getValue(Element item, String str) {
        NodeList n = item.getElementsByTagName(str);
        // Only the first matching descendant counts, and a missing tag gives an empty string, not
        // null.
        return n.getLength() > 0 ? n.item(0).getTextContent() : "";
    }
}
