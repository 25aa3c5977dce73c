package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.core.DebugBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds OkHttpClient from a DebugBridge. The DebugBridge is fetched from its provider on every
 * get(), so the module receives whatever that provider returns.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<DebugBridge> coreProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<DebugBridge> coreProvider) {
        // Enforced only when assertions are enabled. Otherwise a null fails at get().
        assert module != null;
        this.module = module;
        assert coreProvider != null;
        this.coreProvider = coreProvider;
    }

    @Override
    public OkHttpClient get() {
        // A null client throws NullPointerException rather than being passed to ApiFactory.
        return Preconditions.checkNotNull(
                module.provideHttpClient(coreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetworkModule module, Provider<DebugBridge> coreProvider) {
        return new OkHttpClientFactory(module, coreProvider);
    }
}
