/*
 * Supplies the checkout library's Billing object by handing a Context to AppModule.provideBilling
 * and rejecting a null result.
 */
package com.elrebex.eatathome.core.di.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies org.solovyev.android.checkout.Billing through AppModule.provideBilling. The factory holds no instance, so every
 * get() calls the module anew.
 */
public final class BillingFactory implements Factory<org.solovyev.android.checkout.Billing> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public BillingFactory(AppModule module, Provider<Context> contextProvider) {
        // Assertions guard the constructor only when enabled; with them off, a null module or
        // provider is accepted here.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public org.solovyev.android.checkout.Billing get() {
        // The Context provider is read first on each call, so a ContextFactory in that slot runs
        // AppModule.getContext before provideBilling.
        return Preconditions.checkNotNull(
                module.provideBilling(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<org.solovyev.android.checkout.Billing> create(AppModule module, Provider<Context> contextProvider) {
        return new BillingFactory(module, contextProvider);
    }
}
