/*
 * Supplies OkHttpClient by passing a DebugBridge to NetworkModule.provideHttpClient and rejecting
 * a null result. In the types these factories exchange it sits between DebugBridgeFactory and
 * ApiFactory: DebugBridge in, OkHttpClient out.
 */
package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.core.DebugBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<DebugBridge> debugBridgeProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<DebugBridge> debugBridgeProvider) {
        assert module != null;
        this.module = module;
        assert debugBridgeProvider != null;
        this.debugBridgeProvider = debugBridgeProvider;
    }

    @Override
    public OkHttpClient get() {
        // No client is kept here; every get() asks the DebugBridge provider and the module again.
        return Preconditions.checkNotNull(
                module.provideHttpClient(debugBridgeProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetworkModule module, Provider<DebugBridge> debugBridgeProvider) {
        return new OkHttpClientFactory(module, debugBridgeProvider);
    }
}
