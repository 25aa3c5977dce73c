// Stand-in for io.realm.RealmQuery (Realm 5.x): the objects of one class in the in-memory store.
package io.realm;

import java.util.List;

@SuppressWarnings("unchecked")
public class RealmQuery<E> {
    private final List<RealmModel> objects;

    RealmQuery(List<RealmModel> objects) {
        this.objects = objects;
    }

    public E findFirst() {
        return objects.isEmpty() ? null : (E) objects.get(0);
    }
}
