// Stand-in for io.realm.RealmObjectSchema (Realm 5.x): the type a migration edits.
package io.realm;

import java.util.Set;

public abstract class RealmObjectSchema {
    public abstract String getClassName();

    public abstract Set<String> getFieldNames();

    public abstract RealmObjectSchema removeField(String fieldName);
}
