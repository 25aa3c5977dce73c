/*
 * A badge that inflates view_badge into itself, shows a count, and hides itself completely when
 * the count is zero or negative.
 */
package com.elrebex.eatathome.ui.main.timers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elrebex.eatathome.R

class CountBadgeView constructor(context: Context, attrs: AttributeSet? = null,
                                 defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the lookup runs only after init has inflated the layout that contains the count
     * view.
     */
    private val countView: TextView by lazy { findViewById<TextView>(R.id.count) }

    init {
        View.inflate(context, R.layout.view_badge, this)
    }



    fun setCount(count: Int) {
        countView.text = count.toString()
        visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
