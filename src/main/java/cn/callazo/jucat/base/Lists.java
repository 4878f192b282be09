/*
 * Collection helpers: isEmpty treats null as empty, and isNotEmpty is its exact negation, so null
 * gives false.
 */
package cn.callazo.jucat.base;

import java.util.ArrayList;
import java.util.Collection;

public class Lists {

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
