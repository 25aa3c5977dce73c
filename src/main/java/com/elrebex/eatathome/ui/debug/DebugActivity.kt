/*
 * A debug screen that consumes an in-app purchase through the checkout billing library. It chains
 * three Rx Singles: wait until checkout is ready, fetch the first in-app purchase token, then
 * consume that token. The outcome is reported with toasts. Each Single wraps one callback-based
 * billing request in a SingleOnSubscribe class that forwards the callback's success or error to
 * its emitter. The chain's subscription lives in a CompositeDisposable, which is cleared when the
 * activity finishes.
 */
package com.elrebex.eatathome.ui.debug

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import com.elrebex.eatathome.R
import com.elrebex.eatathome.databinding.DebugBaseBinding
import com.elrebex.eatathome.ui.common.BaseBillingActivity
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Purchases
import org.solovyev.android.checkout.RequestListener

class DebugActivity : BaseBillingActivity<DebugBaseBinding>() {
    override val layoutId: Int = R.layout.activity_debug

    /**
     * Holds the consume chain's subscription. It is cleared in onDestroy only when the activity is
     * finishing, so a destroy caused by a configuration change leaves it in place.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes this activity available to the layout's data-binding expressions.
        binding.setActivity(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Treats the action-bar up arrow, which initViews enables, as a back press.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            disposables.clear()
        }
    }

    // Consumes the first in-app purchase found through the checkout.
    fun createBilling() {
        checkout.queryPurchases()
            .flatMap {
                it.getPurchaseToken()
                    .flatMap { token ->
                        it.consumePurchase(token)
                    }
            }
            .subscribe({
                Toast.makeText(this, "Consumed", Toast.LENGTH_SHORT).show()
            }, {
                Toast.makeText(this, "ERROR: ${it.message}", Toast.LENGTH_LONG).show()
                it.printStackTrace()
            })
            .addTo(disposables)
        // This toast is shown right after subscribing, so it can appear before the "Consumed" or
        // error toast.
        Toast.makeText(this, "Consume", Toast.LENGTH_LONG).show()
    }

    /**
     * Each of these extensions wraps one callback request in Single.create, so the request starts
     * only on subscription, and again for every subscriber.
     */
    fun BillingRequests.getPurchaseToken(): Single<String> {
        return Single.create(PurchaseTokenSource(this))
    }

    fun BillingRequests.consumePurchase(token: String): Single<Unit> {
        return Single.create(ConsumeSource(this, token))
    }

    fun ActivityCheckout.queryPurchases(): Single<BillingRequests> {
        return Single.create(RequestsSource(this))
    }

    private class RequestsSource(
        private val purchases: ActivityCheckout
    ) : SingleOnSubscribe<BillingRequests> {
        /**
         * This source emits only from onReady and never calls onError, so if checkout never
         * becomes ready the Single never completes.
         */
        override fun subscribe(emitter: SingleEmitter<BillingRequests>) {
            purchases.whenReady(object : Checkout.EmptyListener() {
                override fun onReady(requests: BillingRequests) {
                    emitter.onSuccess(requests)
                }
            })
        }
    }

    private class PurchaseTokenSource(
        private val requests: BillingRequests
    ) : SingleOnSubscribe<String> {
        override fun subscribe(emitter: SingleEmitter<String>) {
            requests.getAllPurchases("inapp", object : RequestListener<Purchases> {
                override fun onSuccess(result: Purchases) {
                    // Takes the first purchase's token. An empty list or a null token yields an
                    // empty string instead of an error, so the chain still goes on to consume.
                    val token = result.list
                        .getOrNull(0)
                        ?.token
                        .orEmpty()

                    emitter.onSuccess(token)
                }

                // Logs the failure and forwards it, ending the chain in the subscriber's error
                // toast.
                override fun onError(response: Int, e: Exception) {
                    Log.e("Consume", "getPurchaseToken()")
                    e.printStackTrace()
                    emitter.onError(e)
                }
            })
        }
    }

    private class ConsumeSource(
        private val requests: BillingRequests,
        private val token: String
    ) : SingleOnSubscribe<Unit> {
        override fun subscribe(emitter: SingleEmitter<Unit>) {
            requests.consume(token, object : RequestListener<Any> {
                // The result value is ignored; any successful reply is turned into Unit.
                override fun onSuccess(result: Any) {
                    emitter.onSuccess(Unit)
                }

                override fun onError(response: Int, e: Exception) {
                    Log.e("Consume", "consume()")
                    e.printStackTrace()
                    emitter.onError(e)
                }
            })
        }
    }
}
