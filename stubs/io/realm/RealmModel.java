// Stand-in for io.realm.RealmModel (Realm 5.x): the marker of stored classes.
package io.realm;

public interface RealmModel {
}
