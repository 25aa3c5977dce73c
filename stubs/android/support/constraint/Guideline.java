// Stand-in for android.support.constraint.Guideline (constraint-layout 1.1.3): an invisible line
// other views may be placed against.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
    public Guideline(Context context, AttributeSet attrs) {
        // Stays visible, unlike the library's Guideline, which is always GONE.
        super(context, attrs);
    }
}
