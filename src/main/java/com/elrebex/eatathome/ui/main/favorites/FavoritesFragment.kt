/*
 * Lists the user's favorite groups and opens a group's recipes on tap. Groups can be added,
 * renamed or deleted. vm.favoriteGroups feeds the differ that updates the LastAdapter rows, and
 * vm.state shows messages as toasts. Add and rename share AddFavoriteGroupDialog, with rename
 * passing the group's id and title, while delete goes through FavoriteDeleteConfirmationDialog,
 * and every dialog is shown on the child fragment manager.
 */
package com.elrebex.eatathome.ui.main.favorites

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import com.github.nitrico.lastadapter.LastAdapter
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.diff.createDiffCallback
import com.elrebex.eatathome.databinding.FavoriteCardBinding
import com.elrebex.eatathome.databinding.FavoritesBaseBinding
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.ui.common.MessageState
import com.elrebex.eatathome.ui.main.favorites.dialog.AddFavoriteGroupDialog
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDeleteConfirmationDialog
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDeleteConfirmationDialog.Companion.ConfirmationType.DeleteGroup
import com.elrebex.eatathome.utils.extensions.show
import space.jalrinex.kex.lifecycle.viewModel
import space.jalrinex.kex.ui.setStatusBarColor
import space.jalrinex.kex.ui.toast

class FavoritesFragment : BaseFragment<FavoritesBaseBinding>() {

    companion object Factory {
        fun newInstance() = FavoritesFragment()
    }

    override val layoutId: Int get() = R.layout.fragment_favorites
    private val vm: FavoritesViewModel by viewModel(FavoritesViewModel::class)

    /**
     * A row counts as changed only when its recipe count or title differs, so changes to other
     * fields of ItemFavoriteGroupWrapper do not redraw it.
     */
    private val differ = createDiffCallback<ItemFavoriteGroupWrapper>(
        { old, new -> old.id == new.id },
        { old, new -> old.recipesCount == new.recipesCount && old.title == new.title }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { it.setStatusBarColor(R.color.colorPrimaryDark17) }
        // This hands the fragment to the layout's presenter variable, so layout expressions can
        // call public methods such as addGroup.
        binding.setPresenter(this)
        // 2 is the binding variable id that receives the list item
        LastAdapter(differ, 2)
            .map<ItemFavoriteGroupWrapper, FavoriteCardBinding>(R.layout.item_favorite_group) {
                // The menu listener is set again on every bind, so a recycled row's button acts on
                // the group now bound to it.
                onBind {
                    showGroupMenu(it.binding.moreButton, it.binding.viewModel!!)
                }
                onClick {
                    it.binding.viewModel!!.let {
                        analytics.logEvent("favorites_group_click", mapOf("name" to it.title))
                        navigation.move(FavoriteGroupFragment.newInstance(it.id, it.title))
                    }
                }
            }
            .into(binding.list)

        observeSafely(vm.state) {
            // Only MessageState is handled, and any other state falls through the when and is
            // ignored.
            when (it) {
                is MessageState -> {
                    context?.toast(it.message)
                }
            }
        }

        observeSafely(vm.favoriteGroups) { newList ->
            differ.applyDiff(newList, differ.computeDiff(newList))
        }

        vm.loadFavGroups()
    }

    override fun initViews() {
        actionBar?.title = null
    }


    fun addGroup() {
        analytics.logEvent("favorites_add_group")
        AddFavoriteGroupDialog.newInstance().show(childFragmentManager)
    }


    private fun showGroupMenu(view: View, group: ItemFavoriteGroupWrapper) {
        // The popup is built on each click, so nothing is inflated for rows whose menu is never
        // opened.
        view.setOnClickListener {
            val popup = PopupMenu(context, view)
            popup.menuInflater.inflate(R.menu.fav_group_menu, popup.menu)
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.rename -> {
                        AddFavoriteGroupDialog.newInstance(group.id, group.title).show(childFragmentManager)
                    }
                    R.id.delete -> {
                        FavoriteDeleteConfirmationDialog.newInstance(
                            DeleteGroup(group.id)
                        ).show(childFragmentManager)
                    }
                }
                // Returning true marks every menu click as handled, including ids other than
                // rename and delete.
                true
            }
            popup.show()
        }
    }
}
