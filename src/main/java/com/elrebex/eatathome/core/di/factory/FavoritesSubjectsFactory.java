package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.model.FavoritesSubjects;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FavoritesSubjects via provideFavoritesSubjects. FavoritesModelFactory receives this type
 * through its own provider.
 */
public final class FavoritesSubjectsFactory implements Factory<FavoritesSubjects> {
    private final ModelModule module;

    public FavoritesSubjectsFactory(ModelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FavoritesSubjects get() {
        // A null from provideFavoritesSubjects throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideFavoritesSubjects(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FavoritesSubjects> create(ModelModule module) {
        return new FavoritesSubjectsFactory(module);
    }
}
