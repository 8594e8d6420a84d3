package cn.com.jalnenor.azdome.utils;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Reads the text answers of the Hi cams' CGIs: lines such as var sdstatus="1"; and file lists
 * separated by ';' or line breaks.
 */
public class StringParser {

    /**
     * Puts every key="value" pair of the answer into map (a leading "var " is dropped, quotes and
     * the closing ';' are removed). Lines without '=' are skipped.
     */
    public static void getKeyValueMap(String s, Map<String, String> map) {
        if (s == null) return;
        for (String line : s.split("[\\r\\n]+")) {
            for (String part : line.split(";")) {
                String entry = part.trim();
                if (entry.startsWith("var ")) entry = entry.substring(4).trim();
                int eq = entry.indexOf('=');
                if (eq <= 0) continue;
                String key = entry.substring(0, eq).trim();
                String value = entry.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                map.put(key, value);
            }
        }
    }

    /**
     * Adds every non-empty entry of a list answer (entries separated by ';' or line breaks) to
     * items.
     */
    public static void getStringList(String s, List<String> items) {
        if (s == null) return;
        for (String part : s.split("[;\\r\\n]+")) {
            String entry = part.trim();
            if (!entry.isEmpty()) items.add(entry);
        }
    }

    /**
     * The text as UTF-8, as the cam's XML carries it; null stays null.
     */
    public static String getUTF8XMLString(String xml) {
        if (xml == null) return null;
        return new String(xml.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }
}
