// Stands in for io.realm.annotations.RealmModule of Realm (io.realm:realm-android-library), which loads an
// Android-only native library and so cannot run on the JVM here. Kept at run time: RealmConfiguration.Builder
// checks that a module carries it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {

    boolean allClasses() default false;
}
