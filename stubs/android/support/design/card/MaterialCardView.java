// Stand-in for android.support.design.card.MaterialCardView (design library 28): a CardView.
package android.support.design.card;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * Attributes such as strokeColor and strokeWidth go only to CardView, so no stroke is drawn,
 * unlike the library's MaterialCardView.
 */
public class MaterialCardView extends CardView {
    public MaterialCardView(Context context) {
        super(context);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
