/*
 * Opens a URL by starting an ACTION_VIEW activity from the given context.
 */
package space.jalrinex.kex.intent

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
