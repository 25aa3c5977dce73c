/*
 * Abstract binding that stores five TextViews passed in by a subclass constructor as public final
 * fields. It declares protected timer and timerName fields and leaves the matching setters
 * abstract.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.elrebex.eatathome.ui.main.timers.ExpiredTimerDialogFragment;

/**
 * Base for the expired-timer dialog. It exposes its texts and buttons plus the timer and timerName
 * variables.
 */
public abstract class DialogExpiredTimerBinding extends ViewDataBinding {
    public final TextView hintView;
    public final TextView headerView;
    public final TextView timerNameView;
    public final TextView closeButton;
    public final TextView repeatButton;
    protected ExpiredTimerDialogFragment timer;
    protected String timerName;

    /**
     * Each view is stored exactly as given, with no null check. The subclass's argument order must
     * match these parameters, because the five are all TextViews and a swap would still compile.
     */
    protected DialogExpiredTimerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView hintView
        , TextView headerView
        , TextView timerNameView
        , TextView closeButton
        , TextView repeatButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintView = hintView;
        this.headerView = headerView;
        this.timerNameView = timerNameView;
        this.closeButton = closeButton;
        this.repeatButton = repeatButton;
    }
    public abstract void setTimer(ExpiredTimerDialogFragment timer);
    public abstract void setTimerName(String timerName);

}
