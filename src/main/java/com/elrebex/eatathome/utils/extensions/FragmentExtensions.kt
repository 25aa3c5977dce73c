package com.elrebex.eatathome.utils.extensions

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.reflect.KClass

/**
 * Shows the dialog tagged with its class name.
 */
fun DialogFragment.show(fm: FragmentManager) = show(fm, javaClass.simpleName)

/**
 * Started by the activity, so the result comes back to the activity's onActivityResult.
 */
fun FragmentActivity.startForResult(cls: KClass<out Activity>, requestCode: Int) =
    startActivityForResult(Intent(this, cls.java), requestCode)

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
