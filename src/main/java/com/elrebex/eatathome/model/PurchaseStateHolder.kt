/*
 * Keeps the latest purchase outcome in LiveData, starting at Idle. setState posts the value, so it
 * can be called off the main thread.
 */
package com.elrebex.eatathome.model

import android.arch.lifecycle.MutableLiveData
import space.jalrinex.kex.lifecycle.liveData

class PurchaseStateHolder {

  sealed class PurchaseState {
    object Idle : PurchaseState()
    object Success : PurchaseState()
    data class PurchaseError(val msg: String) : PurchaseState()
  }

  val state: MutableLiveData<PurchaseState> = liveData<PurchaseState>(PurchaseState.Idle)

  fun setState(state: PurchaseState) {
    this.state.postValue(state)
  }

  companion object

}
