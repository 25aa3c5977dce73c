/*
 * Shows the recipes of one favorite group and sends each tap to deletion, purchase or the recipe
 * screen. The group id and title arrive in the arguments set by newInstance. The id feeds
 * vm.loadFavorites and the delete dialog, and the title becomes the action bar title. The
 * recipeItems the view model emits are diffed against the shown rows and applied to the
 * LastAdapter, which is attached before observation starts.
 */
package com.elrebex.eatathome.ui.main.favorites

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.diff.createDiffCallback
import com.elrebex.eatathome.databinding.ItemRecipeBinding
import com.elrebex.eatathome.databinding.ToolbarListBaseBinding
import com.elrebex.eatathome.ui.common.BaseBillingActivity
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDeleteConfirmationDialog
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDeleteConfirmationDialog.Companion.ConfirmationType.DeleteRecipe
import com.elrebex.eatathome.ui.recipe.RecipeFragment
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper
import space.jalrinex.kex.lifecycle.viewModel
import space.jalrinex.kex.ui.setStatusBarColor

class FavoriteGroupFragment : BaseFragment<ToolbarListBaseBinding>() {

    companion object Factory {
        /**
         * This is the only place the arguments get filled, so a fragment created any other way has
         * no GROUP_ID and the later groupId!! calls throw.
         */
        fun newInstance(id: String, title: String): FavoriteGroupFragment {
            val frag = FavoriteGroupFragment()
            frag.arguments = Bundle().apply {
                putString("GROUP_ID", id)
                putString("TITLE", title)
            }
            return frag
        }
    }

    override val layoutId: Int get() = R.layout.fragment_favorite_group
    private val vm: FavoriteGroupViewModel by viewModel(FavoriteGroupViewModel::class)

    /**
     * These are read lazily on first use, so the arguments must already be set, and a missing or
     * non-string value gives null.
     */
    private val groupId by lazy { arguments?.get("GROUP_ID") as? String }
    private val title by lazy { arguments?.get("TITLE") as? String }

    /**
     * Rows are the same item when ids match; a row is redrawn when any of its fields changes, such
     * as the lock after a purchase.
     */
    private val differ = createDiffCallback<RecipeCardWrapper>(
        { old, new -> old.recipeId == new.recipeId },
        { old, new -> old == new }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        activity?.let { it.setStatusBarColor(R.color.colorPrimaryDark17) }

        setupRecyclerView()

        // The diff is computed against the rows currently shown before the new list is applied, so
        // only changed rows are redrawn.
        observeSafely(vm.recipeItems) { newList ->
            differ.applyDiff(newList, differ.computeDiff(newList))
        }

        vm.loadFavorites(groupId!!)
    }


    override fun initViews() {
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = title
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow that initViews enables arrives as android.R.id.home and goes back here,
            // so it never reaches the superclass.
            android.R.id.home -> {
                navigation.back()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupRecyclerView() {
        // 2 is the binding variable id that receives the list item
        LastAdapter(differ, 2)
            .map<RecipeCardWrapper, ItemRecipeBinding>(R.layout.item_recipe) {
                onBind { holder ->
                    holder.binding.favoriteIcon.setOnClickListener {
                        val recipe = holder.binding.viewModel!!
                        analytics.logEvent("favorites_recipe_like", recipe.recipeId, recipe.title, mapOf("is_like" to !recipe.isInFavorites))
                        FavoriteDeleteConfirmationDialog.newInstance(DeleteRecipe(recipe.recipeId, groupId!!)).show(childFragmentManager, "fav_recipe_delete")
                    }
                }
                onClick { holder ->
                    val recipe = holder.binding.viewModel!!
                    // A locked recipe starts a purchase only when the host activity is a
                    // BaseBillingActivity. Otherwise the tap just logs.
                    if (recipe.isLocked) {
                        analytics.logEvent("buy_recipe_click", recipe.recipeId, recipe.title)
                        (activity as? BaseBillingActivity<*>)?.purchase()
                    } else {
                        analytics.logEvent("favorites_recipe_click", recipe.recipeId, recipe.title)
                        navigation.move(RecipeFragment.newInstance(recipe.recipeId))
                    }
                }
            }
            .into(binding.list)
    }

}
