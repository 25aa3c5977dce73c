// Stand-in for io.realm.internal.RealmObjectProxy (Realm 5.x): implemented only by Realm's managed
// copies, which the in-memory store does not make.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
