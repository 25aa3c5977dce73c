/*
 * Base for dialogs that inflate a data-bound layout in onCreateView and get analytics from an
 * AppDependencies created on first use.
 */
package com.elrebex.eatathome.ui.common

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrebex.eatathome.core.di.AppDependencies

/**
 * A dialog whose content is the data-bound layout layoutId.
 */
abstract class BaseDialogFragment<B : ViewDataBinding> : DialogFragment() {

    abstract val layoutId: Int

    lateinit var binding: B

    val analytics by lazy { AppDependencies().analytics }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is returned unattached because the fragment manager adds it; reading binding
        // before this runs throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }
}
