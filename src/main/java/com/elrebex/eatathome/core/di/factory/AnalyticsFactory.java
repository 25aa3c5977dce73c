/*
 * Supplies Analytics by passing a Context and a LocalStorage, each fetched from its provider on
 * every get(), to AppModule.provideAnalytics and rejecting a null result. Nothing is cached here,
 * so each get() calls the module again.
 */
package com.elrebex.eatathome.core.di.factory;

import android.content.Context;

import com.elrebex.eatathome.util.analytics.Analytics;
import com.elrebex.eatathome.data.local.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<Analytics> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<LocalStorage> localStorageProvider;

    public AnalyticsFactory(
            AppModule module, Provider<Context> contextProvider, Provider<LocalStorage> localStorageProvider) {
        // Java assert runs only with assertions enabled; otherwise a null argument is stored and
        // fails later inside get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public Analytics get() {
        // The Context provider is queried before the LocalStorage provider, as Java evaluates
        // arguments left to right.
        return Preconditions.checkNotNull(
                module.provideAnalytics(contextProvider.get(), localStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Analytics> create(
            AppModule module, Provider<Context> contextProvider, Provider<LocalStorage> localStorageProvider) {
        return new AnalyticsFactory(module, contextProvider, localStorageProvider);
    }
}
