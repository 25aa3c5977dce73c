/*
 * Builds the app's information screen. On view creation it fills in a version line with the build
 * date and binds itself as the layout's presenter. Each public handler logs an analytics event,
 * then opens a screen, a share or rating flow, a web page or an email draft. A debug screen is
 * reachable from the title only when the build flag allows it.
 */
package com.elrebex.eatathome.ui.main.about

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.elrebex.eatathome.BuildConfig
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.ItemDetailBinding
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.ui.debug.DebugActivity
import com.elrebex.eatathome.ui.info.AboutJuliaActivity
import com.elrebex.eatathome.ui.info.UserHelpActivity
import com.elrebex.eatathome.util.helpers.DateFormatter
import com.elrebex.eatathome.util.helpers.EmailIntentHelper
import com.elrebex.eatathome.utils.extensions.ActivityLauncher
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import space.jalrinex.kex.intent.openUrl
import space.jalrinex.kex.ui.setStatusBarColor

/**
 * Информационная страница приложения
 */
class InfoFragment : BaseFragment<ItemDetailBinding>() {
    override val layoutId = R.layout.fragment_information

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // дата сборки в timestamp
        val timeStamp = BuildConfig.BUILD_TIME
        // дата сборки человеческим текстом
        val buildDateString = Instant.ofEpochMilli(timeStamp)
            .atOffset(ZoneOffset.UTC)
            .toLocalDate()
            .let { DateFormatter.format(it, "dd MMM yyyy") }

        // Handing this fragment to the binding as presenter lets the layout's binding expressions
        // call the public handlers below.
        binding.setPresenter(this)
        // The build timestamp is turned into a date at UTC, so every device shows the same build
        // date whatever its own time zone.
        binding.setText(getString(R.string.version_title, "3.0.7", buildDateString))

        val debugEnabled = BuildConfig.DEBUG_ENABLED
        // нажатие на тайтл открывает экран диагностики
        if (debugEnabled) {
            // The listener is attached only when the flag is set; in other builds tapping the
            // title does nothing.
            binding.title.let {
                it.setOnClickListener {
                    startActivity(Intent(context, DebugActivity::class.java))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the color is set again whenever this screen comes back to
        // the foreground.
        activity?.let { it.setStatusBarColor(R.color.colorPrimaryDark) }
    }

    fun openAboutAuthor() {
        analytics.logEvent("info_anna_click")
        // The analytics event is logged first, so a tap while the fragment is detached and context
        // is null still counts but opens nothing; the other handlers follow the same order.
        context?.let { ActivityLauncher.launch(it, AboutJuliaActivity::class) }
    }

    fun shareApp() {
        analytics.logEvent("info_share_click")
        context?.let { context -> EmailIntentHelper.share(context, EmailIntentHelper.shareContent(context)) }
    }

    fun rateApp() {
        analytics.logEvent("info_rate_click")
        context?.let { context -> EmailIntentHelper.rateApp(context) }
    }

    fun openPrivacyPolicy() {
        analytics.logEvent("info_policy_click")
        context?.let { context -> context.openUrl(getString(R.string.policy_url)) }
    }

    fun openTerms() {
        analytics.logEvent("info_agreement_click")
        context?.let { context -> context.openUrl(getString(R.string.terms_url)) }
    }

    fun sendFeedback() {
        analytics.logEvent("info_feedback_click")
        // The subject ends with the device's Android release, so release 9 gives a subject ending
        // in "Android 9".
        context?.let { context ->
            EmailIntentHelper.sendEmail(
                context,
                getString(R.string.support_email),
                "Рецепты Анны Петровой 3.0.7 Android ${Build.VERSION.RELEASE}")
        }
    }

    fun openUserHelp() {
        analytics.logEvent("info_help_click")
        context?.let { ActivityLauncher.launch(it, UserHelpActivity::class) }
    }

    companion object {
        fun newInstance() = InfoFragment()
    }
}
