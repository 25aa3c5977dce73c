/*
 * Holds the three views of a list screen that are found by id: a stub container, the recycler of
 * data rows and the toolbar. Each is a final reference set once in the constructor, and no bound
 * variables are declared.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import space.jalrinex.kex.stubs.StubLayout;

public abstract class DataListBinding extends ViewDataBinding {
  public final StubLayout rootStub;

  public final RecyclerView rvData;

  public final Toolbar toolbar;

  protected DataListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      StubLayout rootStub, RecyclerView rvData, Toolbar toolbar) {
    super(bindingComponent, root_, localFieldCount);
    this.rootStub = rootStub;
    this.rvData = rvData;
    this.toolbar = toolbar;
  }
}
