/*
 * Inflates a data-binding layout into this view group and returns its typed binding.
 */
package space.jalrinex.kex.databinding

import android.databinding.ViewDataBinding
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

fun <T : ViewDataBinding> ViewGroup.inflate(layoutRes: Int): T =
    DataBindingUtil.inflate<T>(LayoutInflater.from(context), layoutRes, this, true)
