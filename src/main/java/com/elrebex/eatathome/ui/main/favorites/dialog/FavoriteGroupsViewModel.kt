/*
 * Holds the favorite groups shown in a picker, and which one is checked, in the groups LiveData.
 * Rows come from two paths: loadGroups reads the groups once and checks the first, while the init
 * subscription rebuilds the rows on each groupsSubject emission. selectGroup and
 * addToSelectedGroup read the checked row from groups.value, so groups needs a value before either
 * is called.
 */
package com.elrebex.eatathome.ui.main.favorites.dialog

import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.FavoritesModel
import com.elrebex.eatathome.model.FavoritesSubjects
import com.elrebex.eatathome.ui.common.BaseViewModel
import com.elrebex.eatathome.ui.main.favorites.ItemChooseFavoriteGroupWrapper
import io.reactivex.rxkotlin.addTo
import space.jalrinex.kex.lifecycle.liveData

class FavoriteGroupsViewModel: BaseViewModel() {

    private val favoritesSubjects: FavoritesSubjects by lazy { AppDependencies().favoritesSubjects }
    private val favModel: FavoritesModel by lazy { AppDependencies().favoriteModel }

    val groups = liveData<List<ItemChooseFavoriteGroupWrapper>>()

    init {
        // Keeps the current selection; without one the first group is checked
        favoritesSubjects.groupsSubject
            .map {
                it.mapIndexed { i, group ->
                    val checked = if (getSelectedId() != null) getSelectedId() == group.id else i == 0
                    ItemChooseFavoriteGroupWrapper.fromGroup(group, checked)
                }
            }
            .subscribe { groups.postValue(it) }
            .addTo(disposables)
    }

    fun loadGroups() {
        val list = favModel.getFavoriteGroups().mapIndexed { index, item ->
            ItemChooseFavoriteGroupWrapper.fromGroup(item, index == 0)
        }

        groups.postValue(list)
    }

    fun addToSelectedGroup(recipeId: Int) {
        // Throws when no group is checked.
        favModel.addRecipeToGroup(recipeId, getSelectedId()!!)
    }

    fun selectGroup(id: String) {
        // Rows are copied with checked set only where groupId matches, so an unknown id leaves no
        // row checked.
        val list = groups.value!!.map { it.copy(checked = it.groupId == id) }
        groups.postValue(list)
    }

    private fun getSelectedId(): String? {
        val list = groups.value!!
        return list.find(ItemChooseFavoriteGroupWrapper::checked)?.groupId
    }
}
