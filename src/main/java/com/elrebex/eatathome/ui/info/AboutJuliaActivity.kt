/*
 * Shows a screen of fixed styled text whose embedded web links can be tapped, with an up arrow in
 * the action bar that returns to the previous screen. onCreate fills the text only after
 * super.onCreate has run, and it uses binding from there on. initViews turns on the up arrow, and
 * onOptionsItemSelected turns a tap on that arrow into back navigation.
 */
package com.elrebex.eatathome.ui.info

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.ActivityAboutJuliaBinding
import com.elrebex.eatathome.ui.common.BaseActivity

internal class AboutJuliaActivity : BaseActivity<ActivityAboutJuliaBinding>() {

    /**
     * Tells BaseActivity which layout resource to use. It has to be the layout that the
     * ActivityAboutJuliaBinding type parameter was generated from.
     */
    override val layoutId: Int
            get() = R.layout.activity_about_julia

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Html.fromHtml turns the markup into styled text with URL spans, and the &nbsp; entities
        // keep short words on the same line as the next word.
        binding.description.text = Html.fromHtml("<p>Анна Петрова&nbsp;&mdash; телеведущая, актриса и&nbsp;автор множества кулинарных бестселлеров с&nbsp;общим тиражом более 2&nbsp;млн. экземпляров. Соединив русские кулинарные традиции и&nbsp;кухни других стран мира, она создала современную домашнюю кухню, основанную на&nbsp;локальных продуктах.</p>\n" +
                "                \n" +
                "                <p>Широкую известность Анне принесли телевизионные программы <a href=\"http://www.cooking-show.example\">&laquo;Готовим вместе!&raquo;</a> и&nbsp;&laquo;Завтрак с&nbsp;Анной Петровой&raquo;.</p>\n" +
                "                \n" +
                "                <p>Основатель первой кулинарной социальной сети &laquo;Готовим вместе!&raquo;, где собраны все видео-рецепты от&nbsp;Анны Петровой и&nbsp;представлен её&nbsp;видео-блог.</p>\n" +
                "                \n" +
                "                <p>Анна открыла в&nbsp;Москве гастрономический ресторан <a href=\"http://www.restaurant.example\">&laquo;Колосок&raquo;</a>, демократичный ресторан <a href=\"http://bistro.example\">&laquo;Green Table&raquo;</a>, ресторан &laquo;Анин Дом&raquo; и винный бар &laquo;Vino Rosso&raquo;, основала сеть кулинарных студий <a href=\"http://studio.cooking.example/\">&laquo;Anna Petrova&raquo;</a>, а&nbsp;также начала развивать туристические направления для истинных гурманов&nbsp;&mdash; <a href=\"http://www.tours.example\">&laquo;Кулинарные путешествия Анны Петровой&raquo;</a>.</p>")
        // Without this movement method the URL spans are drawn as links, but taps on them do
        // nothing. With it, tapping an anchor opens its href.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * android.R.id.home is the up arrow turned on in initViews. It is handled like the back button
     * and consumed by returning true, and every other item is passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    // <editor-fold desc="BaseActivity">

    override fun initViews() {
        // supportActionBar is null when the theme has no action bar, so in that case the safe call
        // skips the arrow without failing.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // </editor-fold>
}
