// Stand-in for io.realm.exceptions.RealmMigrationNeededException (Realm 5.x).
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        // canonicalRealmPath is ignored here.
        super(detailMessage);
    }
}
