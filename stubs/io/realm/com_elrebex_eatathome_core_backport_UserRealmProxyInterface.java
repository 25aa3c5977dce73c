// Stand-in for the accessor interface Realm's annotation processor (5.x) makes for User.
package io.realm;

public interface com_elrebex_eatathome_core_backport_UserRealmProxyInterface {
    RealmList realmGet$favorites();

    void realmSet$favorites(RealmList favorites);
}
