// Stand-in for LastAdapter 2.3.0's item types (com.github.nitrico.lastadapter BaseType, AbsType,
// Type): a layout, its binding variable and the row actions.
package com.github.nitrico.lastadapter

import android.databinding.ViewDataBinding

open class BaseType @JvmOverloads constructor(open val layout: Int, open val variable: Int? = null)

abstract class AbsType<B : ViewDataBinding> @JvmOverloads constructor(layout: Int, variable: Int? = null) : BaseType(layout, variable)

/**
 * LastAdapter's Type also has onCreate, onLongClick and onRecycle.
 */
open class Type<B : ViewDataBinding> @JvmOverloads constructor(layout: Int, variable: Int? = null) : AbsType<B>(layout, variable) {
    internal var bindAction: ((Holder<B>) -> Unit)? = null
    internal var clickAction: ((Holder<B>) -> Unit)? = null

    fun onBind(action: (Holder<B>) -> Unit) = apply { bindAction = action }

    fun onClick(action: (Holder<B>) -> Unit) = apply { clickAction = action }
}
