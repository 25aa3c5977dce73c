package com.elrebex.eatathome.ui.common

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.robolectric.Shadows.shadowOf

/** The views of this type in this view's tree, in layout order, this view included. */
fun <T : View> View.descendants(type: Class<T>): List<T> =
    listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants(type) } } ?: emptyList())

/**
 * The class comes from the type argument, so descendants<View>() returns every view in the tree.
 */
inline fun <reified T : View> View.descendants() = descendants(T::class.java)

/** Runs what is queued on the main looper: posted rows, fragment transactions, posted values. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()
