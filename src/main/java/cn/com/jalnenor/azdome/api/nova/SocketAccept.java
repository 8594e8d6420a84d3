package cn.com.jalnenor.azdome.api.nova;

import org.simpleframework.xml.core.Persister;

/**
 * Reads the XML notifications the Nova cam sends on its socket (port 3333).
 */
public class SocketAccept {

    /**
     * The message read into an object of type (elements it doesn't know are skipped), or null
     * when the text is not such XML.
     */
    public static Object getXMLObject(String xml, Class<?> type) {
        if (xml == null) return null;
        try {
            return new Persister().read(type, xml.trim(), false);
        } catch (Exception e) {
            return null;
        }
    }
}
