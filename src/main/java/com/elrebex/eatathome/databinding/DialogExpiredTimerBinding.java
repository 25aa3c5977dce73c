package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.elrebex.eatathome.ui.main.timers.ExpiredTimerDialogFragment;

/**
 * Base for the timers layout. It exposes the control and time views plus the timer and timerName
 * variables.
 */
public abstract class DialogExpiredTimerBinding extends ViewDataBinding {
    public final TextView startButton;
    public final TextView stopButton;
    public final TextView resetButton;
    public final TextView timeView;
    public final TextView laptimeView;
    protected ExpiredTimerDialogFragment timer;
    /**
     * The subclass sets this through setTimerName. Nothing in this base reads it.
     */
    protected String timerName;

    /**
     * Both variable fields stay null until their setters are called.
     */
    protected DialogExpiredTimerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView startButton
        , TextView stopButton
        , TextView resetButton
        , TextView timeView
        , TextView laptimeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.resetButton = resetButton;
        this.timeView = timeView;
        this.laptimeView = laptimeView;
    }
    /**
     * The setters are left to subclasses, which are expected to mark their dirty bits and rebind.
     */
    public abstract void setTimer(ExpiredTimerDialogFragment timer);
    public abstract void setTimerName(String timerName);

}
