/*
 * Holds the current timers in a BehaviorSubject seeded with an empty list, so new subscribers get
 * a value at once. Every emission is logged.
 */
package com.elrebex.eatathome.model

import android.util.Log
import com.elrebex.eatathome.model.filter.Timer
import io.reactivex.subjects.BehaviorSubject

class TimersModel {

  val timers: BehaviorSubject<List<Timer>> = BehaviorSubject.create<List<Timer>>().apply { onNext(emptyList()) }

  init {
    timers.subscribe { Log.v("TimersModel", "timers: $it") }
  }

  companion object

}
