/*
 * A clickable TextView for a recipe timer label. Its look (padding, timer icon, text style,
 * colour, font and press background) is set in code at construction. setText(Long) turns a
 * millisecond duration into an hours:minutes label inside the timer_set string.
 */
package com.elrebex.eatathome.ui.recipe

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.elrebex.eatathome.R
import com.elrebex.eatathome.util.helpers.DateFormatter
import org.threeten.bp.LocalTime
import space.jalrinex.kex.dimens.dpToPx

class RecipeTimerView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextView(
        context, attrs, defStyleAttr
) {

    init {
        setPadding(0, 8.dpToPx().toInt(), 0, 8.dpToPx().toInt())
        setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_timer_g), null, null, null
        )
        compoundDrawablePadding = 4.dpToPx().toInt()
        isAllCaps = true
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
        // Resolves the theme's selectableItemBackground attribute to a resource id so the view
        // shows the theme's press feedback, then recycles the TypedArray.
        context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground)).apply {
            val resourceId = getResourceId(0, 0)
            setBackgroundResource(resourceId)
            recycle()
        }
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
    }

    /**
     * Integer division drops sub-second remainders, so 5_400_000 ms becomes 5400 s and LocalTime
     * 01:30, formatted with "HH:mm". ofSecondOfDay accepts only 0..86399, so a duration of 24
     * hours or more throws.
     */
    fun setText(timeInMs: Long) {
        val time = DateFormatter.format(
                LocalTime.ofSecondOfDay(timeInMs / 1000),
                "HH:mm"
        )

        text = context.getString(R.string.timer_set, time)
    }

}
