/*
 * Gives Java and Kotlin callers one object to read the app's shared services from. App.onCreate
 * stores the built graph in the static injector. Each constructor call then hands the new instance
 * to injector.inject, which assigns the public fields. Base screens and view models create one
 * each time they need it; BaseViewModel, for example, reads inAppBillingModel.state.
 */
package com.elrebex.eatathome.core.di;

import com.google.gson.Gson;
import com.elrebex.eatathome.common.resources.StringResources;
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

import org.solovyev.android.checkout.Billing;

/**
 * A view of the application's singletons: every new instance is filled by the injector that the
 * Application sets up before anything asks for one.
 */
public final class AppDependencies {
  /**
   * Must be set before the first AppDependencies is constructed; while it is null the constructor
   * throws NullPointerException.
   */
  public static Injector injector;

  public StringResources resources;
  public Gson gson;
  public Billing billing;
  public FavoritesSubjects favoritesSubjects;
  public BannersModel bannersModel;
  public FavoritesModel favoriteModel;
  /**
   * The name says billing but the type is PurchaseStateHolder; its state decides
   * BaseViewModel.isPremium.
   */
  public PurchaseStateHolder inAppBillingModel;
  public RecipesModel recipesModel;
  public ThemesModel themesModel;
  public FiltersModel filterModel;
  public BannersRepo bannersRepo;
  public ThemesRepo themesRepo;
  public RecipesRepo recipesRepo;
  public TimersModel timersModel;
  public LocalStorage localStorage;
  public DebugBridge debugBridge;
  public Analytics analytics;

  public AppDependencies() {
    injector.inject(this);
  }
}
