/*
 * Base for screen fragments. onCreateView inflates the binding, and onViewCreated hands any
 * toolbar to the host activity and then calls initViews. observeSafely ties LiveData observers to
 * the view's lifecycle. The host is reached through casts, so navigation and baseActivity need an
 * activity that implements Navigator and extends BaseActivity.
 */
package com.elrebex.eatathome.ui.common

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies

/**
 * A fragment whose view is the data-bound layout layoutId; a toolbar with the id toolbar becomes the
 * activity's action bar. Observers are bound to the view, so they go with it.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    interface Navigator {
        fun move(fragment: Fragment)
        fun back()
    }

    abstract val layoutId: Int

    lateinit var binding: B

    val analytics by lazy { AppDependencies().analytics }

    /**
     * Set in onViewCreated, so it is null before then and also when the layout has no toolbar.
     */
    var toolbar: Toolbar? = null
        private set

    val actionBar: ActionBar?
        get() = (activity as? AppCompatActivity)?.supportActionBar

    /**
     * Fails when the fragment is detached or when the host does not implement Navigator.
     */
    val navigation: Navigator
        get() = activity as Navigator

    val baseActivity: BaseActivity<*>
        get() = activity as BaseActivity<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        toolbar?.let { (activity as? AppCompatActivity)?.setSupportActionBar(it) }
        // Runs after the toolbar is set, so initViews can already use toolbar and actionBar.
        initViews()
    }

    open fun initViews() {}

    /**
     * Null values are skipped.
     */
    protected infix fun <T> LiveData<T>.observeSafely(observer: (T) -> Unit) =
        observe(viewLifecycleOwner, Observer { value -> value?.let(observer) })

    /**
     * The extension and this method both compile to observeSafely(LiveData, Function1), so the JVM
     * name keeps them apart.
     */
    @JvmName("observeSafelyData")
    protected fun <T> observeSafely(data: LiveData<T>, observer: (T) -> Unit) = data.observeSafely(observer)
}
