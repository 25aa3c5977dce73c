// Stand-in for android.support.constraint.Barrier (constraint-layout 1.1.3): an invisible edge other
// views may be placed against.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Barrier extends View {
    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
