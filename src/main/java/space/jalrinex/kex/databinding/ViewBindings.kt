package space.jalrinex.kex.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.b.a.c.b.i
import com.b.a.c.d.a.t
import com.b.a.c_2
import com.b.a.g.e
import space.jalrinex.kex.dimens.dpToPx
import space.jalrinex.kex.extensions.text.hide
import space.jalrinex.kex.extensions.text.show
import space.jalrinex.kex.html.toSpanned

object ViewBindings {

  @JvmStatic
  fun setVisible(view: View, visible: Boolean) {
    if (visible) show(view) else hide(view)
  }

  @JvmStatic
  fun loadImage(
      view: ImageView,
      url: String?,
      placeholder: Int?,
      radiusDp: Int?,
      centerCrop: Boolean?
  ) {
    // A null url leaves the view untouched, including no placeholder.
    url ?: return

    val options = e().apply {
      b(i.b)

      placeholder?.let { a(placeholder) }
      // The radius is given in dp and converted to whole pixels, so 4 dp at density 2.0 becomes 8.
      radiusDp?.let { b(t(radiusDp.dpToPx().toInt())) }
      // A null centerCrop counts as false.
      if (centerCrop == true)
        g()
    }

    c_2.b(view.context)
        .a(url)
        .a(options)
        .a(view)
  }

  @JvmStatic
  fun setText(textView: TextView, text: String?) {
    // A null text clears the view.
    textView.text = text?.toSpanned()
  }
}
