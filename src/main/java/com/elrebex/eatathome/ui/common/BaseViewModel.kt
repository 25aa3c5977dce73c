/*
 * Shared base for view models. Subclasses subscribe through bindSingle and bindObservable, so
 * every subscription goes into disposables and is cleared in onCleared. The purchase state comes
 * from an AppDependencies made along with the view model.
 */
package com.elrebex.eatathome.ui.common

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.PurchaseStateHolder.PurchaseState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import space.jalrinex.kex.lifecycle.liveData

/**
 * Screen state, the purchase state, and subscriptions that end with the view model.
 */
abstract class BaseViewModel : ViewModel() {

    open val state: MutableLiveData<UiState> = liveData()

    protected val disposables = CompositeDisposable()

    val user: LiveData<PurchaseState> = AppDependencies().inAppBillingModel.state

    val isPremium: Boolean
        get() = user.value == PurchaseState.Success

    fun <T> bindSingle(source: Single<T>, success: (T) -> Unit, error: (Throwable) -> Unit) {
        source.subscribe(success, error).addTo(disposables)
    }

    /**
     * Errors are ignored unless a handler is given.
     */
    fun <T> bindObservable(source: Observable<T>, success: (T) -> Unit, error: (Throwable) -> Unit = {}) {
        source.subscribe(success, error).addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
