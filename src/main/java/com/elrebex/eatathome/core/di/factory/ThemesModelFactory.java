/*
 * Supplies ThemesModel through ModelModule.provideThemesModel, which needs no inputs; every get()
 * calls the module again and a null result throws NullPointerException instead of being returned.
 */
package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.model.ThemesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemesModelFactory implements Factory<ThemesModel> {
    private final ModelModule module;

    public ThemesModelFactory(ModelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ThemesModel get() {
        return Preconditions.checkNotNull(
                module.provideThemesModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ThemesModel> create(ModelModule module) {
        return new ThemesModelFactory(module);
    }
}
