// Stand-in for android.support.v4.content.ContextCompat (support-compat 28): the Context calls of
// API 23 and 26 that it backports.
package android.support.v4.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // Unlike the library, there is no fallback to startService below API 26.
        context.startForegroundService(intent);
    }
}
