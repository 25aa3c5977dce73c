// Stand-in for android.support.design.widget.AppBarLayout (design library 28): a vertical
// LinearLayout holding the toolbar and what scrolls with it.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
