// Stand-in for io.realm.RealmConfiguration (Realm 5.x): the settings the app gives; the in-memory
// store is made at the current schema version, so its migration never has to run.
package io.realm;

public class RealmConfiguration {
    private RealmConfiguration() {
    }

    public static class Builder {
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
