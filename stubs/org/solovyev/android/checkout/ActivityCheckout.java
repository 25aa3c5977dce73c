// Stand-in for android-checkout's ActivityCheckout (org.solovyev.android.checkout 1.2): the
// UiCheckout of an activity.
package org.solovyev.android.checkout;

public final class ActivityCheckout extends UiCheckout {

    ActivityCheckout(Billing billing) {
        super(billing);
    }
}
