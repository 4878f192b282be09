/*
 * Empty abstract base whose only effect is to make subclasses Serializable.
 */
package cn.callazo.jucat.app.entity;

import java.io.Serializable;

public abstract class Entity implements Serializable {
}
