// Stand-in for android.support.design.internal.BottomNavigationMenuView (design library 28): the
// row that holds a BottomNavigationView's items.
package android.support.design.internal;

import android.content.Context;
import android.widget.LinearLayout;

public class BottomNavigationMenuView extends LinearLayout {

    public BottomNavigationMenuView(Context context) {
        super(context);
    }
}
