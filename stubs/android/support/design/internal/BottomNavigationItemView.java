// Stand-in for android.support.design.internal.BottomNavigationItemView (design library 28): the
// view of one BottomNavigationView item.
package android.support.design.internal;

import android.content.Context;
import android.widget.FrameLayout;

public class BottomNavigationItemView extends FrameLayout {

    public BottomNavigationItemView(Context context) {
        super(context);
    }
}
