// Stand-in for android.support.v4.content.res.ResourcesCompat (support-compat 28): fonts from
// res/font through the framework's Resources.getFont.
package android.support.v4.content.res;

import android.content.Context;
import android.graphics.Typeface;

public final class ResourcesCompat {

    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
