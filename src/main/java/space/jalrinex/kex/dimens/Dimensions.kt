/*
 * Turns a dp count into pixels with the display metrics of the configured Kex context.
 */
package space.jalrinex.kex.dimens

import android.util.TypedValue
import space.jalrinex.kex.Kex

fun Int.dpToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Kex.instance.context.resources.displayMetrics
)
