// Stand-in for android.support.v7.widget.CardView (cardview-v7 28): a FrameLayout raised above its
// parent; its rounded background comes from the layout.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A fixed 2dp here; the library reads cardElevation from the attributes.
        setElevation(2 * getResources().getDisplayMetrics().density);
    }
}
