/*
 * Supplies PurchaseStateHolder through ModelModule.provideInAppBillingModel, which takes no
 * inputs. Each get() calls the module again, and a null return throws NullPointerException with
 * the message below.
 */
package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.model.PurchaseStateHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseStateHolderFactory implements Factory<PurchaseStateHolder> {
    private final ModelModule module;

    public PurchaseStateHolderFactory(ModelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PurchaseStateHolder get() {
        return Preconditions.checkNotNull(
                module.provideInAppBillingModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PurchaseStateHolder> create(ModelModule module) {
        return new PurchaseStateHolderFactory(module);
    }
}
