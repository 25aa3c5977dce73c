package space.jalrinex.kex.validation

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import io.b.b.a_2
import io.b.g_2

class ValidationObserver : LifecycleObserver {

    private lateinit var validator: a_2
    private lateinit var validatedInputs: List<io.b.i.a_2<Boolean>>
    private lateinit var onValidChanged: (Boolean) -> Unit

    /**
     * A fresh a_2 per start because c() in stopValidate is called on the old one; validatedInputs
     * and onValidChanged must be set before ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startValidate() {
        validator = a_2()
        subscribe(validatedInputs, onValidChanged)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopValidate() {
        validator.c()
    }

    // Reports whether none of the latest input states is false; errors are ignored.
    private fun subscribe(inputs: List<io.b.i.a_2<Boolean>>, onValidChanged: (Boolean) -> Unit) {
        validator.a(
            g_2
            .a(inputs, AllTrueMapper)
            .a(ValidityConsumer(onValidChanged), ErrorIgnoringConsumer)
        )
    }

}
