/*
 * Holds the views of the timer dialog layout as public final fields, among them a name field and
 * hour and minute NumberPicker widgets. It declares no bindable variables. The constructor only
 * stores the views after passing localFieldCount to ViewDataBinding, and the fields are public so
 * other code can read the pickers and attach listeners.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

public abstract class TimerDialogBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View delimiterBottom;
    @NonNull
    public final View delimiterTop;
    @NonNull
    public final EditText timerName;
    @NonNull
    public final NumberPicker hourPicker;
    @NonNull
    public final NumberPicker minutePicker;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView hourHint;
    @NonNull
    public final TextView minuteHint;
    @NonNull
    public final TextView startButton;
    @NonNull
    public final TextView timerDelimiter;

    /**
     * Ten views come in a fixed parameter order, and the subclass casts its slots to match.
     * delimiterBottom and delimiterTop are plain Views, so swapping them would not fail any cast.
     */
    protected TimerDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View delimiterBottom
            , View delimiterTop
            , EditText timerName
            , NumberPicker hourPicker
            , NumberPicker minutePicker
            , TextView cancelButton
            , TextView hourHint
            , TextView minuteHint
            , TextView startButton
            , TextView timerDelimiter) {
        super(bindingComponent, root, localFieldCount);
        this.delimiterBottom = delimiterBottom;
        this.delimiterTop = delimiterTop;
        this.timerName = timerName;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.cancelButton = cancelButton;
        this.hourHint = hourHint;
        this.minuteHint = minuteHint;
        this.startButton = startButton;
        this.timerDelimiter = timerDelimiter;
    }

}
