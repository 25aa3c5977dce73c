// Stand-in for com.shawnlin.numberpicker.NumberPicker (number-picker 2.4): the framework's
// NumberPicker, with its largest value taken from the layout's app:np_max.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Other np_ attributes, such as np_min, are ignored here; the library applies them.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("np_max".equals(attrs.getAttributeName(i))) setMaxValue(attrs.getAttributeIntValue(i, 0));
        }
    }
}
