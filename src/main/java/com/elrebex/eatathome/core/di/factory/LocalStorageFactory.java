/*
 * Supplies LocalStorage by passing a Context and a SharedPreferences to
 * PreferencesModule.provideLocalStorage. If ContextFactory and SharedPreferencesFactory fill the
 * two slots, one get() here calls AppModule.getContext twice, once directly and once inside
 * SharedPreferencesFactory.
 */
package com.elrebex.eatathome.core.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrebex.eatathome.data.local.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStorageFactory implements Factory<LocalStorage> {
    private final PreferencesModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public LocalStorageFactory(
            PreferencesModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        // Assertions are checked only when enabled, so they do not stop null providers in every
        // run.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public LocalStorage get() {
        // Context is fetched before SharedPreferences by left-to-right argument order, and a null
        // LocalStorage throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideLocalStorage(contextProvider.get(), sharedPreferencesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocalStorage> create(
            PreferencesModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new LocalStorageFactory(module, contextProvider, sharedPreferencesProvider);
    }
}
