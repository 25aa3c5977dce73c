/*
 * Parses a string as HTML into a Spanned, using legacy mode from API 24 and the older one-argument
 * call below that.
 */
package space.jalrinex.kex.html

import android.os.Build
import android.text.Html
import android.text.Spanned

val String.html: Spanned
    @Suppress("DEPRECATION")
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
