package com.elrebex.eatathome.ui.common

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies

/**
 * An activity whose content is the data-bound layout layoutId; a toolbar with the id toolbar, when
 * the layout has one, is its action bar.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    abstract val layoutId: Int

    lateinit var binding: B

    val analytics by lazy { AppDependencies().analytics }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initViews so subclasses can use binding there; reading it earlier throws, as
        // it is lateinit.
        binding = DataBindingUtil.setContentView(this, layoutId)
        // A layout without a toolbar leaves the action bar as the theme gives it.
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
        initViews()
    }

    open fun initViews() {}

    /**
     * Shows the fragment in the layout's root, which is the fragment container.
     */
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = false, animate: Boolean = false) {
        supportFragmentManager.beginTransaction().apply {
            // Four animations: enter, exit, pop enter and pop exit, so going back fades too.
            if (animate) setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
            // The container is the root's own id, so the root layout must declare one.
            replace(binding.root.id, fragment)
            if (addToBackStack) addToBackStack(null)
        }.commit()
    }

    fun showRetrySnackbar(view: View, retryAction: () -> Unit) {
        // Indefinite: it stays until the user taps retry or it is dismissed.
        Snackbar.make(view, R.string.error_network, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry) { retryAction() }
            .show()
    }
}
