// Stand-in for the accessor interface Realm's annotation processor (5.x) makes for Recipe.
package io.realm;

public interface com_elrebex_eatathome_core_backport_RecipeRealmProxyInterface {
    int realmGet$oid();

    void realmSet$oid(int oid);
}
