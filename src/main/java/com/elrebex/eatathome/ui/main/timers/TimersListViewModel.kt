package com.elrebex.eatathome.ui.main.timers

import android.arch.lifecycle.n
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.ui.common.BaseViewModel

class TimersListViewModel : BaseViewModel() {

    private val timersModel by lazy { AppDependencies().timersModel }

    private val timersLiveData = n<List<TimerWrapper>>()

    val inAppBillingModel: n<List<TimerWrapper>>
        get() = timersLiveData

    init {
        // Each timers emission is mapped to wrappers and replaces the whole list, despite the
        // getter's name.
        bindSingle(timersModel.timers, success = {
            inAppBillingModel.a(it.map { timer -> TimerWrapper.factory.fromTimer(timer) })
        })
    }
}
