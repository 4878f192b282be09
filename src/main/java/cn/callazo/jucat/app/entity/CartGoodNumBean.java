/*
 * Holds a single int count, which is 0 until set.
 */
package cn.callazo.jucat.app.entity;

public class CartGoodNumBean {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
