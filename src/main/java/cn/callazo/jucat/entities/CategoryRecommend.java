/*
 * Empty class with no fields or methods, so it carries no data.
 */
package cn.callazo.jucat.entities;

public class CategoryRecommend {
}
