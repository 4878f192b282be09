/*
 * The five categories an Assistant annotation can name; TYPE_ALL is its default.
 */
package cn.callazo.jucat.app.annotation;

public enum AssistantType {
    TYPE_ALL, TYPE_SALE, TYPE_MANAGE, TYPE_STEER,TYPE_CXY
}
