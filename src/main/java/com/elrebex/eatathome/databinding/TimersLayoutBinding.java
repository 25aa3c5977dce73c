/*
 * Abstract base for the timers screen that exposes the timers RecyclerView, its StubLayout and the
 * Toolbar, and stores the TimersListFragment a subclass binds. setTimers is abstract so callers
 * can set the fragment through this type, while the subclass decides how a change is tracked.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elrebex.eatathome.ui.main.timers.TimersListFragment;

import space.jalrinex.kex.stubs.StubLayout;

public abstract class TimersLayoutBinding extends ViewDataBinding {

    public final RecyclerView timersList;

    public final StubLayout timersStub;

    public final Toolbar toolbar;

    protected TimersListFragment timers;

    protected TimersLayoutBinding(DataBindingComponent component, View view, int fieldCount, RecyclerView timersList, StubLayout timersStub, Toolbar toolbar) {
        super(component, view, fieldCount);
        this.timersList = timersList;
        this.timersStub = timersStub;
        this.toolbar = toolbar;
    }

    public abstract void setTimers(TimersListFragment timers);

}
