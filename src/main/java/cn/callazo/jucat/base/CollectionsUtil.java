/*
 * Moves one element from fromPos to toPos and shifts the elements between by one place, in two
 * ways that give the same order; both throw on a null list and leave it unchanged when the
 * positions are equal.
 */
package cn.callazo.jucat.base;

import java.util.Collections;
import java.util.List;

public class CollectionsUtil {

    /**
     * Saves the moved element, shifts neighbours with set, then writes it at toPos: [a,b,c,d] from
     * 0 to 2 becomes [b,c,a,d].
     */
    public static <T> void swap1(List<T> list, int fromPos, int toPos) {
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        T t = list.get(fromPos);
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                list.set(i, list.get(i + 1));
            }
            list.set(toPos, t);
        }
        if (fromPos > toPos) {
            for (int i = fromPos; i > toPos; i--) {
                list.set(i, list.get(i - 1));
            }
            list.set(toPos, t);
        }
    }

    /**
     * Bubbles the element with adjacent swaps: [a,b,c,d] from 3 to 1 becomes [a,d,b,c].
     */
    public static <T> void swap2(List<T> list, int fromPos, int toPos) {
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(list, i, i + 1);
            }
        }
        if (fromPos > toPos) {
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }
}
