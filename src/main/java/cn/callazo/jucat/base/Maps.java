/*
 * Creates empty HashMaps whose type arguments are inferred at the call site.
 */
package cn.callazo.jucat.base;

import java.util.HashMap;

public class Maps {

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
