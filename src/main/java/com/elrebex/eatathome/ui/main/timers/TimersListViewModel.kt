package com.elrebex.eatathome.ui.main.timers

import android.arch.lifecycle.MutableLiveData
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.ui.common.BaseViewModel

class TimersListViewModel : BaseViewModel() {

    private val timersModel by lazy { AppDependencies().timersModel }

    private val timersLiveData = MutableLiveData<List<TimerWrapper>>()

    val inAppBillingModel: MutableLiveData<List<TimerWrapper>>
        get() = timersLiveData

    init {
        // Each timers emission is mapped to wrappers and replaces the whole list, despite the
        // getter's name.
        bindObservable(timersModel.timers, success = {
            inAppBillingModel.postValue(it.map { timer -> TimerWrapper.create(timer) })
        })
    }
}
