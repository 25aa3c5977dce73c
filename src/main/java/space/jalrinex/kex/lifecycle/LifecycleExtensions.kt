/*
 * Adds lifecycle helpers for lazy fragment view models, lambda LiveData observers and LiveData
 * creation.
 */
package space.jalrinex.kex.lifecycle

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import kotlin.reflect.KClass

// The view model is looked up on first access.
fun <T : ViewModel> Fragment.viewModel(clazz: KClass<T>): Lazy<T> =
    lazy { ViewModelProviders.of(this).get(clazz.java) }

fun <T> LiveData<T>.observe(lifecycleOwner: LifecycleOwner, observer: (T?) -> Unit) =
    observe(lifecycleOwner, Observer<T>(observer::invoke))

fun <T> liveData(value: T? = null): MutableLiveData<T> = MutableLiveData<T>().apply {
  // postValue delivers later on the main thread, so the value is not readable at once; a null
  // argument leaves the LiveData empty.
  value?.let { postValue(it) }
}
