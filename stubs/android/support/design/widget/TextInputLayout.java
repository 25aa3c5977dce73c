// Stand-in for android.support.design.widget.TextInputLayout (design library 28): a vertical
// LinearLayout around an EditText; an error tints the EditText red and shows the message in a second
// child below it.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private static final int ERROR_COLOR = 0xFFD32F2F;
    private TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setError(CharSequence error) {
        getChildAt(0).setBackgroundTintList(error == null ? null : ColorStateList.valueOf(ERROR_COLOR));
        // Only null clears here; the library also clears the error on an empty message.
        if (error == null) {
            removeView(errorView);
            errorView = null;
            return;
        }
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(ERROR_COLOR);
            addView(errorView);
        }
        errorView.setText(error);
    }

    public CharSequence getError() {
        return errorView == null ? null : errorView.getText();
    }
}
