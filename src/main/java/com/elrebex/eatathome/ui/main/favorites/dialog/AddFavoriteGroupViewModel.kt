/*
 * Handles the dialog that creates or renames a favorite group. Each action passes the title to
 * FavoritesModel and then posts a DismissEvent to state.
 */
package com.elrebex.eatathome.ui.main.favorites.dialog

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.FavoritesModel
import com.elrebex.eatathome.ui.common.BaseViewModel
import com.elrebex.eatathome.ui.common.EmptyState

class AddFavoriteGroupViewModel: BaseViewModel() {

    private val favModel: FavoritesModel by lazy { AppDependencies().favoriteModel }

    /**
     * Renames the existing group with the given id.
     */
    fun renameGroup(id: String, title: String) {
        favModel.renameGroup(id, title)
        // The event is posted only after the model call returns, so an exception thrown there
        // skips the dismiss.
        state.postValue(DismissEvent())
    }

    fun createGroup(title: String) {
        favModel.createGroup(title)
        state.postValue(DismissEvent())
    }
    class DismissEvent: EmptyState()
}
