/*
 * Shows a dialog that lets the user pick a favorite group and add a recipe to it. newInstance
 * stores the recipe id, name and paid flag in the fragment arguments, and lazy properties read
 * them back. The view model loads the groups, and each emitted list is diffed into the adapter.
 * Tapping a row asks the view model to select that group. submit logs the analytics event, adds
 * the recipe to the selected group and closes the dialog.
 */
package com.elrebex.eatathome.ui.main.favorites.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.databinding.FavoriteDialogBaseBinding
import com.elrebex.eatathome.databinding.FavoriteItemBinding
import com.elrebex.eatathome.ui.main.favorites.ItemChooseFavoriteGroupWrapper
import com.elrebex.eatathome.util.analytics.Analytics
import com.elrebex.eatathome.core.diff.createDiffCallback
import com.elrebex.eatathome.utils.extensions.inflate
import com.elrebex.eatathome.utils.extensions.setVisible
import com.elrebex.eatathome.utils.extensions.show
import space.jalrinex.kex.lifecycle.observe
import space.jalrinex.kex.lifecycle.viewModel

class FavoriteDialogPresenter : DialogFragment() {

    private val vm by viewModel(FavoriteGroupsViewModel::class)

    /**
     * Read lazily from the arguments set by newInstance; it throws if the arguments or the key are
     * missing.
     */
    private val recipeId: Int by lazy {
        arguments!!.get(RECIPE_ID_EXTRA) as Int
    }
    private val recipeName: String by lazy {
        arguments!!.get(RECIPE_NAME_EXTRA) as String
    }
    private val isRecipePaid: Boolean by lazy {
        arguments!!.get(RECIPE_IS_PAID_EXTRA) as Boolean
    }
    // Same item when the group ids match, same content when the checked state matches
    private val groups = createDiffCallback<ItemChooseFavoriteGroupWrapper>(
        { first, second -> first.groupId == second.groupId },
        { first, second -> first.checked == second.checked })
    private val analytics: Analytics by lazy {
        AppDependencies().analytics
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding: FavoriteDialogBaseBinding = inflate(R.layout.dialog_favorite_groups, null)
        binding.setPresenter(this)
        // With no item animator, each checked-state change from a diff is applied without a change
        // animation.
        binding.groupsList.itemAnimator = null
        // groups serves as both the adapter's item list and its diff callback, so applying a diff
        // also updates what the list shows.
        LastAdapter(groups, 2)
            .map(ItemChooseFavoriteGroupWrapper::class.java,
                Type<FavoriteItemBinding>(R.layout.item_choose_favorite_group, null).apply {
                    onClick {
                        vm.selectGroup(it.binding.viewModel!!.groupId)
                    }
                }).into(binding.groupsList)
        // For an empty list, the list is hidden and OK is disabled. A non-empty list is compared
        // with the current items, and only the changed rows are updated.
        vm.groups.observe(this) {
            binding.groupsList.setVisible(it.isNotEmpty())
            binding.okButton.isEnabled = it.isNotEmpty()
            groups.applyDiff(it, groups.computeDiff(it))
        }
        // Called after the observer is registered, so the first loaded list reaches the adapter.
        vm.loadGroups()
        val alertDialog = AlertDialog.Builder(context!!)
            .setView(binding.root)
            .create()
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_white_6dp)
        return alertDialog
    }

    fun openAddGroup() {
        // Shown through the child fragment manager, so the add-group dialog is nested under this
        // one.
        AddFavoriteGroupDialog.newInstance().show(childFragmentManager)
    }

    fun cancel() {
        dismiss()
    }

    fun submit() {
        // The event is logged before the recipe is added, and then the dialog is closed.
        analytics.logFavoriteAdded(this.recipeId, this.recipeName, this.isRecipePaid)
        vm.addToSelectedGroup(this.recipeId)
        dismiss()
    }


    companion object {
        private const val RECIPE_ID_EXTRA = "recipeIdExtra"
        private const val RECIPE_NAME_EXTRA = "recipeNameExtra"
        private const val RECIPE_IS_PAID_EXTRA = "recipeIsPaisExtra"

        /**
         * This factory fills the arguments that the lazy properties read.
         */
        fun newInstance(recipeId: Int, recipeName: String, isRecipePaid: Boolean): FavoriteDialogPresenter {
            val dialog = FavoriteDialogPresenter()
            val arguments = Bundle()
            arguments.putInt(RECIPE_ID_EXTRA, recipeId)
            arguments.putString(RECIPE_NAME_EXTRA, recipeName)
            arguments.putBoolean(RECIPE_IS_PAID_EXTRA, isRecipePaid)
            dialog.arguments = arguments
            return dialog
        }
    }
}
