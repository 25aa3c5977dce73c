/*
 * Fills the injectable fields of an AppDependencies instance from seventeen providers handed in at
 * construction. The static create method passes its providers straight to the constructor in the
 * same order. Each injectMembers call asks every provider for a value, so whether two injected
 * instances share an object depends on how each provider caches, not on this class. The
 * assignments write AppDependencies fields directly, so those fields must not be private.
 */
package com.elrebex.eatathome.core.di;

import com.google.gson.Gson;
import com.elrebex.eatathome.core.DebugBridge;
import com.elrebex.eatathome.data.local.LocalStorage;
import com.elrebex.eatathome.data.repository.BannersRepo;
import com.elrebex.eatathome.data.repository.RecipesRepo;
import com.elrebex.eatathome.data.repository.ThemesRepo;
import com.elrebex.eatathome.model.BannersModel;
import com.elrebex.eatathome.model.FavoritesModel;
import com.elrebex.eatathome.model.FavoritesSubjects;
import com.elrebex.eatathome.model.FiltersModel;
import com.elrebex.eatathome.model.PurchaseStateHolder;
import com.elrebex.eatathome.model.RecipesModel;
import com.elrebex.eatathome.model.ThemesModel;
import com.elrebex.eatathome.model.TimersModel;
import com.elrebex.eatathome.util.analytics.Analytics;
import com.elrebex.eatathome.common.resources.StringResources;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds one provider per injected field, and none is called until injectMembers runs, so building
 * this object creates no dependencies.
 */
public final class AppDependenciesMembersInjector implements MembersInjector<AppDependencies> {
  private final Provider<StringResources> resourcesProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<org.solovyev.android.checkout.Billing> billingProvider;
  private final Provider<FavoritesSubjects> favoritesSubjectsProvider;
  private final Provider<BannersModel> bannersModelProvider;
  private final Provider<FavoritesModel> favoriteModelProvider;
  /**
   * Supplies the PurchaseStateHolder that ends up in the field named inAppBillingModel.
   */
  private final Provider<PurchaseStateHolder> inAppBillingModelProvider;
  private final Provider<RecipesModel> recipesModelProvider;
  private final Provider<ThemesModel> themesModelProvider;
  private final Provider<FiltersModel> filterModelProvider;
  private final Provider<BannersRepo> bannersRepoProvider;
  private final Provider<ThemesRepo> themesRepoProvider;
  private final Provider<RecipesRepo> recipesRepoProvider;
  private final Provider<TimersModel> timersModelProvider;
  private final Provider<LocalStorage> localStorageProvider;
  private final Provider<DebugBridge> debugBridgeProvider;
  private final Provider<Analytics> analyticsProvider;

  /**
   * Takes providers in the same order as the fields. Each assert fires only when assertions are
   * enabled; otherwise a null provider is stored anyway and only fails later, with a
   * NullPointerException inside injectMembers.
   */
  public AppDependenciesMembersInjector(
      Provider<StringResources> resourcesProvider,
      Provider<Gson> gsonProvider,
      Provider<org.solovyev.android.checkout.Billing> billingProvider,
      Provider<FavoritesSubjects> favoritesSubjectsProvider,
      Provider<BannersModel> bannersModelProvider,
      Provider<FavoritesModel> favoriteModelProvider,
      Provider<PurchaseStateHolder> inAppBillingModelProvider,
      Provider<RecipesModel> recipesModelProvider,
      Provider<ThemesModel> themesModelProvider,
      Provider<FiltersModel> filterModelProvider,
      Provider<BannersRepo> bannersRepoProvider,
      Provider<ThemesRepo> themesRepoProvider,
      Provider<RecipesRepo> recipesRepoProvider,
      Provider<TimersModel> timersModelProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<DebugBridge> debugBridgeProvider,
      Provider<Analytics> analyticsProvider) {  assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert billingProvider != null;
    this.billingProvider = billingProvider;
    assert favoritesSubjectsProvider != null;
    this.favoritesSubjectsProvider = favoritesSubjectsProvider;
    assert bannersModelProvider != null;
    this.bannersModelProvider = bannersModelProvider;
    assert favoriteModelProvider != null;
    this.favoriteModelProvider = favoriteModelProvider;
    assert inAppBillingModelProvider != null;
    this.inAppBillingModelProvider = inAppBillingModelProvider;
    assert recipesModelProvider != null;
    this.recipesModelProvider = recipesModelProvider;
    assert themesModelProvider != null;
    this.themesModelProvider = themesModelProvider;
    assert filterModelProvider != null;
    this.filterModelProvider = filterModelProvider;
    assert bannersRepoProvider != null;
    this.bannersRepoProvider = bannersRepoProvider;
    assert themesRepoProvider != null;
    this.themesRepoProvider = themesRepoProvider;
    assert recipesRepoProvider != null;
    this.recipesRepoProvider = recipesRepoProvider;
    assert timersModelProvider != null;
    this.timersModelProvider = timersModelProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert debugBridgeProvider != null;
    this.debugBridgeProvider = debugBridgeProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each parameter has its own Provider type, so the compiler rejects an argument passed in the
   * wrong slot.
   */
  public static MembersInjector<AppDependencies> create(
      Provider<StringResources> resourcesProvider,
      Provider<Gson> gsonProvider,
      Provider<org.solovyev.android.checkout.Billing> billingProvider,
      Provider<FavoritesSubjects> favoritesSubjectsProvider,
      Provider<BannersModel> bannersModelProvider,
      Provider<FavoritesModel> favoriteModelProvider,
      Provider<PurchaseStateHolder> inAppBillingModelProvider,
      Provider<RecipesModel> recipesModelProvider,
      Provider<ThemesModel> themesModelProvider,
      Provider<FiltersModel> filterModelProvider,
      Provider<BannersRepo> bannersRepoProvider,
      Provider<ThemesRepo> themesRepoProvider,
      Provider<RecipesRepo> recipesRepoProvider,
      Provider<TimersModel> timersModelProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<DebugBridge> debugBridgeProvider,
      Provider<Analytics> analyticsProvider) {
    // Builds a fresh injector on each call; an instance keeps nothing but its providers, so one
    // can be reused for many targets.
    return new AppDependenciesMembersInjector(
        resourcesProvider,
        gsonProvider,
        billingProvider,
        favoritesSubjectsProvider,
        bannersModelProvider,
        favoriteModelProvider,
        inAppBillingModelProvider,
        recipesModelProvider,
        themesModelProvider,
        filterModelProvider,
        bannersRepoProvider,
        themesRepoProvider,
        recipesRepoProvider,
        timersModelProvider,
        localStorageProvider,
        debugBridgeProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(AppDependencies instance) {
    // A null target is rejected up front rather than failing part-way through the assignments
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in field order, and each get() may build its dependency on first use. If a
    // provider throws, the earlier fields stay set and the later ones are left untouched.
    instance.resources = resourcesProvider.get();
    instance.gson = gsonProvider.get();
    // The checkout Billing object is only fetched and stored here; nothing in this method connects
    // or starts it.
    instance.billing = billingProvider.get();
    instance.favoritesSubjects = favoritesSubjectsProvider.get();
    instance.bannersModel = bannersModelProvider.get();
    instance.favoriteModel = favoriteModelProvider.get();
    instance.inAppBillingModel = inAppBillingModelProvider.get();
    instance.recipesModel = recipesModelProvider.get();
    instance.themesModel = themesModelProvider.get();
    instance.filterModel = filterModelProvider.get();
    instance.bannersRepo = bannersRepoProvider.get();
    instance.themesRepo = themesRepoProvider.get();
    instance.recipesRepo = recipesRepoProvider.get();
    instance.timersModel = timersModelProvider.get();
    instance.localStorage = localStorageProvider.get();
    instance.debugBridge = debugBridgeProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
