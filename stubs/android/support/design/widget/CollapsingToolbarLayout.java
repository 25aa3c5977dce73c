// Stand-in for android.support.design.widget.CollapsingToolbarLayout (design library 28): a
// FrameLayout that shows its expanded title at its bottom start, above its other children.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CollapsingToolbarLayout extends FrameLayout {
    private TextView titleView;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The title stays expanded; the library's shrinks into the toolbar as the app bar scrolls.
     */
    public void setTitle(CharSequence title) {
        titleView().setText(title);
    }

    public CharSequence getTitle() {
        return titleView == null ? null : titleView.getText();
    }

    public void setExpandedTitleTypeface(Typeface typeface) {
        titleView().setTypeface(typeface);
    }

    // Added on first use, so it is drawn over the children the layout file gave.
    private TextView titleView() {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(28);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            titleView.setPadding(padding, padding, padding, padding);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.START));
        }
        return titleView;
    }
}
