package space.jalrinex.kex.databinding

import android.databinding.ViewDataBinding
import android.databinding.e
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Attaches the inflated layout to this group, since attachToRoot is true.
 */
fun <T : ViewDataBinding> ViewGroup.inflate(layoutRes: Int): T =
    e.a<T>(LayoutInflater.from(context), layoutRes, this, true)
