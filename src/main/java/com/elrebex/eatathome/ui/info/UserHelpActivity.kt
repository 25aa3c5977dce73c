/*
 * Shows a help screen with four texts. A support address opens a prefilled e-mail when tapped, two
 * fixed notes describe the subscription, and the policy and terms addresses open as web pages. The
 * three address strings are read lazily from resources and reused both as the shown text and as
 * the target of the tap. makeClickable receives the accent color and a pair of the text to mark
 * and the action to run. The shared LinkMovementMethod is what lets those spans react to taps.
 */
package com.elrebex.eatathome.ui.info

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.SettingsBaseBinding
import com.elrebex.eatathome.ui.common.BaseActivity
import com.elrebex.eatathome.util.helpers.EmailIntentHelper
import com.elrebex.eatathome.utils.extensions.makeClickable
import space.jalrinex.kex.intent.openUrl
import space.jalrinex.kex.ui.getCompatColor

internal class UserHelpActivity : BaseActivity<SettingsBaseBinding>() {

    override val layoutId: Int
        get() = R.layout.activity_user_help

    /**
     * The lazy delegate makes getString run on first access, which happens inside onCreate once
     * the activity has a context. Each value is read only once and then shared by the text and its
     * click handler.
     */
    private val supportEmail by lazy {
        getString(R.string.support_email)
    }

    private val policyUrl by lazy {
        getString(R.string.policy_url)
    }

    private val termsUrl by lazy {
        getString(R.string.terms_url)
    }

    // <editor-fold desc="BaseActivity">

    override fun initViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The lint suppression covers the literal strings that are assigned to text below.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            // One instance is shared by the three views that hold clickable spans.
            // accessConditionsView and devicesAccessView hold plain text, so they do not need it.
            val linkMovementMethod = LinkMovementMethod.getInstance()
            supportView.movementMethod = linkMovementMethod
            privacyPolicyView.movementMethod = linkMovementMethod
            termsOfUseView.movementMethod = linkMovementMethod

            // The support e-mail inside the text opens a prefilled e-mail when tapped
            supportView.text = SpannableStringBuilder("Если у вас возникли трудности при работе с приложением, вы хотите сообщить об ошибке или предложить идею напишите нам, мы поможем.\nАдрес для писем: $supportEmail")
                .makeClickable(
                    getCompatColor(R.color.colorAccent),
                    supportEmail to {
                        // The subject ends with Build.VERSION.RELEASE, the device's Android
                        // release, so a device on release 13 gets a subject ending in "Android
                        // 13".
                        EmailIntentHelper.sendEmail(
                            this@UserHelpActivity,
                            supportEmail,
                            "Рецепты Анны Петровой 3.0.7 Android ${Build.VERSION.RELEASE}"
                        )
                    }
                )
            accessConditionsView.text = "Подписка на Рецепты Анны Петровой предоставляет доступ ко всем рецептам.\n" +
                    "- Стоимость подписки 99 рублей.\n" +
                    "- Оплата будет произведена сразу после подтверждения покупки."
            devicesAccessView.text = "Подписки связаны с вашим аккаунтом Google. " +
                    "Если вы приобрели подписку, а потом перешли на новое устройство, просто установите на нем нужное приложение." +
                    " Доступ к материалам сохранится в полном объеме. " +
                    "Если не удается получить доступ к подписке с нового устройства, убедитесь, что используете для входа аккаунт Google, в котором был приобретен контент."
            // The whole text is the URL, so the span covers the entire view, and a tap passes the
            // same string to openUrl.
            privacyPolicyView.text = SpannableStringBuilder(policyUrl)
                .makeClickable(
                    getCompatColor(R.color.colorAccent),
                    policyUrl to {
                        openUrl(policyUrl)
                    }
                )
            // Built the same way as the policy link, but with the terms address as both the text
            // and the tap target.
            termsOfUseView.text = SpannableStringBuilder(termsUrl)
                .makeClickable(
                    getCompatColor(R.color.colorAccent),
                    termsUrl to {
                        openUrl(termsUrl)
                    }
                )
        }
    }

    /**
     * The up arrow behaves like back and is consumed, while other items fall through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    // </editor-fold>
}
