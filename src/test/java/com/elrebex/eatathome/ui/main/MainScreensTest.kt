/*
 * Robolectric tests of MainActivity as a user meets it: bottom tabs and their back stacks, links,
 * banners, a failed feed with retry, and the info tab's intents. Each test goes through start(),
 * which keeps the controller so a test can recreate() the activity. top() gives the class of the
 * fragment in R.id.container. tap and openTheme run idle() after clicking, so checks see finished
 * transactions. shows() hands its check to waitFor and returns a fresh result for callers to
 * assert.
 */
package com.elrebex.eatathome.ui.main

import android.content.Intent
import android.net.Uri
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.elrebex.eatathome.R
import com.elrebex.eatathome.TestServer
import com.elrebex.eatathome.texts
import com.elrebex.eatathome.ui.common.descendants
import com.elrebex.eatathome.ui.common.idle
import com.elrebex.eatathome.ui.info.AboutJuliaActivity
import com.elrebex.eatathome.ui.info.UserHelpActivity
import com.elrebex.eatathome.ui.main.about.InfoFragment
import com.elrebex.eatathome.ui.main.favorites.FavoritesFragment
import com.elrebex.eatathome.ui.main.recipes.RecipesFeedFragment
import com.elrebex.eatathome.ui.main.search.SearchFragment
import com.elrebex.eatathome.ui.main.timers.TimersListFragment
import com.elrebex.eatathome.ui.recipe.RecipeFragment
import com.elrebex.eatathome.ui.theme.ThemeFragment
import com.elrebex.eatathome.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.URI

/** Tabs, the feed, links and the info tab, as a user meets them in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    init {
        TestServer.start()
    }

    /**
     * Null until start() runs. activity and screen throw if read before that.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val activity get() = controller!!.get()
    private val screen get() = activity.window.decorView

    /**
     * A null intent builds the activity with its default launch intent.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }

    private fun top() = activity.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass

    /**
     * Returns whether the text is on screen after waitFor. It does not fail by itself, so callers
     * wrap it in assertTrue when it matters.
     */
    private fun shows(text: String) = waitFor { text in screen.texts() }.let { text in screen.texts() }

    /**
     * The !! fails the test if the id is not in the current layout.
     */
    private fun tap(id: Int) = activity.findViewById<View>(id)!!.performClick().also { idle() }

    /**
     * Waits for the title and climbs from the matching TextView to the view whose parent is a
     * RecyclerView, which is the row itself. It clicks that row and drains the looper.
     */
    private fun openTheme(title: String) {
        shows(title)
        var row: View = screen.descendants<TextView>().first { it.text.toString() == title }
        // If no RecyclerView is above the text, the cast fails once the walk passes the root view.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        idle()
    }

    @Test
    fun eachBottomItemShowsItsTab() {
        start()
        // mapOf keeps insertion order, so the Recipes tab is tapped last, after the test has left
        // it. Each tap is checked on its own.
        mapOf(
            R.id.itemFavorites to FavoritesFragment::class.java, R.id.itemSearch to SearchFragment::class.java,
            R.id.itemTimers to TimersListFragment::class.java, R.id.itemInformation to InfoFragment::class.java,
            R.id.itemRecipes to RecipesFeedFragment::class.java
        ).forEach { (item, tab) -> tap(item); assertEquals(tab, top()) }
    }

    @Test
    fun aThemeRowOpensTheThemeOnItsTabsStackAndBackPopsItThenLeaves() {
        start()
        openTheme("Завтраки")
        assertTrue(shows("Овсяная каша с яблоком"))
        assertEquals(ThemeFragment::class.java, top())
        // Switching away and back must keep the theme on the recipes tab's own stack.
        tap(R.id.itemTimers)
        tap(R.id.itemRecipes)
        assertEquals(ThemeFragment::class.java, top())

        // The first back pops the theme. The second, at the tab's root, finishes the activity.
        activity.onBackPressed()
        assertEquals(RecipesFeedFragment::class.java, top())
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reselectingReturnsToTheRootAndTheStacksSurviveARestart() {
        start()
        openTheme("Завтраки")
        // Tapping the tab that is already selected must drop its stack back to the feed.
        tap(R.id.itemRecipes)
        assertEquals(RecipesFeedFragment::class.java, top())

        openTheme("Домашняя выпечка")
        tap(R.id.itemTimers)
        // After a restart the timers tab must still be on top and marked selected, and the recipes
        // tab must still hold the theme opened before the switch.
        controller!!.recreate()
        idle()
        assertEquals(TimersListFragment::class.java, top())
        assertTrue(activity.findViewById<View>(R.id.itemTimers)!!.isSelected)
        tap(R.id.itemRecipes)
        assertEquals(ThemeFragment::class.java, top())
    }

    @Test
    fun aLinkToARecipeIdReachesMainActivityAndOpensItOneEndingInAWordLeavesTheTabs() {
        // A link whose last segment is a word leaves the tabs on the feed.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.recipes.example/recipes/borsch")))
        assertEquals(RecipesFeedFragment::class.java, top())

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.recipes.example/recipes/4")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest must resolve the browsable link to MainActivity and to no other activity.
        val found = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(link, 0)
        assertEquals(listOf(MainActivity::class.java.name), found.map { it.activityInfo.name })
        start(link)

        assertEquals(RecipeFragment::class.java, top())
        assertTrue(shows("Борщ"))
        // Recreated with the same link, the restored stack holds the recipe once.
        controller!!.recreate()
        idle()
        activity.onBackPressed()
        assertEquals(RecipesFeedFragment::class.java, top())
    }

    @Test
    fun bannerLinksOpenThePageTheThemeOrThePurchase() {
        start()
        // Banners come from the server, so the test waits for a ViewPager before clickBanner can
        // use single().
        waitFor { screen.descendants<ViewPager>().isNotEmpty() }
        // Sets the page, then clicks the only ImageView under the pager. It fails if more than one
        // is laid out there.
        fun clickBanner(index: Int) = screen.descendants<ViewPager>().single().run {
            currentItem = index
            descendants<ImageView>().single().performClick()
            idle()
        }

        // By position, banner 2 opens a web page, banner 1 starts a purchase that ends in the
        // purchase_fail toast, and banner 0 opens a theme.
        clickBanner(2)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.recipes.example/articles/skovoroda", page.dataString)

        clickBanner(1)
        assertEquals(activity.getString(R.string.purchase_fail), ShadowToast.getTextOfLatestToast())

        clickBanner(0)
        assertTrue(shows("Утка с яблоками"))
        assertEquals(ThemeFragment::class.java, top())
    }

    @Test
    fun whenTheFeedFailsToLoadRetryLoadsIt() {
        // The configured base URL is kept as a URI so its host and port can serve as the HTTP
        // proxy. The finally block puts the URL back and clears both proxy properties whatever
        // happens, so later tests start from the normal setup.
        val standIn = URI(System.getProperty("recipes.baseUrl"))
        // Names under .invalid never resolve, so the first feed load fails and the retry button
        // appears.
        System.setProperty("recipes.baseUrl", "http://dead.invalid/")
        try {
            start()
            // Used here only to wait; the lookup below fails if the button never came.
            shows(activity.getString(R.string.retry))
            // The host comes alive: the stand-in, as the proxy of every request.
            System.setProperty("http.proxyHost", standIn.host)
            System.setProperty("http.proxyPort", standIn.port.toString())
            // The retry button is picked by its text among all Buttons on screen.
            screen.descendants<Button>().single { it.text == activity.getString(R.string.retry) }.performClick()
            assertTrue(shows("Завтраки"))
        } finally {
            System.setProperty("recipes.baseUrl", standIn.toString())
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
        }
    }

    @Test
    fun theInfoTabShowsTheVersionAndStartsItsIntents() {
        start()
        tap(R.id.itemInformation)
        assertTrue("Версия 3.0.7 от 29 дек. 2018" in screen.texts())

        // Clicks the first TextView with exactly this text and takes the next start the activity's
        // shadow recorded. Each call therefore reads the intent from its own click.
        fun started(item: String) = screen.descendants<TextView>().first { it.text == item }.performClick().let { shadowOf(activity).nextStartedActivity }
        // Sharing starts a wrapper intent that carries the ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, started("Поделиться приложением").getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertEquals("market://details?id=com.elrebex.eatathome", started("Оценить приложение").dataString)
        assertEquals("mailto:support@recipes.example", started("Написать нам").dataString)
        assertEquals("https://www.recipes.example/privacy", started("Политика конфиденциальности").dataString)
        assertEquals("https://www.recipes.example/terms", started("Пользовательское соглашение").dataString)
        // The about and help items start the two info activities by explicit component.
        assertEquals(AboutJuliaActivity::class.java.name, started("Об Анне Петровой").component!!.className)
        assertEquals(UserHelpActivity::class.java.name, started("Помощь").component!!.className)
    }
}
