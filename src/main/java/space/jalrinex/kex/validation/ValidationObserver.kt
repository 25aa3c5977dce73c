package space.jalrinex.kex.validation

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

class ValidationObserver : LifecycleObserver {

    private lateinit var validator: CompositeDisposable
    private lateinit var validatedInputs: List<io.reactivex.subjects.BehaviorSubject<Boolean>>
    private lateinit var onValidChanged: (Boolean) -> Unit

    /**
     * A fresh CompositeDisposable per start because clear() in stopValidate is called on the old
     * one; validatedInputs
     * and onValidChanged must be set before ON_START.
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
