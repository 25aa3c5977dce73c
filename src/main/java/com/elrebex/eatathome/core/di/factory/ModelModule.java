/*
 * Creates the shared models. Most take nothing, while favorites and filters are built over the
 * recipes Api from NetworkModule. Method names follow the AppDependencies field names rather than
 * the types, as with provideInAppBillingModel returning a PurchaseStateHolder.
 */
package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.data.local.LocalStorage;
import com.elrebex.eatathome.data.sources.network.api.Api;
import com.elrebex.eatathome.model.BannersModel;
import com.elrebex.eatathome.model.FavoritesModel;
import com.elrebex.eatathome.model.FavoritesSubjects;
import com.elrebex.eatathome.model.FiltersModel;
import com.elrebex.eatathome.model.PurchaseStateHolder;
import com.elrebex.eatathome.model.RecipesModel;
import com.elrebex.eatathome.model.ThemesModel;
import com.elrebex.eatathome.model.TimersModel;

/**
 * Provides the models the screens share.
 */
public final class ModelModule {

  public BannersModel provideBannersModel() {
    return new BannersModel();
  }

  public FavoritesSubjects provideFavoritesSubjects() {
    return new FavoritesSubjects();
  }

  /**
   * Needs a LocalStorage from PreferencesModule and the FavoritesSubjects that
   * provideFavoritesSubjects makes, so both of those providers have to stay in the graph.
   */
  public FavoritesModel provideFavoriteModel(Api api, LocalStorage localStorage, FavoritesSubjects subjects) {
    return new FavoritesModel(api, localStorage, subjects);
  }

  public FiltersModel provideFilterModel(Api api) {
    return new FiltersModel(api);
  }

  /**
   * Its state is what BaseViewModel reads to decide isPremium.
   */
  public PurchaseStateHolder provideInAppBillingModel() {
    return new PurchaseStateHolder();
  }

  public RecipesModel provideRecipesModel() {
    return new RecipesModel();
  }

  public ThemesModel provideThemesModel() {
    return new ThemesModel();
  }

  public TimersModel provideTimersModel() {
    return new TimersModel();
  }
}
