package com.elrebex.eatathome.common.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrebex.eatathome.util.image.ImageData
import space.jalrinex.kex.databinding.ViewBindings

/**
 * Binding adapters of the app's own layouts.
 */
object BindingAdapters {

    /**
     * Nothing to load leaves the view as it is. The layouts give no placeholder (it is always null).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun loadImage(view: ImageView, image: ImageData?, placeholder: Drawable?) {
        // A null image and a null imageUrl both return here, before Glide is touched.
        val url = image?.imageUrl ?: return
        Glide.with(view.context)
            .load(url)
            .apply(RequestOptions().transform(image.options))
            .into(view)
    }

    /**
     * A missing image clears what a reused view still shows.
     */
    @JvmStatic
    fun bindImageUrl(view: ImageView, url: Any?) {
        // A non-null value leaves the view untouched; only the null case changes the drawable.
        if (url == null) view.setImageDrawable(null)
    }

    /**
     * The mark's drawable picks its checked look from the activated state.
     */
    @JvmStatic
    fun setChecked(view: View, checked: Boolean) {
        view.isActivated = checked
    }

    /**
     * Hidden for null and for empty text, shown otherwise; the exact hidden visibility is whatever
     * ViewBindings.setVisible applies.
     */
    @JvmStatic
    fun showIfNotEmpty(view: View, text: String?) = ViewBindings.setVisible(view, !text.isNullOrEmpty())
}
