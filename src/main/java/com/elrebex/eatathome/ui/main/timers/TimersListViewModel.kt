package com.elrebex.eatathome.ui.main.timers

import android.arch.lifecycle.MutableLiveData
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.ui.common.BaseViewModel

class TimersListViewModel : BaseViewModel() {

    private val timersModel by lazy { AppDependencies().timersModel }

    val timers = MutableLiveData<List<TimerWrapper>>()

    init {
        // Each timers emission is mapped to wrappers and replaces the whole list.
        bindObservable(timersModel.timers, success = {
            timers.postValue(it.map { timer -> TimerWrapper.create(timer) })
        })
    }
}
