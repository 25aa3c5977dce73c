// Stand-in for io.realm.RealmList (Realm 5.x): a list of related objects.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
