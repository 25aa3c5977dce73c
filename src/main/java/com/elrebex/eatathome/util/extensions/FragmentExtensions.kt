package com.elrebex.eatathome.util.extensions

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates a data-bound layout with the fragment's context; it is attached only to a given parent.
 * Safe in onCreateDialog, where the fragment's own layoutInflater is not ready yet.
 */
fun <B : ViewDataBinding> Fragment.inflate(layoutId: Int, parent: ViewGroup?): B =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, parent != null)

/**
 * The argument under key, read on first use; null when absent.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.lazyArg(key: String): Lazy<T?> = lazy { arguments?.get(key) as T? }
