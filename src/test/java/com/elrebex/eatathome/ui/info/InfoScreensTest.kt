/*
 * Robolectric tests of the two info activities: they check the description texts, count the link
 * spans and tap the links. tapLink clicks a text's only ClickableSpan and returns the next start
 * the activity's shadow recorded, so each link's intent is checked by its action and data.
 */
package com.elrebex.eatathome.ui.info

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.widget.TextView
import com.elrebex.eatathome.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {

    /**
     * Preconditions: the text is Spanned with exactly one ClickableSpan, and the view's context is
     * an Activity, or the casts and single() fail.
     */
    private fun TextView.tapLink(): Intent {
        (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).single().onClick(this)
        return shadowOf(context as android.app.Activity).nextStartedActivity
    }

    @Test
    fun aboutShowsTheBiographyWithItsLinks() {
        val about = Robolectric.buildActivity(AboutJuliaActivity::class.java).setup().get().binding.description
        assertTrue(about.text.contains("телеведущая"))
        // Exactly five URLSpans are expected over the whole description.
        assertEquals(5, (about.text as Spanned).getSpans(0, about.text.length, URLSpan::class.java).size)
    }

    @Test
    fun helpShowsItsTextsAndItsLinksStartTheMailOrPageTheyName() {
        val help = Robolectric.buildActivity(UserHelpActivity::class.java).setup().get()
        assertTrue(help.binding.accessConditionsView.text.startsWith("Подписка на Рецепты"))

        val mail = help.binding.supportView.tapLink()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail link's data must be "mailto:" followed by the support_email string resource.
        assertEquals("mailto:" + help.getString(R.string.support_email), mail.dataString)

        val policy = help.binding.privacyPolicyView.tapLink()
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // The policy link must open the policy_url resource as is.
        assertEquals(help.getString(R.string.policy_url), policy.dataString)
    }
}
