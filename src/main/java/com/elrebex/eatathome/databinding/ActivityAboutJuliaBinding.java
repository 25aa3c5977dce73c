package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for the toolbar layout: it exposes the description view and the toolbar that the layout
 * holds by id.
 */
public abstract class ActivityAboutJuliaBinding extends ViewDataBinding {
  /**
   * Both views are assigned once in the constructor and never replaced, so references callers keep
   * stay valid for the binding's lifetime.
   */
  public final TextView description;

  public final Toolbar toolbar;

  /**
   * The views come in from the subclass, already found in the inflated layout, so this class never
   * looks them up itself.
   */
  protected ActivityAboutJuliaBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      TextView description, Toolbar toolbar) {
    super(bindingComponent, root_, localFieldCount);
    this.description = description;
    this.toolbar = toolbar;
  }
}
