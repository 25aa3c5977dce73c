/*
 * Describes a stub by the layout to inflate and how to fill its binding.
 */
package space.jalrinex.kex.stubs

import android.databinding.ViewDataBinding

abstract class StubHolder<in B: ViewDataBinding> {

    abstract val layoutId: Int

    abstract fun bind(binding: B)
}
