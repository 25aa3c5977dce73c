// Stand-in for io.realm.RealmSchema (Realm 5.x): the type a migration edits.
package io.realm;

import java.util.Set;

public abstract class RealmSchema {
    public abstract Set<RealmObjectSchema> getAll();

    public abstract void remove(String className);
}
