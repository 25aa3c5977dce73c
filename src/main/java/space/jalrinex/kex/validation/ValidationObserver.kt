package space.jalrinex.kex.validation

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

class ValidationObserver(
    private val validatedInputs: List<io.reactivex.subjects.BehaviorSubject<Boolean>>,
    private val onValidChanged: (Boolean) -> Unit
) : LifecycleObserver {

    private lateinit var validator: CompositeDisposable

    /**
     * A fresh CompositeDisposable per start because clear() in stopValidate is called on the old
     * one; validatedInputs and onValidChanged come with the observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startValidate() {
        validator = CompositeDisposable()
        subscribe(validatedInputs, onValidChanged)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopValidate() {
        validator.clear()
    }

    // Reports whether none of the latest input states is false; errors are ignored.
    private fun subscribe(inputs: List<io.reactivex.subjects.BehaviorSubject<Boolean>>, onValidChanged: (Boolean) -> Unit) {
        validator.add(
            Observable
            .combineLatest(inputs, AllTrueMapper)
            .subscribe(ValidityConsumer(onValidChanged), ErrorIgnoringConsumer)
        )
    }

}
