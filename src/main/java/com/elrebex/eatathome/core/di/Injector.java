package com.elrebex.eatathome.core.di;

/**
 * Fills an AppDependencies with the application's singletons.
 */
public interface Injector {
  /**
   * Implementations assign every field; AppDependencies calls this from its constructor.
   */
  void inject(AppDependencies appDependencies);
}
