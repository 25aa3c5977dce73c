package com.elrebex.eatathome.model

import android.util.Log
import com.elrebex.eatathome.model.filter.Timer
import io.rx.extensions.a
import io.b.i.a_2

class TimersModel {

  /**
   * Starts with an empty list, so it holds a value before any timer is added.
   */
  val timers: a_2<List<Timer>> = a_2.e<List<Timer>>().apply { a(emptyList()) }

  init {
    timers.a { Log.v("TimersModel", "timers: $it") }
  }

  companion object

}
