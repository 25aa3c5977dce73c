package com.elrebex.eatathome.core.backport;

import io.realm.RealmObject;
import io.realm.com_elrebex_eatathome_core_backport_RecipeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model that holds only a recipe's oid; the accessors satisfy the proxy interface.
 */
public class Recipe extends RealmObject implements com_elrebex_eatathome_core_backport_RecipeRealmProxyInterface {

    public Recipe() {
        // Realm proxies set up their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$oid() {
        return oid;
    }

    @Override
    public void realmSet$oid(int oid) {
        this.oid = oid;
    }

    /**
     * Read and written only through realmGet$oid and realmSet$oid.
     */
    public int oid;

}
