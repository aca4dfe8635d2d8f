// Stands in for io.realm.RealmConfiguration of Realm (io.realm:realm-android-library), which loads an Android-only
// native library and so cannot run on the JVM here. A configuration names the in-memory store that the stand-in's
// Realm keeps for it (by path, as the real one names its file).
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RealmConfiguration {

    private static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String fileName;
    private final boolean deleteRealmIfMigrationNeeded;
    private final List<Object> modules;

    private RealmConfiguration(Builder builder) {
        directory = builder.directory;
        fileName = builder.fileName;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        modules = new ArrayList<>(builder.modules);
    }

    String getPath() {
        return new File(directory, fileName).getAbsolutePath();
    }

    public static class Builder {

        private final File directory;
        private final String fileName = DEFAULT_REALM_NAME;
        private boolean deleteRealmIfMigrationNeeded;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        /**
         * The stand-in's store lives in memory and never has an older schema to migrate, so the flag is only kept.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder addModule(Object module) {
            if (module != null) {
                if (!module.getClass().isAnnotationPresent(RealmModule.class)) {
                    throw new IllegalArgumentException(module.getClass().getCanonicalName()
                            + " is not a RealmModule. Add @RealmModule to the class definition.");
                }
                modules.add(module);
            }
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
