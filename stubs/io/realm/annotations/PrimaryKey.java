// Stands in for io.realm.annotations.PrimaryKey of Realm (io.realm:realm-android-library), which loads an
// Android-only native library and so cannot run on the JVM here. Kept at run time (the real one is read by the
// annotation processor): the stand-in's Realm finds the key field through it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
