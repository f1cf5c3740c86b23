/*
 * Annotation carrying one string, which reflection can read at runtime.
 */
package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label {
    public String value() default "";
}
