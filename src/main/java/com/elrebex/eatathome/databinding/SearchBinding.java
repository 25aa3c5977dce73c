/*
 * Holds the search screen's five views found by id: a flexbox of badges, a background image, a
 * stub container, the results recycler and a SearchView. No bound variables are declared, and each
 * reference is final and set once in the constructor.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.elrebex.eatathome.ui.main.search.SearchView;

import space.jalrinex.kex.stubs.StubLayout;

public abstract class SearchBinding extends ViewDataBinding {
  public final FlexboxLayout badges;

  public final ImageView ivBg;

  public final StubLayout rootStub;

  public final RecyclerView rvResults;

  public final SearchView vSearch;

  protected SearchBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      FlexboxLayout badges, ImageView ivBg, StubLayout rootStub, RecyclerView rvResults,
      SearchView vSearch) {
    super(bindingComponent, root_, localFieldCount);
    this.badges = badges;
    this.ivBg = ivBg;
    this.rootStub = rootStub;
    this.rvResults = rvResults;
    this.vSearch = vSearch;
  }
}
