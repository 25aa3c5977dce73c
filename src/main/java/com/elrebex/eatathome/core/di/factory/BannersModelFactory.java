/*
 * Supplies BannersModel from ModelModule.provideBannersModel, which takes no dependencies; every
 * get() calls the module again and a null result throws NullPointerException.
 */
package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.model.BannersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannersModelFactory implements Factory<BannersModel> {
    private final ModelModule module;

    public BannersModelFactory(ModelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BannersModel get() {
        // checkNotNull hands back the module's value unchanged when it is non-null.
        return Preconditions.checkNotNull(
                module.provideBannersModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BannersModel> create(ModelModule module) {
        return new BannersModelFactory(module);
    }
}
