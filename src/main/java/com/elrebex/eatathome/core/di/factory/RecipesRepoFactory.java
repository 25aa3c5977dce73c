/*
 * Supplies RecipesRepo by passing an Api from its provider to RepositoryModule.provideRecipesRepo,
 * in the same shape as the banners and themes repository factories, each taking only an Api.
 */
package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.data.repository.RecipesRepo;
import com.elrebex.eatathome.data.sources.network.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecipesRepoFactory implements Factory<RecipesRepo> {
    private final RepositoryModule module;
    private final Provider<Api> apiProvider;

    public RecipesRepoFactory(RepositoryModule module, Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public RecipesRepo get() {
        // The Api provider is read on every call, and a null repository throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideRecipesRepo(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecipesRepo> create(RepositoryModule module, Provider<Api> apiProvider) {
        return new RecipesRepoFactory(module, apiProvider);
    }
}
