/*
 * Runs a single in-app purchase for subclassed screens. onCreate starts the checkout, registers
 * the purchase-flow callbacks and loads the inventory. The inventory callback stores the matching
 * Sku and pushes Success or Idle into the shared billing model. purchase() later buys that stored
 * Sku, and each outcome updates the same model, logs analytics and shows a toast. onActivityResult
 * must forward results to the checkout, and onDestroy stops it.
 */
package com.elrebex.eatathome.ui.common

import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import com.crashlytics.android.Crashlytics
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.model.PurchaseStateHolder
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.EmptyRequestListener
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.ResponseCodes
import org.solovyev.android.checkout.Sku
import space.jalrinex.kex.ui.toast

/**
 * The only product id requested from the inventory and matched against the loaded SKUs.
 */
private const val IN_APP_SKU = "com.example.shop.recipes"

abstract class BaseBillingActivity<B : ViewDataBinding> : BaseActivity<B>() {

    /**
     * Stays null until the inventory load finds IN_APP_SKU, and purchase() does nothing while it
     * is null.
     */
    private var selectedSku: Sku? = null
    fun setSelectedSku(sku: Sku?) {
        selectedSku = sku
    }

    private var firstRun = true
    /**
     * Must stay declared above checkout: checkout reads billing while the activity object is
     * constructed, so a later declaration would leave the lazy delegate uninitialized.
     */
    private val billing by lazy { AppDependencies().billing }
    val checkout = Checkout.forActivity(this, billing)
    private val inAppBillingModel by lazy { AppDependencies().inAppBillingModel }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBilling()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the purchase flow registered in initBilling never receives the
        // billing result.
        checkout.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        checkout.stop()
        super.onDestroy()
    }

    /**
     * Waits until the checkout is ready before launching the request.
     */
    fun purchase() {
        selectedSku?.let {
            val sku = it
            checkout.whenReady(object : Checkout.EmptyListener() {
                override fun onReady(requests: BillingRequests) {
                    // Passes no payload; the result goes to the purchase flow created in
                    // initBilling, so initBilling must have run first.
                    requests.purchase(sku, null, checkout.purchaseFlow)
                }
            })
        }
    }

    private fun initBilling() {
        // The checkout is started before the purchase flow and inventory requests that depend on
        // it.
        checkout.start()

        checkout.createPurchaseFlow(object : EmptyRequestListener<Purchase>() {

            override fun onError(response: Int, e: Exception) {
                // 1: the user canceled the purchase
                if (response == 1) {
                    analytics.logEvent("purchase_cancel")
                    return
                }
                // 7: the item is already owned
                if (response == 7) {
                    // Treated as success, so the model unlocks the purchased state anyway.
                    inAppBillingModel.setState(PurchaseStateHolder.PurchaseState.Success)
                    toast(getString(R.string.purchase_already_bought))
                    return
                }
                analytics.logEvent("purchase_fail")
                // The readable code name becomes the exception message, so the report shows a name
                // rather than the number.
                val codeName = ResponseCodes.toString(response)
                Crashlytics.logException(ResponseCodeException(codeName))
                val message = getString(R.string.purchase_fail)
                inAppBillingModel.setState(PurchaseStateHolder.PurchaseState.PurchaseError(message))
                toast(getString(R.string.purchase_fail))
            }

            override fun onSuccess(purchase: Purchase) {
                analytics.purchaseSuccess()
                inAppBillingModel.setState(PurchaseStateHolder.PurchaseState.Success)
                toast(getString(R.string.purchase_success))
            }
        })

        // Asks for owned purchases and for SKU details of IN_APP_SKU only, both in the "inapp"
        // product.
        checkout.loadInventory(Inventory.Request.create().loadPurchases("inapp").loadSkus("inapp", IN_APP_SKU), object : Inventory.Callback {
            override fun onLoaded(products: Inventory.Products) {
                val inApp = products.get("inapp")
                val skus = inApp.skus
                for (sku in skus) {
                    // Other SKUs are ignored; if none matches, selectedSku and the model state
                    // stay unchanged.
                    if (sku.id.code == IN_APP_SKU) {
                        setSelectedSku(sku)
                        val state = if (products.get("inapp").isPurchased(sku)) {
                            PurchaseStateHolder.PurchaseState.Success
                        } else {
                            PurchaseStateHolder.PurchaseState.Idle
                        }
                        inAppBillingModel.setState(state)
                    }
                }
            }
        })
    }

    /**
     * Wraps the code name in a Throwable so it can be passed to Crashlytics.
     */
    private class ResponseCodeException(codeName: String) : Exception(codeName)
}
