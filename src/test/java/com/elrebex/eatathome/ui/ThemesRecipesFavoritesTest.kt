/*
 * UI tests that start MainActivity against the local server with Russian resources and drive it by
 * visible texts and content descriptions: theme cards with paid ones locked until bought, the
 * recipe screen with steps, timer dialog, serving calculator, sharing and video, favorites added
 * and removed from cards, search rows and the recipe screen, and groups created, renamed and
 * deleted in the favorites tab. Helpers find a shown TextView by its text, climb to the nearest
 * clickable ancestor, click, and call idle after each action.
 */
package com.elrebex.eatathome.ui

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.databinding.DataBindingUtil
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.elrebex.eatathome.R
import com.elrebex.eatathome.TestServer
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.databinding.FavoriteCardBinding
import com.elrebex.eatathome.texts
import com.elrebex.eatathome.ui.common.descendants
import com.elrebex.eatathome.ui.common.idle
import com.elrebex.eatathome.ui.main.MainActivity
import com.elrebex.eatathome.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class ThemesRecipesFavoritesTest {
    /**
     * Starts the server before the first test step, so its base-URL property is set before the app
     * or AppDependencies is built.
     */
    init {
        TestServer.start()
    }

    /**
     * Lazy, so it is built on first use, after the server has started.
     */
    private val deps by lazy { AppDependencies() }
    private lateinit var main: MainActivity
    /**
     * Read afresh each time, so it follows the current main activity.
     */
    private val screen get() = main.window.decorView
    /**
     * The latest dialog shown; throws if none has been shown yet.
     */
    private val dialog get() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Each call builds a new MainActivity; with a text it then taps it on the first screen, such
     * as a theme title or a tab.
     */
    private fun start(theme: String? = null) {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        theme?.let { screen.tap(it) }
    }

    /**
     * Waits through waitFor, up to its 10 s limit, for a shown TextView with exactly this text; if
     * none appears, !! throws.
     */
    private fun View.find(text: String): View {
        val shown = { descendants<TextView>().firstOrNull { it.isShown && it.text.toString() == text } }
        waitFor { shown() != null }
        return shown()!!
    }

    /**
     * Climbs parents from the matched text to the first view with a click listener; past the top
     * of the tree the cast to View fails.
     */
    private fun View.clickable(text: String): View {
        var view = find(text)
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    /**
     * Each click is followed by idle() before the next step.
     */
    private fun View.click() = performClick().also { idle() }
    private fun View.tap(text: String) = clickable(text).click()
    /**
     * Matches shown descendants by content description; null when absent, which lets tests assert
     * that a button is missing.
     */
    private fun View.button(label: String) = descendants<View>().firstOrNull { it.isShown && it.contentDescription == label }
    private fun View.press(label: String) = button(label)!!.click()
    /**
     * The favorites button inside the clickable card holding that text.
     */
    private fun heart(card: String) = screen.clickable(card).button("Избранное") as ImageView
    /**
     * Compares the resource id the drawable was created from, so a heart's state is read from the
     * icon it shows.
     */
    private fun ImageView.shows(drawable: Int) = shadowOf(this.drawable).createdFromResId == drawable
    /**
     * Waits until the text leaves the screen, then asserts it, so a timeout fails here.
     */
    private fun gone(text: String) = waitFor { text !in screen.texts() }.also { assertFalse(text in screen.texts()) }
    private fun back() = main.onBackPressed().also { idle() }
    /**
     * Each call takes the next started activity off Robolectric's queue, so two calls give two
     * different intents.
     */
    private fun started() = shadowOf(main).nextStartedActivity
    /**
     * Sharing starts a chooser; the shared text sits in its wrapped EXTRA_INTENT.
     */
    private fun shared() = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    /**
     * Asserts the latest alert shows the message, then presses its positive button.
     */
    private fun confirm(message: String) = (ShadowDialog.getLatestDialog() as AlertDialog).run {
        assertTrue(message in window!!.decorView.texts())
        getButton(BUTTON_POSITIVE).click()
    }

    /**
     * Opens a group's popup menu and calls its item listener directly, since the popup's items are
     * not reached through the view tree.
     */
    private fun groupMenu(group: String, item: Int) {
        screen.clickable(group).press("Меню группы")
        ShadowPopupMenu.getLatestPopupMenu().run { shadowOf(this).onMenuItemClickListener.onMenuItemClick(menu.findItem(item)) }
        idle()
    }

    @Test
    fun aThemeShowsItsCardsLocksThePaidOnesAndLeadsToARecipeAndBack() {
        start("Супы на каждый день")
        val cards = listOf("Борщ", "Куриный суп с лапшой", "Грибной крем-суп", "Солянка сборная")
        // The first two cards have no lock button and the last two show one, so these two are the
        // paid cards.
        assertEquals(listOf(null, null, true, true), cards.map { screen.clickable(it).button("Закрыто")?.isShown })
        assertTrue(screen.texts().containsAll(listOf("120 мин", "50 мин", "Открыть все рецепты")))

        screen.tap("Грибной крем-суп")
        // Tapping a locked card with no purchase shows the purchase-failure toast and leaves it
        // locked.
        assertEquals(main.getString(R.string.purchase_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.clickable("Грибной крем-суп").button("Закрыто")!!.isShown)

        // The heart opens the add dialog, cancelled here before the recipe is opened.
        heart("Борщ").click()
        assertTrue("Добавить в избранное" in dialog.texts())
        dialog.tap("Отмена")
        screen.tap("Борщ")
        screen.find("Наваристый и вкусный борщ на говяжьем бульоне.")
        // This recipe has no video, so no Видео button exists.
        assertEquals(null, screen.button("Видео"))
        // Two backs: recipe to theme, then theme to the feed.
        back()
        screen.find("Солянка сборная")
        back()
        screen.find("Завтраки")
    }

    @Test
    fun onceBoughtPaidCardsOpenAndTheBuyButtonGoes() {
        // The purchase is recorded before the activity starts, so the theme opens unlocked.
        deps.billing.addPurchaseForTest("com.example.shop.recipes", "token")
        start("Супы на каждый день")
        assertEquals(null, screen.clickable("Грибной крем-суп").button("Закрыто"))
        assertFalse("Открыть все рецепты" in screen.texts())
        screen.tap("Грибной крем-суп")
        screen.find("Бархатный и очень вкусный суп из шампиньонов со сливками.")
    }

    @Test
    fun aRecipeShowsItsStepsTimersAndIngredientsScalesSharesAndOpensItsVideo() {
        start("Домашняя выпечка")
        screen.tap("Блины на молоке")
        // Tapping a step's timer opens the new-timer dialog filled with the recipe name, the step
        // number and 0 h 15 min.
        screen.tap("Таймер 00:15")
        assertTrue(screen.texts().containsAll(listOf("Блины на молоке", "30 мин", "Тонкие и вкусные блины к Масленице.",
            "4", "Молоко", "500 миллилитров", "2 штуки", "1 столовая ложка", "3 шага",
            "Жарьте блины на горячей сковороде с двух сторон до румяности.")))
        assertEquals("Блины на молоке, шаг 2", dialog.descendants<EditText>().first().text.toString())
        assertEquals(listOf(0, 15), dialog.descendants<NumberPicker>().map { it.value })
        dialog.tap("Отмена")

        // From 4 servings, up twice and down once gives 5; amounts scale by 5/4, so 500 ml becomes
        // 625 ml and 2 pieces 2,5.
        listOf("Больше", "Больше", "Меньше").forEach { screen.press(it) }
        assertTrue(screen.texts().containsAll(listOf("5", "625 миллилитров", "2,5 штуки", "250 граммов", "1,25 столовой ложки", "37,5 грамма")))
        screen.press("Поделиться списком")
        // The shared list begins with the name, the servings and the scaled amounts, one per line.
        assertTrue(shared().startsWith("Блины на молоке\nКоличество порций: 5\nМолоко: 625 миллилитров\nЯйца куриные: 2,5 штуки\n"))
        screen.press("Поделиться")
        assertEquals("Блины на молоке\n" + main.getString(R.string.share_market_link) + "\n", shared())
        screen.press("Видео")
        assertEquals("https://www.recipes.example/videos/recipes/13.mp4", started().dataString)
    }

    @Test
    fun theCalculatorStopsAtOneServingAndFormsEachAmountByItsNumber() {
        start("Домашняя выпечка")
        screen.tap("Блины на молоке")
        screen.find("Молоко")
        // Three presses from 4 reach 1 serving, where Меньше is disabled; amounts are a quarter,
        // 500 ml to 125.
        repeat(3) { screen.press("Меньше") }
        assertFalse(screen.button("Меньше")!!.isEnabled)
        // Word forms follow the number: 0,5 штуки, 0,25 столовой ложки.
        assertTrue(screen.texts().containsAll(listOf("1", "125 миллилитров", "0,5 штуки", "0,25 столовой ложки")))
        // 21 presses from 1 give 22 servings: 2 pieces × 22 / 4 = 11 штук.
        repeat(21) { screen.press("Больше") }
        assertTrue(screen.texts().containsAll(listOf("22", "11 штук", "5,5 столовой ложки", "2750 миллилитров")))
        // 20 more give 42: 21 штука, the singular form Russian uses after numbers ending in 1.
        repeat(20) { screen.press("Больше") }
        assertTrue(screen.texts().containsAll(listOf("42", "21 штука", "10,5 столовой ложки", "5250 миллилитров")))
    }

    @Test
    fun aRecipeGoesIntoTheGroupChosenInTheDialogAndLeavesItAfterAsking() {
        start("Супы на каждый день")
        heart("Борщ").click()
        val groups = ShadowDialog.getLatestDialog().window!!.decorView
        // Добавить stays disabled while no group is chosen.
        assertFalse(groups.clickable("Добавить").isEnabled)
        // Creates a group through the name dialog opened from the groups dialog.
        fun newGroup(name: String) {
            groups.tap("+ Новая группа")
            dialog.descendants<EditText>().single().setText(name)
            dialog.tap("Сохранить")
        }
        newGroup("Супы")
        newGroup("Первое")
        // Первое is chosen before Второе is created; the choice stays on Первое, as the stored ids
        // show.
        groups.tap("Первое")
        newGroup("Второе")
        groups.tap("Добавить")
        // Groups are Супы, Первое, Второе in order, and Борщ is recipe 4.
        assertEquals(listOf(emptyList(), listOf(4), emptyList()), deps.favoriteModel.getFavoriteGroups().map { it.recipeIds })
        assertTrue(heart("Борщ").shows(R.drawable.ic_in_fav_24_px))

        screen.tap("Борщ")
        screen.find("Наваристый и вкусный борщ на говяжьем бульоне.")
        val recipeHeart = screen.button("Избранное") as ImageView
        assertTrue(recipeHeart.shows(R.drawable.ic_in_fav_24_px))
        recipeHeart.click()
        // A filled heart first asks; the recipe stays until the removal is confirmed.
        assertEquals(listOf(4), deps.favoriteModel.getAllRecipeIds())
        confirm("Удалить рецепт из избранного?")
        assertEquals(emptyList<Int>(), deps.favoriteModel.getAllRecipeIds())
        assertTrue(recipeHeart.shows(R.drawable.ic_add_to_fav_24_px))

        recipeHeart.click()
        dialog.tap("Добавить")
        // This time the recipe lands in the first group, Супы.
        assertEquals(listOf(listOf(4), emptyList(), emptyList()), deps.favoriteModel.getFavoriteGroups().map { it.recipeIds })
        back()
        // Back on the theme, the card's heart shows the re-added recipe.
        assertTrue(heart("Борщ").shows(R.drawable.ic_in_fav_24_px))
    }

    @Test
    fun aSearchRowsHeartShowsTheRecipeAddedAndRemoved() {
        deps.favoriteModel.createGroup("Супы")
        start("Поиск")
        // Types the query and fires the search editor action, as the keyboard would.
        screen.descendants<EditText>().first { it.isShown }.run { setText("борщ"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        heart("Борщ").click()
        dialog.tap("Добавить")
        assertTrue(heart("Борщ").shows(R.drawable.ic_in_fav_24_px))
        heart("Борщ").click()
        confirm("Удалить рецепт из избранного?")
        assertTrue(heart("Борщ").shows(R.drawable.ic_add_to_fav_24_px))
    }

    @Test
    fun aGroupsPaidRecipeOpensOnceBought() {
        val favorites = deps.favoriteModel
        favorites.createGroup("Супы")
        // Both ids go into the only group.
        listOf(6, 4).forEach { favorites.addRecipeToGroup(it, favorites.getFavoriteGroups().single().id) }
        start("Избранное")
        screen.tap("Супы")
        assertTrue(screen.clickable("Грибной крем-суп").button("Закрыто")!!.isShown)
        deps.billing.addPurchaseForTest("com.example.shop.recipes", "token")
        screen.tap("Грибной крем-суп")
        heart("Борщ").click()
        confirm("Удалить рецепт из избранного?")
        gone("Борщ")
        // With the purchase made, the card shows no lock.
        assertEquals(null, screen.clickable("Грибной крем-суп").button("Закрыто"))
    }

    @Test
    fun theFavoritesTabListsOpensCreatesRenamesAndDeletesGroups() {
        val favorites = deps.favoriteModel
        listOf("Супы", "Праздник").forEach(favorites::createGroup)
        val (soups, feast) = favorites.getFavoriteGroups()
        listOf(4, 5, 6, 7).forEach { favorites.addRecipeToGroup(it, soups.id) }
        favorites.addRecipeToGroup(4, feast.id)
        start("Избранное")
        // Праздник holds one recipe, shown as "1 рецепт"; Супы holds four.
        screen.find("1 рецепт")
        assertTrue(screen.texts().containsAll(listOf("Супы", "4 рецепта", "Праздник")))
        // The group card's three preview images come from its view model, for recipes 4 to 6.
        val previews = DataBindingUtil.getBinding<FavoriteCardBinding>(screen.clickable("Супы"))!!.viewModel!!.run { listOf(image1, image2, image3) }
        assertEquals((4..6).map { "https://www.recipes.example/images/recipes/$it/card.jpg" }, previews.map { it.imageUrl })

        screen.tap("Праздник")
        heart("Борщ").click()
        confirm("Удалить рецепт из избранного?")
        // Removal in Праздник touches only that group; Борщ stays in Супы.
        assertEquals(listOf(listOf(4, 5, 6, 7), emptyList()), favorites.getFavoriteGroups().map { it.recipeIds })
        gone("Борщ")
        back()
        screen.find("0 рецептов")
        // An empty group shows the empty-group image.
        assertTrue(screen.clickable("Праздник").descendants<ImageView>().first().shows(R.drawable.bg_fav_empty))

        screen.press("Новая группа")
        val name = dialog.descendants<EditText>().single()
        // 51 characters pass the 50 limit: Сохранить turns off and the counter reads 51/50.
        name.setText("а".repeat(51))
        assertFalse(dialog.clickable("Сохранить").isEnabled)
        assertTrue("51/50" in dialog.texts())
        name.setText("Завтраки")
        dialog.tap("Сохранить")
        screen.find("Завтраки")

        // Rename opens with the current name filled in.
        groupMenu("Праздник", R.id.rename)
        dialog.descendants<EditText>().single().run {
            assertEquals("Праздник", text.toString())
            setText("Новый год")
        }
        dialog.tap("Сохранить")
        groupMenu("Новый год", R.id.delete)
        confirm("Удалить группу?")
        // Deleting leaves the other groups in their order.
        assertEquals(listOf("Супы", "Завтраки"), favorites.getFavoriteGroups().map { it.title })
        gone("Новый год")
    }
}
