/*
 * An empty class with no fields and no methods beyond the default constructor.
 */
package cn.callazo.jucat.app.entity;

public class RedEnvelopeBean {
}
