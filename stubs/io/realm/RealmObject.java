// Stand-in for io.realm.RealmObject (Realm 5.x): the base class of the app's old models.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
