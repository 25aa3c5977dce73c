/*
 * Creates the banners, themes and recipes repositories. Each is built over an Api from
 * NetworkModule.provideApi and nothing else, so all three share that client's base URL, timeouts
 * and headers.
 */
package com.elrebex.eatathome.core.di.factory;

import com.elrebex.eatathome.data.repository.BannersRepo;
import com.elrebex.eatathome.data.repository.RecipesRepo;
import com.elrebex.eatathome.data.repository.ThemesRepo;
import com.elrebex.eatathome.data.sources.network.api.Api;

/**
 * Provides the repositories over the recipes API.
 */
public final class RepositoryModule {

  public BannersRepo provideBannersRepo(Api api) {
    return new BannersRepo(api);
  }

  public ThemesRepo provideThemesRepo(Api api) {
    return new ThemesRepo(api);
  }

  public RecipesRepo provideRecipesRepo(Api api) {
    return new RecipesRepo(api);
  }
}
