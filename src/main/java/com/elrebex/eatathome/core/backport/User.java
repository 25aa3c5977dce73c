package com.elrebex.eatathome.core.backport;

import io.realm.RealmObject;
import io.realm.com_elrebex_eatathome_core_backport_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;

/**
 * Realm model whose only state is the user's list of favorite categories, exposed through the proxy
 * interface.
 */
public class User extends RealmObject implements com_elrebex_eatathome_core_backport_UserRealmProxyInterface {

    public User() {
        // Realm proxies set up their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList realmGet$favorites() {
        return favorites;
    }

    @Override
    public void realmSet$favorites(RealmList favorites) {
        this.favorites = favorites;
    }

    /**
     * Package-private, unlike the other models' public fields, so outside code reaches it only
     * through the accessors.
     */
    RealmList<FavoriteCategory> favorites;

}
