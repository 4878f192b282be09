/*
 * Tags a field with an AssistantType, TYPE_ALL by default, and keeps the tag readable by
 * reflection at runtime.
 */
package cn.callazo.jucat.app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Assistant {
    AssistantType type() default AssistantType.TYPE_ALL;
}
