package com.elrebex.eatathome.core.backport;

import io.realm.RealmObject;
import io.realm.com_elrebex_eatathome_core_backport_FavoriteCategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;

/**
 * Realm model for a named favorite category; the realmGet$/realmSet$ accessors are what the proxy
 * interface requires, so fields should be reached through them.
 */
public class FavoriteCategory extends RealmObject implements com_elrebex_eatathome_core_backport_FavoriteCategoryRealmProxyInterface {
    public String title;
    public int id;
    /**
     * Recipes in this category, held as a Realm list of Recipe rows.
     */
    public RealmList<Recipe> recipes;

    public FavoriteCategory() {
        // Realm proxies set up their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList realmGet$recipes() {
        return recipes;
    }

    @Override
    public void realmSet$recipes(RealmList recipes) {
        this.recipes = recipes;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
