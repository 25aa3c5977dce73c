/*
 * Supplies RecipesModel from ModelModule.provideRecipesModel with no inputs; no instance is held,
 * so any sharing comes from the module or an outer provider, and a null return throws
 * NullPointerException.
 */
package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.model.RecipesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecipesModelFactory implements Factory<RecipesModel> {
    private final ModelModule module;

    public RecipesModelFactory(ModelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RecipesModel get() {
        return Preconditions.checkNotNull(
                module.provideRecipesModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecipesModel> create(ModelModule module) {
        return new RecipesModelFactory(module);
    }
}
