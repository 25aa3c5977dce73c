/*
 * Fetches themes, and the recipes of one theme, from the API.
 */
package com.elrebex.eatathome.data.repository

import com.elrebex.eatathome.data.sources.network.api.Api
import com.elrebex.eatathome.data.sources.network.entities.RecipeEntity
import com.elrebex.eatathome.data.sources.network.entities.ThemeEntity
import com.elrebex.eatathome.utils.extensions.unwrapResponse
import io.reactivex.Single

class ThemesRepo(private val api: Api) {

    /**
     * Sorts ascending by position; sortedBy is stable, so themes with equal positions keep the
     * server's order.
     */
    fun loadThemes(): Single<List<ThemeEntity>> =
            api.getThemes().unwrapResponse().map { it.sortedBy { it.position } }


    fun loadRecipesForTheme(themeId: Int): Single<List<RecipeEntity>> =
            api.getRecipesForTheme(themeId).unwrapResponse()

}
