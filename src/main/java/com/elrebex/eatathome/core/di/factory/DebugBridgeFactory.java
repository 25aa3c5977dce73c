/*
 * Supplies DebugBridge by passing a Context to DebugBridgeModule.provideDebugBridge; DebugBridge
 * is the input that OkHttpClientFactory reads through its provider.
 */
package com.elrebex.eatathome.core.di.factory;

import android.content.Context;

import com.elrebex.eatathome.core.DebugBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DebugBridgeFactory implements Factory<DebugBridge> {
    private final DebugBridgeModule module;
    private final Provider<Context> contextProvider;

    public DebugBridgeFactory(DebugBridgeModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DebugBridge get() {
        // The Context is fetched on every call before the module runs, and a null DebugBridge
        // throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDebugBridge(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DebugBridge> create(DebugBridgeModule module, Provider<Context> contextProvider) {
        return new DebugBridgeFactory(module, contextProvider);
    }
}
