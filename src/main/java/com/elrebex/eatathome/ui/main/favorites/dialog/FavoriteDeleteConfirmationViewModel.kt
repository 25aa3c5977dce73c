/*
 * Passes delete confirmations on to FavoritesModel, either removing one recipe from a group or
 * deleting a whole group. Unlike the add dialog, it posts no state afterwards.
 */
package com.elrebex.eatathome.ui.main.favorites.dialog

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.FavoritesModel
import com.elrebex.eatathome.ui.common.BaseViewModel

class FavoriteDeleteConfirmationViewModel: BaseViewModel() {

    private val favoriteModel: FavoritesModel by lazy { AppDependencies().favoriteModel }

    /**
     * groupId is nullable here and is passed on to the model unchanged.
     */
    fun deleteRecipe(recipeId: Int, groupId: String?) {
        favoriteModel.removeRecipeFromGroup(recipeId, groupId)
    }

    /**
     * Removes the whole group by id.
     */
    fun deleteGroup(id: String) {
        favoriteModel.deleteGroup(id)
    }
}
