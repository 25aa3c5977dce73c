/*
 * Declares the views and the two variables of an info screen: a presenter that receives the action
 * clicks and a text shown as the title. Subclasses implement the setters, which store the value
 * and schedule a rebind.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.eatathome.ui.main.about.InfoFragment;

public abstract class ItemDetailBinding extends ViewDataBinding {
  public final ImageView logo;

  public final LinearLayout infoActions;

  public final TextView title;

  /**
   * May be null. The implementation then ignores clicks.
   */
  protected InfoFragment presenter;

  protected String text;

  protected ItemDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ImageView logo, LinearLayout infoActions, TextView title) {
    super(bindingComponent, root_, localFieldCount);
    this.logo = logo;
    this.infoActions = infoActions;
    this.title = title;
  }

  public abstract void setPresenter(InfoFragment presenter);

  public abstract void setText(String text);
}
