// Stand-in for android.support.v4.content.LocalBroadcastManager (support library 28): in-process
// broadcasts, delivered on the main thread to the receivers whose filter matches.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object[]> receivers = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        appContext = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) instance = new LocalBroadcastManager(app);
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(new Object[]{receiver, filter});
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.removeIf(entry -> entry[0] == receiver);
    }

    public synchronized boolean sendBroadcast(final Intent intent) {
        boolean any = false;
        for (final Object[] entry : receivers) {
            IntentFilter filter = (IntentFilter) entry[1];
            if (filter.match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
                    intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") < 0) continue;
            any = true;
            // A receiver unregistered before this runs still gets the intent; the library skips
            // receivers removed in between.
            main.post(() -> ((BroadcastReceiver) entry[0]).onReceive(appContext, intent));
        }
        return any;
    }
}
