/*
 * Turns a favorite group into a row for a group picker, holding its id, title, a plural
 * recipe-count string and whether the row is checked.
 */
package com.elrebex.eatathome.ui.main.favorites

import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.local.entity.FavoriteGroup

data class ItemChooseFavoriteGroupWrapper(
        val groupId: String,
        val title: String,
        val recipesCount: String,
        val checked: Boolean
) {
    companion object {
        private val res by lazy {
            AppDependencies().resources
        }

        /**
         * The plural form of the recipes string is chosen by the number of recipe ids, so a group
         * with zero recipes also gets one.
         */
        fun fromGroup(data: FavoriteGroup, checked: Boolean) = ItemChooseFavoriteGroupWrapper(
                data.id,
                data.title,
                res.getQuantityString(R.plurals.recipes, data.recipeIds.size),
                checked
        )
    }
}
