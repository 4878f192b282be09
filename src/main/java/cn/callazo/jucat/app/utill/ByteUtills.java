package cn.callazo.jucat.app.utill;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ByteUtills {

    /**
     * Returns a copy of the GET parameters with each value, as text, URL-encoded in UTF-8 (null
     * stays null), so non-ASCII text such as Chinese titles survives the query string.
     */
    @SuppressWarnings("unchecked")
    public static <V> HashMap<String, V> getMapFromGet(Map<String, V> map) throws UnsupportedEncodingException {
        HashMap<String, V> result = new HashMap<>();
        for (Map.Entry<String, V> entry : map.entrySet()) {
            V value = entry.getValue();
            result.put(entry.getKey(), value == null ? null : (V) URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return result;
    }
}
