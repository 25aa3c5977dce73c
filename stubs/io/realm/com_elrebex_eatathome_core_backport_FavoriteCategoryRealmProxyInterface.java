// Stand-in for the accessor interface Realm's annotation processor (5.x) makes for FavoriteCategory.
package io.realm;

public interface com_elrebex_eatathome_core_backport_FavoriteCategoryRealmProxyInterface {
    RealmList realmGet$recipes();

    void realmSet$recipes(RealmList recipes);

    String realmGet$title();

    void realmSet$title(String title);

    int realmGet$id();

    void realmSet$id(int id);
}
