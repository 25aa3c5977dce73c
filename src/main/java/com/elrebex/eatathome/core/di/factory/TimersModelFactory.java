/*
 * Supplies TimersModel through ModelModule.provideTimersModel with no inputs; each get() calls the
 * module again, and a null return throws NullPointerException with the message below.
 */
package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.model.TimersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimersModelFactory implements Factory<TimersModel> {
    private final ModelModule module;

    public TimersModelFactory(ModelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TimersModel get() {
        return Preconditions.checkNotNull(
                module.provideTimersModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TimersModel> create(ModelModule module) {
        return new TimersModelFactory(module);
    }
}
