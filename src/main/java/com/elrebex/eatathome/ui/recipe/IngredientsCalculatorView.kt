/*
 * A layout widget that lets the user rescale a recipe's ingredient list by servings count, tick
 * ingredients off, and build a plain-text share message. setRecipe must run before any other
 * method, because it fills the lateinit name, adapter and list that servings changes and sharing
 * rely on. Each servings change rescales every shared IngredientWrapper in place and then redraws
 * the list. shareRecipe reads those same objects, so the message shows the current amounts.
 */
package com.elrebex.eatathome.ui.recipe

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.IngredientsCalculatorBinding
import com.elrebex.eatathome.databinding.ItemIngredientCheckBinding
import space.jalrinex.kex.databinding.inflate

class IngredientsCalculatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = inflate<IngredientsCalculatorBinding>(R.layout.view_ingredients_calculator)

    var onShareIngredients: ((String) -> Unit)? = null

    private var servingsCount: Int = 0
    private lateinit var recipeName: String
    private lateinit var adapter: LastAdapter
    private lateinit var ingredients: List<IngredientWrapper>

    init {
        binding.apply {
            // Exposes this view to the layout binding as its calculator variable.
            setCalculator(this@IngredientsCalculatorView)
        }
    }

    fun setRecipe(recipeName: String, ingredientsData: IngredientsCalcWrapper) {
        this.recipeName = recipeName
        this.servingsCount = ingredientsData.currentServings
        showServings(ingredientsData.currentServings)
        setMinusState(ingredientsData.currentServings > 1)
        val itemType = Type<ItemIngredientCheckBinding>(R.layout.item_ingredient_check, null)
        // On each bind, checkbox changes are written back to the bound IngredientWrapper, so a
        // tick stays on the data object through rescaling.
        itemType.onBind { holder ->
            holder.itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, checked ->
                holder.binding.viewModel!!.isChecked = checked
            }
        }
        // The adapter holds the same list that is stored in ingredients, so in-place amount
        // updates appear after notifyDataSetChanged.
        adapter = LastAdapter(ingredientsData.ingredients, 2).map(IngredientWrapper::class.java, itemType)
                .into(binding.ingredients)
        ingredients = ingredientsData.ingredients
    }

    fun increaseServings() {
        servingsCount++
        refreshState()
    }

    fun decreaseServings() {
        // The count is not bounded here, but refreshState disables the minus button once the count
        // reaches 1.
        servingsCount--
        refreshState()
    }

    private fun refreshState() {
        // At one serving the minus button turns off.
        setMinusState(servingsCount > 1)
        showServings(servingsCount)
        ingredients.forEach { ingredient -> ingredient.updateAmount(servingsCount) }
        adapter.notifyDataSetChanged()
    }

    fun shareRecipe() {
        val message = with(StringBuilder()) {
            append(recipeName)
            append("\n")
            append(context.getString(R.string.share_recipe_servings_count, servingsCount))
            append("\n")
            ingredients.forEach {
                append(it.title)
                append(": ")
                append(it.amountText)
                append("\n")
            }
            append("\n")
            append(context.getString(R.string.share_market_link))
            append("\n")
        }
        // Nothing is sent when no listener is set.
        onShareIngredients?.invoke(message.toString())
    }

    private fun showServings(servingsCount: Int) {
        binding.servingsCount.text = servingsCount.toString()
    }

    private fun setMinusState(canDecrease: Boolean) {
        binding.minusButton.isEnabled = canDecrease
    }
}
