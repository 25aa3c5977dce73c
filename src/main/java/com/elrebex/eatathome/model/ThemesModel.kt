/*
 * Passes theme loads and per-theme recipe loads straight to a ThemesRepo, which is created from
 * AppDependencies on first use.
 */
package com.elrebex.eatathome.model

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.repository.ThemesRepo
import com.elrebex.eatathome.data.sources.network.entities.RecipeEntity
import com.elrebex.eatathome.data.sources.network.entities.ThemeEntity
import io.reactivex.Single

class ThemesModel {

  private val themesRepo: ThemesRepo by lazy { AppDependencies().themesRepo }

  fun loadThemes(): Single<List<ThemeEntity>> =
    themesRepo.loadThemes()

  fun loadRecipesForTheme(themeId: Int): Single<List<RecipeEntity>> =
    themesRepo.loadRecipesForTheme(themeId)
}
