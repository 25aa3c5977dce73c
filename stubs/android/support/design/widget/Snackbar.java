// Stand-in for the design library's Snackbar (support library 28): a bar with a message and an action
// at the bottom of the nearest FrameLayout holding the view, until the action is taken.
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final Button action;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        action = new Button(parent.getContext());
        action.setVisibility(View.GONE);
        bar.addView(action);
    }

    /**
     * The duration is ignored, so the bar stays until its action is clicked. The library hides it
     * on its own after LENGTH_SHORT or LENGTH_LONG.
     */
    public static Snackbar make(View view, int resId, int duration) {
        View parent = view;
        while (!(parent instanceof FrameLayout)) parent = (View) parent.getParent();
        return new Snackbar((ViewGroup) parent, view.getResources().getText(resId));
    }

    public Snackbar setAction(int resId, final View.OnClickListener listener) {
        action.setText(resId);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            parent.removeView(bar);
            listener.onClick(v);
        });
        return this;
    }

    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(bar, params);
    }
}
