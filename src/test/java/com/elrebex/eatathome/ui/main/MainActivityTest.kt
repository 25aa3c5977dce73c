/*
 * Starts MainActivity against TestServer and checks that the first screen shows four served theme
 * titles in the expected order, plus one banner title.
 */
package com.elrebex.eatathome.ui.main

import com.elrebex.eatathome.TestServer
import com.elrebex.eatathome.texts
import com.elrebex.eatathome.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    init {
        TestServer.start()
    }

    @Test
    fun startsOnTheRecipesTabWithTheServedThemesAndBanners() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        val themes = listOf("Супы на каждый день", "Домашняя выпечка", "Завтраки", "Праздничный стол")
        waitFor { screen.texts().containsAll(themes) }
        // containsAll ignores order. Keeping only the theme titles, in the screen's order, and
        // comparing them as a list also checks that order.
        assertEquals(themes, screen.texts().filter { it in themes })
        assertTrue("Новогоднее меню" in screen.texts())
    }
}
