/*
 * Supplies FavoritesModel by collecting an Api, a LocalStorage and a FavoritesSubjects from three
 * providers and passing them to ModelModule.provideFavoriteModel. The providers are read fresh on
 * each get(), in the order Api, LocalStorage, FavoritesSubjects, so any work those providers do
 * happens in that order. ApiFactory, LocalStorageFactory and FavoritesSubjectsFactory are Factory
 * types matching the three slots.
 */
package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.data.local.LocalStorage;
import com.elrebex.eatathome.data.sources.network.api.Api;
import com.elrebex.eatathome.model.FavoritesModel;
import com.elrebex.eatathome.model.FavoritesSubjects;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesModelFactory implements Factory<FavoritesModel> {
    private final ModelModule module;
    private final Provider<Api> apiProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<FavoritesSubjects> favoritesSubjectsProvider;

    public FavoritesModelFactory(
            ModelModule module,
            Provider<Api> apiProvider,
            Provider<LocalStorage> localStorageProvider,
            Provider<FavoritesSubjects> favoritesSubjectsProvider) {
        // Each assert checks only with assertions enabled; a null provider that slips through
        // fails as NullPointerException at get().
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
        assert favoritesSubjectsProvider != null;
        this.favoritesSubjectsProvider = favoritesSubjectsProvider;
    }

    @Override
    public FavoritesModel get() {
        // Nothing is cached, so two get() calls make two module calls and six provider reads; a
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideFavoriteModel(
                        apiProvider.get(), localStorageProvider.get(), favoritesSubjectsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FavoritesModel> create(
            ModelModule module,
            Provider<Api> apiProvider,
            Provider<LocalStorage> localStorageProvider,
            Provider<FavoritesSubjects> favoritesSubjectsProvider) {
        return new FavoritesModelFactory(module, apiProvider, localStorageProvider, favoritesSubjectsProvider);
    }
}
