/*
 * Robolectric tests of FiltersActivity against TestServer. They cover the filter list, a range bar
 * that sets the cooking time, and the checkable lists for cuisines and ingredients. They also
 * cover clear and apply, and compare what is shown with filterModel from AppDependencies. screen
 * is looked up again on every read as the fragment in the activity's root container. After open()
 * it is therefore the CheckableFilterFragment, and after apply it is the list fragment again.
 */
package com.elrebex.eatathome.ui.filter

import android.support.design.widget.FloatingActionButton
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.elrebex.eatathome.TestServer
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.sources.network.entities.CuisineEntity
import com.elrebex.eatathome.model.filter.IngredientFilterCategory.IncludeFilter
import com.elrebex.eatathome.model.filter.OptionRangeFilterCategory.CookingTimeFilter
import com.elrebex.eatathome.model.filter.SelectableFilterCategory.CuisinesFilter
import com.elrebex.eatathome.ui.common.descendants
import com.elrebex.eatathome.ui.common.idle
import com.elrebex.eatathome.view.CustomRangeBar
import com.elrebex.eatathome.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FiltersActivityTest {
    /**
     * The init block comes before the property initializers, so TestServer.start() runs before
     * filterModel is fetched and before the lazy activity can be built.
     */
    init {
        TestServer.start()
    }

    private val filters = AppDependencies().filterModel
    private val activity by lazy { Robolectric.buildActivity(FiltersActivity::class.java).setup().get().also { idle() } }
    /**
     * A getter, not a stored value, so each read finds whichever fragment sits in the root
     * container at that moment.
     */
    private val screen get() = activity.supportFragmentManager.findFragmentById(activity.binding.root.id)!!
    /**
     * Texts of every TextView in the current fragment's view, in layout order, as read through
     * descendants().
     */
    private val texts get() = screen.view!!.descendants<TextView>().map { it.text.toString() }

    /**
     * Clicks the first row of the FiltersFragment list that has a TextView with exactly this
     * title. Only rows that exist as child views are searched. The cast fails if another fragment
     * is on top. idle() then runs the resulting fragment transaction.
     */
    private fun open(title: String) {
        (screen as FiltersFragment).binding.list.let { list -> (0 until list.childCount).map(list::getChildAt) }
            .first { row -> row.descendants<TextView>().any { it.text == title } }.performClick()
        idle()
    }

    /**
     * Precondition: screen is the CheckableFilterFragment that open() brought up. The check is
     * handed to waitFor because the box may appear only once data arrives. single() then fails on
     * no match or on duplicates. After the apply click, idle() lets the screen return.
     */
    private fun checkAndApply(title: String) {
        val checkable = screen as CheckableFilterFragment
        waitFor { checkable.binding.filterList.descendants<CheckBox>().any { it.text == title } }
        checkable.binding.filterList.descendants<CheckBox>().single { it.text == title }.performClick()
        checkable.binding.applyButton.performClick()
        idle()
    }

    @Test
    fun listShowsEachFilterKindAndTheCookingTimeIsSetFromItsBar() {
        val shown = texts
        assertTrue(filters.filters.all { it.title in shown })
        // The only range bar is set to 1..3, and the model must report exactly that pair. No
        // idle() is run in between.
        screen.view!!.descendants<CustomRangeBar>().single().setRange(1, 3)
        assertEquals(1 to 3, filters.getFilterRange(CookingTimeFilter()))
    }

    @Test
    fun aCuisineCheckedInTheServersListIsAppliedAndShownAsChosen() {
        open(CuisinesFilter().title)
        // The cuisine is found by its exact text among the boxes built from the server's list.
        checkAndApply("Русская")
        assertEquals(listOf("Русская"), filters.getSelectedItems(CuisinesFilter())!!.map { it.title })
        // After applying, the top fragment must be the list screen again, showing the chosen
        // cuisine among its texts.
        assertTrue(screen is FiltersFragment && "Русская" in texts)
    }

    @Test
    fun ingredientsToIncludeAreFoundByTypingAQuery() {
        open(IncludeFilter().title)
        (screen as CheckableFilterFragment).binding.searchView.binding.recipeNameInput.run {
            // Only a partial query is typed, and it is submitted through the search IME action.
            // The matching ingredient must then appear as a box for checkAndApply.
            setText("морк")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        checkAndApply("Морковь")
        assertEquals(listOf("Морковь"), filters.getSelectedItems(IncludeFilter())!!.map { it.title })
    }

    @Test
    fun clearEmptiesTheFiltersAndApplyClosesTheScreen() {
        // The filter is added to the model before texts first builds the lazy activity, so the
        // list is expected to show it from the start.
        filters.addFilter(CuisinesFilter().apply { selected = setOf(CuisineEntity(1, "Русская", emptyList())) })
        assertTrue("Русская" in texts)
        // The list screen must hold exactly one Button, the one clicked to clear. idle() lets the
        // list redraw before the texts are read.
        screen.view!!.descendants<Button>().single().performClick()
        idle()
        assertTrue(filters.selectedFilters.isEmpty() && "Русская" !in texts)
        // The single floating button is expected to finish the activity straight away, since
        // isFinishing is checked without idle().
        screen.view!!.descendants<FloatingActionButton>().single().performClick()
        assertTrue(activity.isFinishing)
    }
}
