// Stand-in for LastAdapter 2.3.0's com.github.nitrico.lastadapter.Holder: a view holder keeping its
// row's binding.
package com.github.nitrico.lastadapter

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

open class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
