// Stand-in for io.realm.DynamicRealm (Realm 5.x): the type a migration receives.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
