/*
 * Shows paged recipe cards in a RecyclerView, inflating each row with data binding and binding
 * either a RecipeCardWrapper or a null placeholder to it. The diff callback treats rows as the
 * same item when their recipeId matches, and as unchanged when their title matches. Both lambda
 * properties must be assigned before the first view holder is created, because onCreateViewHolder
 * passes them into every holder. A row's liked state is read from the favorite model's recipe ids
 * when the row is bound, and read again on each click of the like icon.
 */
package com.elrebex.eatathome.ui.main.search

import android.arch.paging.PagedListAdapter
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.databinding.ItemRecipeSearchBinding
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper

class RecipeSearchAdapter :
        PagedListAdapter<RecipeCardWrapper, RecipeSearchAdapter.RecipeViewHolder>(diffCallback) {

    private val favModel by lazy { AppDependencies().favoriteModel }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<RecipeCardWrapper>() {
            // A reload that keeps a recipeId moves or updates the existing row instead of
            // inserting a new one.
            override fun areItemsTheSame(old: RecipeCardWrapper, newItem: RecipeCardWrapper): Boolean = old.recipeId == newItem.recipeId

            // Only the title is compared, so two items with the same recipeId and title count as
            // having equal contents.
            override fun areContentsTheSame(old: RecipeCardWrapper, newItem: RecipeCardWrapper): Boolean = old.title == newItem.title
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException in
     * onCreateViewHolder.
     */
    lateinit var onItemClickListener: (RecipeCardWrapper) -> Unit
    lateinit var onLikeClicked: (RecipeCardWrapper, Boolean) -> Unit

    inner class RecipeViewHolder(val binding: ItemRecipeSearchBinding,
                                 val onClickListener: (RecipeCardWrapper) -> Unit,
                                 val onItemLiked: (RecipeCardWrapper, Boolean) -> Unit)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RecipeCardWrapper?) {
            binding.viewModel = item
            // A null placeholder only clears the view model; selection and listeners are set just
            // for loaded items.
            item?.let {
                binding.setSelected(favModel.getAllRecipeIds().contains(item.recipeId))
                binding.root.setOnClickListener { onClickListener(binding.viewModel!!) }
                binding.checkIcon.setOnClickListener {
                    // The favorite state is read again at click time instead of reusing the value
                    // from bind, so it reflects any changes made since the row was bound.
                    onItemLiked(binding.viewModel!!, favModel.getAllRecipeIds().contains(item.recipeId))
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<ItemRecipeSearchBinding>(inflater,
                R.layout.item_recipe_search,
                parent,
                false)

        return RecipeViewHolder(binding, onItemClickListener, onLikeClicked)
    }

    /**
     * getItem can return null for a position whose page is not loaded yet, and bind handles that
     * null as a placeholder.
     */
    override fun onBindViewHolder(holder: RecipeViewHolder, position: Int) = holder.bind(getItem(position))

    // 0 marks a placeholder whose item is not loaded yet
    override fun getItemViewType(position: Int): Int = if (position < itemCount && getItem(position) == null) 0 else 1

}
