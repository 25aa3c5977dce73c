// Stand-in for android-checkout's EmptyRequestListener (org.solovyev.android.checkout 1.2): a
// RequestListener that ignores both outcomes.
package org.solovyev.android.checkout;

public class EmptyRequestListener<R> implements RequestListener<R> {
    @Override
    public void onSuccess(R result) {
    }

    @Override
    public void onError(int response, Exception e) {
    }
}
