// Stands in for io.realm.RealmConfiguration (realm-android-library): the settings the app gives
// the in-memory store.
package io.realm;

public final class RealmConfiguration {
    private final String name;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public String getRealmFileName() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public static final class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        /**
         * A null or empty name is kept here; Realm's builder throws IllegalArgumentException for
         * it.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * A negative version is kept here; Realm's builder throws IllegalArgumentException for it.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
