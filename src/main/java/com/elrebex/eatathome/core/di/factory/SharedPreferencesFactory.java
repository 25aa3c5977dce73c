/*
 * Supplies SharedPreferences by passing a Context to PreferencesModule.providePreferences;
 * LocalStorageFactory takes a SharedPreferences through its provider, so this type is an input to
 * LocalStorage.
 */
package com.elrebex.eatathome.core.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final PreferencesModule module;
    private final Provider<Context> contextProvider;

    public SharedPreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
        // The asserts check only with assertions enabled; otherwise a null is stored unnoticed
        // until get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // Each call reads the Context provider first, then calls the module.
        return Preconditions.checkNotNull(
                module.providePreferences(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(
            PreferencesModule module, Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }
}
