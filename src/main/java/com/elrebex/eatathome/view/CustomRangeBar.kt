package com.elrebex.eatathome.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The cooking-time range control of the filters screen.
 */
class CustomRangeBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
