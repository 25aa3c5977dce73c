/*
 * Declares the views of a theme screen as final references, plus two bound variables: a
 * ThemeFragment passed as the view model and a title string. Setting either variable is left to an
 * implementing subclass.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrebex.eatathome.ui.theme.ThemeFragment;

import space.jalrinex.kex.stubs.StubLayout;

public abstract class ThemeBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Kept apart from root_, which the superclass receives as the binding's root view. The subclass
   * supplies both.
   */
  public final CoordinatorLayout root;

  public final FrameLayout container;

  public final ImageView image;

  public final LinearLayout actions;

  public final StubLayout rootStub;

  public final RecyclerView list;

  public final Toolbar toolbar;

  protected ThemeFragment mViewModel;

  protected String mTitle;

  /**
   * Each view argument is stored in the field of the same name after the superclass is initialised
   * with the root and the local field count.
   */
  protected ThemeBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout root,
      FrameLayout container, ImageView image, LinearLayout actions, StubLayout rootStub,
      RecyclerView list, Toolbar toolbar) {
    super(bindingComponent, root_, localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.root = root;
    this.container = container;
    this.image = image;
    this.actions = actions;
    this.rootStub = rootStub;
    this.list = list;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ThemeFragment viewModel);

  public abstract void setTitle(String title);
}
