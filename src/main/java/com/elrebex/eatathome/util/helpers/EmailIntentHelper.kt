/*
 * Starts other apps with implicit intents. Only share wraps its intent in a chooser titled
 * share_title; the others go straight to startActivity.
 */
package com.elrebex.eatathome.util.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elrebex.eatathome.R

/**
 * Hands text, mail and the store page to other apps.
 */
object EmailIntentHelper {

    fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)))
    }

    fun shareContent(context: Context): String = context.getString(R.string.share_market_link)

    fun rateApp(context: Context) {
        // Uses the market scheme with this app's package name; with no app to handle it,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
    }

    fun sendEmail(context: Context, email: String, subject: String) {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).apply {
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        context.startActivity(intent)
    }
}
