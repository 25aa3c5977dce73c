/*
 * Robolectric tests of DebugActivity: one test clicks its only button and reads the toast it
 * leaves, and the other calls purchase() and checks the purchase state, the toast and the premium
 * flag. The activity is built lazily, and the main looper is drained after setup. The purchase
 * state is read through an AppDependencies instance made for the test.
 */
package com.elrebex.eatathome.ui.debug

import android.widget.Button
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.PurchaseStateHolder.PurchaseState
import com.elrebex.eatathome.ui.common.BaseViewModel
import com.elrebex.eatathome.ui.common.descendants
import com.elrebex.eatathome.ui.common.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** DebugActivity is a BaseBillingActivity: its checkout is the billing stand-in, which owns nothing. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    /**
     * Lazy, so the activity is built only when a test first touches it. idle() runs what setup
     * posted before any assertion looks.
     */
    private val debug by lazy { Robolectric.buildActivity(DebugActivity::class.java).setup().get().also { idle() } }
    private val purchase = AppDependencies().inAppBillingModel.state

    @Test
    fun itsButtonConsumesThroughCheckoutAndShowsTheAnswer() {
        // single() fails the test unless the layout holds exactly one Button.
        debug.binding.root.descendants<Button>().single().performClick()
        idle()
        assertTrue(ShadowToast.showedToast("ERROR: ITEM_NOT_OWNED"))
    }

    @Test
    fun aPurchaseEndsWithoutOneSoPaidRecipesStayLocked() {
        // Touching debug forces the lazy build first, so the Idle check sees the state as it is
        // after the activity has started.
        debug
        assertEquals(PurchaseState.Idle, purchase.value)
        debug.purchase()
        idle()
        assertEquals(PurchaseState.PurchaseError(debug.getString(R.string.purchase_fail)), purchase.value)
        assertEquals(debug.getString(R.string.purchase_fail), ShadowToast.getTextOfLatestToast())
        // An anonymous BaseViewModel is made only to read isPremium once the failed purchase has
        // settled.
        assertFalse(object : BaseViewModel() {}.isPremium)
    }
}
