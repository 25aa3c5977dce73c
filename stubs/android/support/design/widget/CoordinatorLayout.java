// Stand-in for android.support.design.widget.CoordinatorLayout (design library 28): stacks its
// children as a FrameLayout does, each placed by its layout_gravity and margins.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        // Ignores layout_behavior.
        super(context, attrs);
    }
}
