/*
 * Gives data-binding adapters as static methods for visibility, Glide image loading and text.
 */
package space.jalrinex.kex.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import space.jalrinex.kex.dimens.dpToPx
import space.jalrinex.kex.text.hide
import space.jalrinex.kex.text.show
import space.jalrinex.kex.html.html

object ViewBindings {

  @JvmStatic
  fun setVisible(view: View, visible: Boolean) {
    // Maps true or false onto the show and hide view extensions.
    if (visible) view.show() else view.hide()
  }

  @JvmStatic
  fun loadImage(
      view: ImageView,
      url: String?,
      placeholder: Int?,
      radiusDp: Int?,
      centerCrop: Boolean?
  ) {
    // A null url returns before Glide is called, so the view keeps whatever it shows now.
    url ?: return

    val options = RequestOptions().apply {
      // Loaded images are not kept in Glide's disk cache.
      diskCacheStrategy(DiskCacheStrategy.NONE)

      placeholder?.let { placeholder(placeholder) }
      // The radius goes from dp to pixels and is cut to an Int, so 8 dp at density 2 gives 16 px
      // corners.
      radiusDp?.let { transform(RoundedCorners(radiusDp.dpToPx().toInt())) }
      // A null or false centerCrop leaves cropping off.
      if (centerCrop == true)
        centerCrop()
    }

    Glide.with(view.context)
        .load(url)
        .apply(options)
        .into(view)
  }

  @JvmStatic
  fun setText(textView: TextView, text: String?) {
    // Null text clears the view; otherwise the html extension's result is shown.
    textView.text = text?.html
  }
}
