/*
 * Inflates each app layout through DataBindingUtil and checks the exact binding class produced,
 * then sets one variable per layout and checks the visible texts that result. A layout-to-class
 * map drives the first pass; a list of layout, variable and expected texts drives the second, read
 * back by walking the view tree. A last test calls the generated mapper directly to see how it
 * treats a root with no tag or with another layout's tag.
 */
package com.elrebex.eatathome.databinding

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.elrebex.eatathome.DataBinderMapperImpl
import com.elrebex.eatathome.R
import com.elrebex.eatathome.data.sources.network.entities.CategoryEntity
import com.elrebex.eatathome.model.filter.SelectableFilterCategory
import com.elrebex.eatathome.model.filter.Timer
import com.elrebex.eatathome.ui.filter.ItemCheckableFilterWrapper
import com.elrebex.eatathome.ui.filter.ItemFilterBadgeWrapper
import com.elrebex.eatathome.ui.filter.ItemFilterTypePlainWrapper
import com.elrebex.eatathome.ui.main.favorites.ItemChooseFavoriteGroupWrapper
import com.elrebex.eatathome.ui.main.timers.TimerWrapper
import com.elrebex.eatathome.ui.recipe.CookingStepWrapper
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import space.jalrinex.kex.view.binding.ViewStubLoadingBinding

// Every layout inflates through DataBindingUtil into the binding the mappers name for it, and what a
// variable holds shows in its views after executePendingBindings.
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /**
     * The Robolectric application context, shared by every inflation and view here.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A FrameLayout parent with attachToParent false gives the root its layout params without
     * adding it; the result is typed ViewDataBinding, so checks rely on its runtime class.
     */
    private fun inflate(layout: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)

    /**
     * Keys are layout ids, values the binding class each must yield; some classes end in Impl and
     * some don't, so a renamed layout or binding must be changed here to match what the mapper
     * returns. The last entry is a binding from another package.
     */
    private val bindings = mapOf(
        R.layout.activity_about_julia to ActivityAboutJuliaBindingImpl::class, R.layout.activity_debug to DebugBinding::class,
        R.layout.activity_filters to FrameLayoutBinding::class, R.layout.activity_main to NavigationBinding::class,
        R.layout.activity_user_help to SettingsBinding::class, R.layout.dialog_add_favorite_group to FavoritesDialogBinding::class,
        R.layout.dialog_expired_timer to DialogExpiredTimerBindingImpl::class, R.layout.dialog_favorite_groups to FavoriteDialogBinding::class,
        R.layout.dialog_new_timer to TimerDialogBinding::class, R.layout.fragment_checkable_filter to SearchFilterBinding::class,
        R.layout.fragment_favorite_group to ToolbarListBinding::class, R.layout.fragment_favorites to FavoritesBinding::class,
        R.layout.fragment_filters to FilterTypesBinding::class, R.layout.fragment_information to ItemDetailBindingImpl::class,
        R.layout.fragment_recipe to RecipeBindingImpl::class, R.layout.fragment_recipes_feed to DataListBindingImpl::class,
        R.layout.fragment_search to SearchBindingImpl::class, R.layout.fragment_theme to RecipeHeaderBinding::class,
        R.layout.fragment_timers_list to TimersClickBinding::class, R.layout.item_banners to BannersBinding::class,
        R.layout.item_buy_products to ToggleBinding::class, R.layout.item_choose_favorite_group to FavoriteItemRowBinding::class,
        R.layout.item_delimiter to ItemDelimiterBindingImpl::class, R.layout.item_favorite_group to FavoriteCardRowBinding::class,
        R.layout.item_filter_badge to FilterItemRowBinding::class, R.layout.item_filter_checkable to ItemFilterCheckableBindingImpl::class,
        R.layout.item_filter_type_plain to FilterSummaryBindingImpl::class, R.layout.item_filter_type_range to RangeFilterBindingImpl::class,
        R.layout.item_ingredient_check to ItemIngredientCheckBindingImpl::class, R.layout.item_old_search to TextValueBindingImpl::class,
        R.layout.item_recipe to ItemRecipeBindingImpl::class, R.layout.item_recipe_search to ItemRecipeSearchBindingImpl::class,
        R.layout.item_recipe_step to RecipeDetailBinding::class, R.layout.item_sort_spinner to SpinnerItemBinding::class,
        R.layout.item_sort_spinner_dropdown to TextItemBinding::class, R.layout.item_theme to ItemThemeBindingImpl::class,
        R.layout.item_timer_2 to TimerItemBinding::class, R.layout.stub_search_recipes_empty to SearchHintBinding::class,
        R.layout.stub_timers_empty to HintBinding::class, R.layout.view_ingredients_calculator to IngredientsCalculatorBinding::class,
        R.layout.view_search to ViewSearchBindingImpl::class, R.layout.view_stub_loading to ViewStubLoadingBinding::class
    )

    /**
     * Collects the texts of visible TextViews only, depth first in child order; hidden groups are
     * not skipped, so a visible TextView inside a hidden parent still counts.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    /**
     * One card value serves both recipe-item layouts; the 30 passed here is what shows as "30
     * мин".
     */
    private val recipe = RecipeCardWrapper(1, "Борщ", "https://www.recipes.example/borsch.jpg", 30, false, false, false)

    // layout, variable id, value, and the texts its views show then
    private val shown = listOf(
        Triple(R.layout.dialog_expired_timer, 8 to "Плов", listOf("Плов")),
        Triple(R.layout.fragment_checkable_filter, 9 to "Кухни", listOf("Кухни")),
        Triple(R.layout.fragment_information, 10 to "Версия 3.0.7", listOf("Версия 3.0.7")),
        Triple(R.layout.item_old_search, 2 to "борщ", listOf("борщ")),
        Triple(R.layout.item_sort_spinner, 9 to "По популярности", listOf("По популярности")),
        Triple(R.layout.item_sort_spinner_dropdown, 9 to "По популярности", listOf("По популярности")),
        Triple(R.layout.stub_search_recipes_empty, 4 to "суп", listOf("По запросу «суп» ничего не найдено")),
        Triple(R.layout.item_filter_badge, 2 to ItemFilterBadgeWrapper(SelectableFilterCategory.HolidaysFilter(), "Пасха"), listOf("Пасха")),
        Triple(R.layout.item_filter_type_plain, 2 to ItemFilterTypePlainWrapper(SelectableFilterCategory.HolidaysFilter(), "Не выбрано"),
            listOf("Праздники", "Не выбрано")),
        Triple(R.layout.item_filter_checkable, 2 to ItemCheckableFilterWrapper(CategoryEntity(1, "Супы"), true), listOf("Супы")),
        Triple(R.layout.item_choose_favorite_group, 2 to ItemChooseFavoriteGroupWrapper("g", "Супы", "2 рецепта", true),
            listOf("Супы", "2 рецепта")),
        Triple(R.layout.item_timer_2, 2 to TimerWrapper.create(Timer(1, "Плов", 90 * 60_000L, System.currentTimeMillis())),
            listOf("Плов", "1:30")),
        Triple(R.layout.item_recipe_step, 2 to CookingStepWrapper(0, "Нарезать лук", null, false, emptyList()), listOf("1", "Нарезать лук")),
        Triple(R.layout.item_recipe, 2 to recipe, listOf("Борщ", "30 мин")),
        Triple(R.layout.item_recipe_search, 2 to recipe, listOf("Борщ", "30 мин"))
    )

    /**
     * Both passes use the same inflate helper; a failing case in the second names its expected and
     * actual texts through the assertion message.
     */
    @Test
    fun everyLayoutBindsAndShowsItsVariables() {
        // Compares exact runtime classes, so any other class for the same layout fails.
        bindings.forEach { (layout, type) -> assertEquals(type.java, inflate(layout).javaClass) }
        // These three layouts are not in the map; they are only inflated with a plain
        // LayoutInflater, so an inflation error is all that is checked.
        LayoutInflater.from(context).inflate(R.layout.view_banners, FrameLayout(context), true)
        LayoutInflater.from(context).inflate(R.layout.item_banner, FrameLayout(context), false)
        LayoutInflater.from(context).inflate(R.layout.view_badge, FrameLayout(context), true)

        // Each case must have its variable id accepted, then after executePendingBindings every
        // expected text must be among the visible ones; extra texts are allowed. For item_timer_2,
        // a 90 * 60_000 ms timer started now shows "1:30"; for item_recipe_step, index 0 shows
        // "1".
        shown.forEach { (layout, variable, expected) ->
            val binding = inflate(layout)
            assertTrue(binding.setVariable(variable.first, variable.second))
            binding.executePendingBindings()
            assertTrue("$expected in ${texts(binding.root)}", texts(binding.root).containsAll(expected))
        }
        // The checked state is not a text, so it is read from the CheckBox root.
        val checkable = inflate(R.layout.item_filter_checkable)
        checkable.setVariable(2, ItemCheckableFilterWrapper(CategoryEntity(1, "Супы"), true))
        checkable.executePendingBindings()
        assertTrue((checkable.root as CheckBox).isChecked)
        // Given true, item_buy_products hides its root.
        val buy = inflate(R.layout.item_buy_products)
        buy.setVariable(2, true)
        buy.executePendingBindings()
        assertEquals(View.GONE, buy.root.visibility)
    }

    /**
     * getDataBinder chooses by the root's tag, not by the layout id alone.
     */
    @Test
    fun rootTagDecidesTheBinding() {
        val mapper = DataBinderMapperImpl()
        // A view with no tag fails with a RuntimeException whose fixed message the test pins.
        val untagged = assertThrows(RuntimeException::class.java) {
            mapper.getDataBinder(null, TextView(context), R.layout.item_old_search)
        }
        assertEquals("view must have a tag", untagged.message)
        // A tag naming a different layout than the id asked for is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, TextView(context).apply { tag = "layout/item_theme_0" }, R.layout.item_old_search)
        }
    }
}
