/*
 * Wires the app's dependency graph with Dagger's runtime helpers. A Builder collects modules, and
 * build fills in defaults. The constructor then runs initialize, which chains factory providers in
 * dependency order. Every provider is wrapped in DoubleCheck, so each dependency is created on its
 * first get() and then reused for the life of this component. The final
 * AppDependenciesMembersInjector draws from these shared providers, so every AppDependencies
 * passed to inject gets the same instances. Only AppModule has no default, and leaving it out
 * makes build throw IllegalStateException.
 */
package com.elrebex.eatathome.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elrebex.eatathome.core.DebugBridge;
import com.elrebex.eatathome.core.di.factory.ApiFactory;
import com.elrebex.eatathome.core.di.factory.AppModule;
import com.elrebex.eatathome.core.di.factory.BannersRepoFactory;
import com.elrebex.eatathome.core.di.factory.StringResourcesFactory;
import com.elrebex.eatathome.core.di.factory.BillingFactory;
import com.elrebex.eatathome.core.di.factory.ContextFactory;
import com.elrebex.eatathome.core.di.factory.AnalyticsFactory;
import com.elrebex.eatathome.core.di.factory.DebugBridgeFactory;
import com.elrebex.eatathome.core.di.factory.DebugBridgeModule;
import com.elrebex.eatathome.core.di.factory.GsonFactory;
import com.elrebex.eatathome.core.di.factory.LocalStorageFactory;
import com.elrebex.eatathome.core.di.factory.BannersModelFactory;
import com.elrebex.eatathome.core.di.factory.FavoritesSubjectsFactory;
import com.elrebex.eatathome.core.di.factory.FavoritesModelFactory;
import com.elrebex.eatathome.core.di.factory.FiltersModelFactory;
import com.elrebex.eatathome.core.di.factory.PurchaseStateHolderFactory;
import com.elrebex.eatathome.core.di.factory.RecipesModelFactory;
import com.elrebex.eatathome.core.di.factory.ThemesModelFactory;
import com.elrebex.eatathome.core.di.factory.TimersModelFactory;
import com.elrebex.eatathome.core.di.factory.ModelModule;
import com.elrebex.eatathome.core.di.factory.NetworkModule;
import com.elrebex.eatathome.core.di.factory.OkHttpClientFactory;
import com.elrebex.eatathome.core.di.factory.PreferencesModule;
import com.elrebex.eatathome.core.di.factory.RecipesRepoFactory;
import com.elrebex.eatathome.core.di.factory.RepositoryModule;
import com.elrebex.eatathome.core.di.factory.SharedPreferencesFactory;
import com.elrebex.eatathome.core.di.factory.ThemesRepoFactory;
import com.elrebex.eatathome.data.local.LocalStorage;
import com.elrebex.eatathome.data.repository.BannersRepo;
import com.elrebex.eatathome.data.repository.RecipesRepo;
import com.elrebex.eatathome.data.repository.ThemesRepo;
import com.elrebex.eatathome.data.sources.network.api.Api;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Each provider field is assigned once, in initialize, and never reassigned afterwards.
 */
public final class DaggerInjector implements Injector {
  private Provider<Context> context;
  private Provider<StringResources> resources;
  private Provider<Gson> gson;
  private Provider<org.solovyev.android.checkout.Billing> billing;
  private Provider<FavoritesSubjects> favoritesSubjects;
  private Provider<BannersModel> bannersModel;
  private Provider<DebugBridge> debugBridge;
  private Provider<OkHttpClient> okHttpClient;
  private Provider<Api> apiService;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<LocalStorage> localStorage;
  private Provider<FavoritesModel> favoriteModel;
  private Provider<PurchaseStateHolder> inAppBillingModel;
  private Provider<RecipesModel> recipesModel;
  private Provider<ThemesModel> themesModel;
  private Provider<FiltersModel> filterModel;
  private Provider<BannersRepo> bannersRepo;
  private Provider<ThemesRepo> themesRepo;
  private Provider<RecipesRepo> recipesRepo;
  private Provider<TimersModel> timersModel;
  private Provider<Analytics> analytics;
  /**
   * Built last in initialize from the shared providers above; inject hands every call to it.
   */
  private MembersInjector<AppDependencies> injector;

  /**
   * Reachable only through Builder.build, which makes sure every module field is non-null before
   * initialize reads them.
   */
  private DaggerInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters wherever a factory takes another provider: that provider must already be
   * assigned, or the factory would receive null and fail on its first get(). For example, context
   * is set first because resources, billing, debugBridge, sharedPreferences, localStorage and
   * analytics all take it.
   */
  private void initialize(final Builder builder) {
    // Context comes from the required AppModule; DoubleCheck computes it on the first get() and
    // returns the cached value after that.
    this.context = DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.resources = DoubleCheck.provider(StringResourcesFactory.create(builder.appModule, context));
    this.gson = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
    this.billing = DoubleCheck.provider(BillingFactory.create(builder.appModule, context));
    this.favoritesSubjects = DoubleCheck.provider(FavoritesSubjectsFactory.create(builder.modelModule));
    this.bannersModel = DoubleCheck.provider(BannersModelFactory.create(builder.modelModule));
    this.debugBridge = DoubleCheck.provider(DebugBridgeFactory.create(builder.debugBridgeModule, context));
    // The HTTP client depends on debugBridge, so that provider is set up first; apiService then
    // needs both the client and gson.
    this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, debugBridge));
    this.apiService = DoubleCheck.provider(ApiFactory.create(builder.networkModule, okHttpClient, gson));
    // sharedPreferences must come before localStorage, which takes both it and context.
    this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(builder.preferencesModule, context));
    this.localStorage = DoubleCheck.provider(LocalStorageFactory.create(builder.preferencesModule, context, sharedPreferences));
    // favoriteModel relies on apiService, localStorage and favoritesSubjects, so this line has to
    // stay below those three.
    this.favoriteModel = DoubleCheck.provider(FavoritesModelFactory.create(builder.modelModule, apiService, localStorage, favoritesSubjects));
    // These three model providers take only the module, so where they sit among the others does
    // not matter.
    this.inAppBillingModel = DoubleCheck.provider(PurchaseStateHolderFactory.create(builder.modelModule));
    this.recipesModel = DoubleCheck.provider(RecipesModelFactory.create(builder.modelModule));
    this.themesModel = DoubleCheck.provider(ThemesModelFactory.create(builder.modelModule));
    // filterModel and the three repositories below all share the single cached apiService, and so
    // one OkHttpClient instance.
    this.filterModel = DoubleCheck.provider(FiltersModelFactory.create(builder.modelModule, apiService));
    this.bannersRepo = DoubleCheck.provider(BannersRepoFactory.create(builder.repositoryModule, apiService));
    this.themesRepo = DoubleCheck.provider(ThemesRepoFactory.create(builder.repositoryModule, apiService));
    this.recipesRepo = DoubleCheck.provider(RecipesRepoFactory.create(builder.repositoryModule, apiService));
    this.timersModel = DoubleCheck.provider(TimersModelFactory.create(builder.modelModule));
    // analytics takes localStorage, which is why it is placed after that provider.
    this.analytics = DoubleCheck.provider(AnalyticsFactory.create(builder.appModule, context, localStorage));
    // The argument order has to match the parameter order of
    // AppDependenciesMembersInjector.create, since several of its parameters share a type.
    this.injector =
        AppDependenciesMembersInjector.create(
            resources,
            gson,
            billing,
            favoritesSubjects,
            bannersModel,
            favoriteModel,
            inAppBillingModel,
            recipesModel,
            themesModel,
            filterModel,
            bannersRepo,
            themesRepo,
            recipesRepo,
            timersModel,
            localStorage,
            debugBridge,
            analytics);
  }

  /**
   * Repeated calls hand out the same cached instances; a null argument makes the injector throw
   * NullPointerException.
   */
  @Override
  public void inject(AppDependencies appDependencies) {
    injector.injectMembers(appDependencies);
  }

  /**
   * Collects module overrides; each setter rejects null through Preconditions.checkNotNull, so a
   * module field is either unset or a real module.
   */
  public static final class Builder {
    private AppModule appModule;
    private NetworkModule networkModule;
    private ModelModule modelModule;
    private DebugBridgeModule debugBridgeModule;
    private PreferencesModule preferencesModule;
    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * Checks the one required module, then creates defaults for the rest. For example, a builder
     * given only appModule gets a new NetworkModule, ModelModule, DebugBridgeModule,
     * PreferencesModule and RepositoryModule.
     */
    public Injector build() {
      // AppModule is never created here, so leaving it unset stops the build with an error that
      // names the class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (debugBridgeModule == null) {
        this.debugBridgeModule = new DebugBridgeModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // initialize reads the builder's fields once, so calling a setter after build does not
      // affect the component it returned.
      return new DaggerInjector(this);
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Setting a module replaces any earlier one; a null argument throws at once instead of being
      // replaced by a default in build.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * This module feeds the Context, StringResources, Billing and Analytics factories in
     * initialize.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
