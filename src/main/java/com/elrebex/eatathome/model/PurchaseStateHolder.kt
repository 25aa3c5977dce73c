package com.elrebex.eatathome.model

import android.arch.lifecycle.n
import space.jalrinex.kex.lifecycle.a

class PurchaseStateHolder {

  sealed class PurchaseState {
    object Idle : PurchaseState()
    object Success : PurchaseState()
    data class PurchaseError(val msg: String) : PurchaseState()
  }

  /**
   * Starts as Idle so observers always have a state to read.
   */
  val state: n<PurchaseState> = a<PurchaseState>(PurchaseState.Idle)

  fun setState(state: PurchaseState) {
    this.state.a(state)
  }

  companion object

}
