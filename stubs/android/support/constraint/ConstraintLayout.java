// Stand-in for android.support.constraint.ConstraintLayout (constraint-layout 1.1.3): places its
// children by the framework's RelativeLayout rules (layout_below, layout_alignParentEnd, ...), which
// the app's layouts use in place of constraints.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
