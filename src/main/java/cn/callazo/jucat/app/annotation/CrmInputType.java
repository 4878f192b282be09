/*
 * Member-less marker annotation that exists only in source and is absent at runtime.
 */
package cn.callazo.jucat.app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CrmInputType {

}
