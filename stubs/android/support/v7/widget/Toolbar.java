// Stand-in for android.support.v7.widget.Toolbar (appcompat-v7 28): the framework Toolbar, so it
// can be the activity's action bar.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        // This stub extends the framework Toolbar; appcompat's Toolbar extends ViewGroup directly.
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
