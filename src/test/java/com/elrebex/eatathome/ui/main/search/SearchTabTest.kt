/*
 * Builds MainActivity against TestServer, opens the third bottom navigation item and drives the
 * SearchFragment found in the container. searchFor types a phrase and submits it through the
 * search IME action. titles, rows and badges read the result list and the badge strip as they are
 * laid out at that moment. expect hands a condition to waitFor and then asserts it, so a test
 * fails if results never come. Billing, favourites and filters are changed through an
 * AppDependencies instance, and the tab must reflect each change.
 */
package com.elrebex.eatathome.ui.main.search

import android.app.Activity
import android.os.Looper
import android.support.design.internal.BottomNavigationItemView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.elrebex.eatathome.R
import com.elrebex.eatathome.TestServer
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.data.sources.network.entities.CuisineEntity
import com.elrebex.eatathome.model.PurchaseStateHolder.PurchaseState
import com.elrebex.eatathome.model.filter.OptionRangeFilterCategory.CookingTimeFilter
import com.elrebex.eatathome.model.filter.SelectableFilterCategory.CuisinesFilter
import com.elrebex.eatathome.texts
import com.elrebex.eatathome.ui.common.descendants
import com.elrebex.eatathome.ui.common.idle
import com.elrebex.eatathome.ui.filter.FiltersActivity
import com.elrebex.eatathome.ui.main.MainActivity
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDeleteConfirmationDialog
import com.elrebex.eatathome.ui.main.favorites.dialog.FavoriteDialogPresenter
import com.elrebex.eatathome.ui.recipe.RecipeFragment
import com.elrebex.eatathome.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTabTest {
    init {
        TestServer.start()
    }

    /**
     * Used both to read model state and to change it behind the screen's back.
     */
    private val deps = AppDependencies()
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    /**
     * Clicks the bottom item at index 2, so it depends on the menu order. idle() runs the
     * transaction, and the cast fails if anything but SearchFragment is in the container.
     */
    private val search by lazy {
        activity.binding.navigationView.descendants<BottomNavigationItemView>()[2].performClick()
        idle()
        activity.supportFragmentManager.findFragmentById(R.id.container) as SearchFragment
    }
    /**
     * Getters, not stored views, because the tab's view can be rebuilt, for instance after a
     * recipe is opened and closed.
     */
    private val field get() = search.binding.vSearch.binding
    private val rows get() = search.binding.rvResults.let { list -> (0 until list.childCount).map(list::getChildAt) }
    /**
     * A row's title is its first text, or null for a row with no text.
     */
    private val titles get() = rows.map { it.texts().firstOrNull() }

    private val badges get() = search.binding.badges.let { badges -> (0 until badges.childCount).map(badges::getChildAt) }
    // a badge's first text is its title, the one after it the word on its drop button
    private val badgeTitles get() = badges.map { it.texts().first() }
    /**
     * The badge must match exactly once by title; its R.id.drop view is then clicked.
     */
    private fun drop(badge: String) = badges.single { it.texts().first() == badge }.findViewById<View>(R.id.drop)!!.performClick()
    private fun row(title: String) = rows.single { it.texts().firstOrNull() == title }
    private fun View.icon(description: String) = descendants<ImageView>().single { it.contentDescription == description }
    /**
     * Advances the main looper's clock by one second, so delayed work runs too. Plain idle() would
     * run only what is already due.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun expect(done: () -> Boolean) = waitFor(done).also { assertTrue(done()) }

    private fun searchFor(phrase: String) {
        // The title view is clicked first to open the input before text is typed.
        field.titleView.performClick()
        field.recipeNameInput.setText(phrase)
        field.recipeNameInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun aPhraseShowsItsRecipesAndTheSecondPageFollows() {
        searchFor("вкусн")
        // the first page holds ten, the last two (by date) come with the second page
        expect { titles.size == 12 && titles.last() == "Борщ" }
        // Index 10 is the first row of the second page.
        assertEquals(listOf("Шарлотка с яблоками", "Омлет с помидорами"), listOf(titles.first(), titles[10]))
    }

    @Test
    fun aPhraseWithNoMatchShowsTheEmptyStubWithThePhrase() {
        searchFor("пицца")
        expect { "По запросу «пицца» ничего не найдено" in search.view!!.texts() }
        // With no match, the stub replaces any rows, so the list has none.
        assertTrue(titles.isEmpty())
    }

    @Test
    fun recentSearchesAreSuggestedWhenTheFieldOpensAndATapSearchesAgain() {
        searchFor("борщ")
        expect { titles == listOf("Борщ") }
        searchFor("пицца")
        search.binding.vSearch.icon("Закрыть поиск").performClick()
        // settle() follows both the close and the reopen so that delayed work runs before the
        // suggestions are read.
        settle()
        field.titleView.performClick()
        settle()
        // Suggestions are newest first: "пицца" was searched after "борщ".
        assertEquals(listOf("пицца", "борщ"), field.suggestionsList.texts())
        // Picking the older suggestion must search again, fill the field with it and show the
        // results list.
        field.suggestionsList.getChildAt(1).performClick()
        expect { titles == listOf("Борщ") && search.binding.rvResults.isShown }
        assertEquals("борщ", field.recipeNameInput.text.toString())
    }

    @Test
    fun theSortSpinnerReordersTheResults() {
        searchFor("вкусн")
        expect { titles.size == 12 }
        // Spinner position 1 is a different sort, and the first three titles must change to the
        // expected ones.
        field.filtersSpinner.setSelection(1)
        expect { titles.take(3) == listOf("Борщ", "Утка с яблоками", "Сырники со сметаной") }
        // the tab's view is built again after a recipe: the sort and the results stay
        row("Борщ").performClick()
        idle()
        // Back from the recipe returns to the tab. The order and the spinner position must match
        // what they were before leaving.
        activity.onBackPressed()
        idle()
        assertEquals(listOf("Борщ", "Утка с яблоками", "Сырники со сметаной"), titles.take(3))
        assertEquals(1, field.filtersSpinner.selectedItemPosition)
    }

    @Test
    fun aTapOpensTheRecipeOrStartsThePurchaseWhenLocked() {
        searchFor("вкусн")
        expect { titles.size == 12 }
        row("Грибной крем-суп").performClick()
        // A locked row starts a purchase instead of opening a recipe. The test expects that
        // purchase to fail, leaving the row locked.
        expect { deps.inAppBillingModel.state.value is PurchaseState.PurchaseError }
        assertEquals(activity.getString(R.string.purchase_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(row("Грибной крем-суп").icon("Закрыто").isShown)
        row("Шарлотка с яблоками").performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is RecipeFragment)
        activity.onBackPressed()
        idle()
        // After back, all twelve rows of both pages must still be there.
        assertEquals(12, titles.size)
    }

    @Test
    fun onceBoughtAPaidResultOpensTheRecipe() {
        // The purchase is added before searchFor first builds the lazy activity and tab, so the
        // first results are already unlocked.
        deps.billing.addPurchaseForTest("com.example.shop.recipes", "token")
        searchFor("суп")
        expect { titles == listOf("Грибной крем-суп", "Куриный суп с лапшой") }
        assertTrue(!row("Грибной крем-суп").icon("Закрыто").isShown)
        row("Грибной крем-суп").performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is RecipeFragment)
    }

    @Test
    fun theHeartOpensTheFavoritesDialogAndTheRowShowsTheNewState() {
        searchFor("вкусн")
        expect { titles.size == 12 }
        // The heart is found by its content description. The dialog is looked up by tag in the
        // tab's child fragment manager.
        row("Шарлотка с яблоками").icon("Избранное").performClick()
        idle()
        assertTrue(search.childFragmentManager.findFragmentByTag("FavoriteDialogPresenter") is FavoriteDialogPresenter)
        // Instead of driving the dialog, the test creates a group and adds recipe id 11 through
        // the model. The row must then show the in-favourites drawable, and a second tap asks to
        // confirm removal.
        deps.favoriteModel.createGroup("Ужин")
        // single() requires the new group to be the only favourite group.
        deps.favoriteModel.addRecipeToGroup(11, deps.favoriteModel.getFavoriteGroups().single().id)
        idle()
        val heart = row("Шарлотка с яблоками").icon("Избранное")
        assertEquals(R.drawable.ic_in_fav_24_px, shadowOf(heart.drawable).createdFromResId)
        heart.performClick()
        idle()
        assertTrue(search.childFragmentManager.findFragmentByTag("FavoriteDeleteConfirmationDialog") is FavoriteDeleteConfirmationDialog)
    }

    @Test
    fun filtersChosenOnTheFiltersScreenComeBackAsBadgesAndADroppedBadgeSearchesAgain() {
        // Opening filters must start FiltersActivity for a result. Filters are set in the model,
        // and RESULT_OK is then delivered, which must trigger a new search.
        field.openFiltersButton.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FiltersActivity::class.java.name, started.intent.component!!.className)
        val cuisines = setOf(CuisineEntity(1, "Русская", emptyList()), CuisineEntity(3, "Европейская", emptyList()))
        deps.filterModel.addFilter(CuisinesFilter().apply { selected = cuisines })
        // A 0..0 cooking range is expected to show as the badge "0м-15м".
        deps.filterModel.addFilter(CookingTimeFilter(selectedStart = 0, selectedEnd = 0))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        expect { titles == listOf("Овсяная каша с яблоком", "Омлет с помидорами") }
        // Badges list the cuisines in the set's order, then the cooking time.
        assertEquals(listOf("Русская", "Европейская", "0м-15м"), badgeTitles)
        drop("0м-15м")
        // Dropping the time badge widens the results back to twelve. Dropping one cuisine leaves
        // five rows, and the model keeps only the other cuisine.
        expect { titles.size == 12 }
        drop("Русская")
        expect { titles.size == 5 }
        assertEquals(listOf("Европейская"), badgeTitles)
        assertEquals(setOf(cuisines.last()), deps.filterModel.getSelectedItems(CuisinesFilter()))
    }
}
