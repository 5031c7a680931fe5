/*
 * Names an entity's table; includeSuper makes SqliteEntityDao map only the superclass's declared
 * fields, not the class's own.
 */
package amap.location.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DbTable {
    boolean includeSuper() default false;

    String tableName();
}
