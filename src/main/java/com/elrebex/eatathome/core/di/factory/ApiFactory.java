/*
 * Supplies Api by passing an OkHttpClient and a Gson to NetworkModule.provideApi, failing with
 * NullPointerException if the module returns null. OkHttpClientFactory and GsonFactory are Factory
 * types that fit the two provider slots.
 */
package com.elrebex.eatathome.core.di.factory;

import com.google.gson.Gson;
import com.elrebex.eatathome.data.sources.network.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiFactory implements Factory<Api> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public ApiFactory(
            NetworkModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {
        // These checks run only when assertions are enabled, so a null provider may otherwise
        // surface only at get().
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Api get() {
        // Both providers are read on each call, client first, and nothing is kept between calls.
        return Preconditions.checkNotNull(
                module.provideApi(okHttpClientProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Api> create(
            NetworkModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {
        return new ApiFactory(module, okHttpClientProvider, gsonProvider);
    }
}
