/*
 * Lets Kotlin callers toggle visibility as an extension on any View, through kex's ViewBindings.
 */
package com.elrebex.eatathome.utils.extensions

import android.view.View
import space.jalrinex.kex.databinding.ViewBindings

fun View.setVisible(visible: Boolean) = ViewBindings.setVisible(this, visible)
