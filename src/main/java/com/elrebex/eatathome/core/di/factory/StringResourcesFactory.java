/*
 * Supplies StringResources by passing a Context to AppModule.provideResources and rejecting a null
 * result; the Context provider is read on every get() and nothing is cached.
 */
package com.elrebex.eatathome.core.di.factory;

import android.content.Context;

import com.elrebex.eatathome.common.resources.StringResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StringResourcesFactory implements Factory<StringResources> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public StringResourcesFactory(AppModule module, Provider<Context> contextProvider) {
        // Asserts apply only with assertions enabled, so a null module is otherwise kept and fails
        // in get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public StringResources get() {
        // A null from provideResources throws NullPointerException with the message as its text.
        return Preconditions.checkNotNull(
                module.provideResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StringResources> create(AppModule module, Provider<Context> contextProvider) {
        return new StringResourcesFactory(module, contextProvider);
    }
}
