package space.jalrinex.kex.lifecycle

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.i
import android.arch.lifecycle.n
import android.arch.lifecycle.o
import android.arch.lifecycle.s
import android.arch.lifecycle.u
import android.support.v4.app.g
import kotlin.reflect.KClass

// The view model is looked up on first access.
fun <T : s> g.viewModel(clazz: KClass<T>): Lazy<T> =
    lazy { u.a(this).a(clazz.java) }

fun <T> LiveData<T>.observe(lifecycleOwner: i, observer: (T?) -> Unit) =
    a(lifecycleOwner, o<T>(observer::invoke))

/**
 * A null value leaves the data unset rather than set to null.
 */
fun <T> liveData(value: T? = null): n<T> = n<T>().apply {
  value?.let { a(it) }
}
