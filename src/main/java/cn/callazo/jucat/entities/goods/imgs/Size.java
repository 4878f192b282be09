/*
 * Declares no fields or methods, so instances carry no data.
 */
package cn.callazo.jucat.entities.goods.imgs;

public class Size {

}
