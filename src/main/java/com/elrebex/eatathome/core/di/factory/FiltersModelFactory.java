/*
 * Supplies FiltersModel by passing an Api, read from its provider on each get(), to
 * ModelModule.provideFilterModel; a null result throws NullPointerException rather than being
 * returned.
 */
package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.data.sources.network.api.Api;
import com.elrebex.eatathome.model.FiltersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FiltersModelFactory implements Factory<FiltersModel> {
    private final ModelModule module;
    private final Provider<Api> apiProvider;

    /**
     * The asserts take effect only with assertions enabled, so they are not a null check in every
     * run.
     */
    public FiltersModelFactory(ModelModule module, Provider<Api> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public FiltersModel get() {
        return Preconditions.checkNotNull(
                module.provideFilterModel(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FiltersModel> create(ModelModule module, Provider<Api> apiProvider) {
        return new FiltersModelFactory(module, apiProvider);
    }
}
