/*
 * Adapts lambdas to a TextWatcher, turning the CharSequence into a String, and adds visibility
 * helpers. Each callback defaults to a no-op, so callers pass only the ones they need.
 */
package space.jalrinex.kex.text

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

fun TextView.watchText(after: (Editable) -> Unit = {},
                       before: (String, Int, Int, Int) -> Unit = { _, _, _, _ -> },
                       onTextChanged: (String, Int, Int, Int) -> Unit = { _, _, _, _ -> }) =
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) = after(s)
        // Inside this method the Int after hides the after lambda, so the before lambda receives
        // the count of new characters.
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            before(s.toString(), start, count, after)
        }

        // Here the Int before hides the before lambda, so only the counts are forwarded.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanged.invoke(s.toString(), start, before, count)
        }
    })

fun TextView.watchTextChanged(f: (String, Int, Int, Int) -> Unit) = watchText(onTextChanged = f)

/**
 * GONE also takes the view out of layout, not just out of sight.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
