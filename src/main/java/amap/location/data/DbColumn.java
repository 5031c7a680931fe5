/*
 * Marks a field for reflective persistence by SqliteEntityDao, giving its column name and a type
 * code from 1 (short) to 7 (byte[]).
 */
package amap.location.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DbColumn {
    String columnName();

    int type();
}
