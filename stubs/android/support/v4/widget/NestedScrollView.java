// Stand-in for android.support.v4.widget.NestedScrollView (support-core-ui 28): the framework's
// vertical ScrollView around one child.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
