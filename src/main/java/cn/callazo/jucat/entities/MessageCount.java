/*
 * Public count and is_new for one message category; both are 0 until set.
 */
package cn.callazo.jucat.entities;

public class MessageCount {
    public int count;
    public int is_new;
}
