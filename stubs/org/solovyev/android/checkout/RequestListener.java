// Stand-in for android-checkout's RequestListener (org.solovyev.android.checkout 1.2): told the
// result of a billing request.
package org.solovyev.android.checkout;

public interface RequestListener<R> {
    void onSuccess(R result);

    void onError(int response, Exception e);
}
