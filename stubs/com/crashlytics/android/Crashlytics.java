// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics 2.9): non-fatal exceptions go to
// the device log instead of the crash service.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "Non-fatal exception", throwable);
    }
}
