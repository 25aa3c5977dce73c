package com.elrebex.eatathome.utils.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Makes the first occurrence of each key text a link in the given colour that runs its action; the
 * text view needs LinkMovementMethod for taps to reach it.
 */
fun SpannableStringBuilder.makeClickable(color: Int, vararg links: Pair<String, () -> Unit>): SpannableStringBuilder {
    links.forEach { (text, action) ->
        val start = indexOf(text)
        // A key text missing from the builder is skipped; only its first occurrence is linked.
        if (start < 0) return@forEach
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            override fun updateDrawState(ds: TextPaint) {
                // super applies the link style, including the underline; only the colour is then
                // replaced.
                super.updateDrawState(ds)
                ds.color = color
            }
        }, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}
