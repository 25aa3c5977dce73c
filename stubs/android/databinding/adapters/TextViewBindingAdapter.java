// Stand-in for android.databinding.adapters.TextViewBindingAdapter (data binding library 3.2):
// android:text on a TextView; null shows no text.
package android.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Always sets, even unchanged text, which the library skips.
        view.setText(text);
    }
}
