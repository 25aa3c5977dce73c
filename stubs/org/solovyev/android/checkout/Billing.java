// Stand-in for android-checkout's Billing (org.solovyev.android.checkout 1.2): the billing service is
// not rebuilt here; this holds the context and configuration and connects to nothing.
package org.solovyev.android.checkout;

import android.content.Context;

public final class Billing {
    private final Context context;
    private final Configuration configuration;

    public Billing(Context context, Configuration configuration) {
        this.context = context.getApplicationContext();
        this.configuration = configuration;
    }

    public interface Configuration {
        String getPublicKey();
    }

    public abstract static class DefaultConfiguration implements Configuration {
    }
}
