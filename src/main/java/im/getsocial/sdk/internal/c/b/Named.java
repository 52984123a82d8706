/*
 * Runtime annotation whose value replaces the field type as the Registry key, so two fields of one
 * type can get different instances.
 */
package im.getsocial.sdk.internal.c.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the binding that an injected field takes. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Named {
    String value();
}
