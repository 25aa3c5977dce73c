/*
 * Declares eight view references of a recipe screen and three bound variables: a RecipeFragment
 * handler for clicks, a RecipeWrapper that supplies the displayed content and a favorite flag. The
 * setters are abstract. The implementation stores each value, marks its dirty bit and requests a
 * rebind.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.elrebex.eatathome.ui.recipe.IngredientsCalculatorView;
import com.elrebex.eatathome.ui.recipe.RecipeFragment;
import com.elrebex.eatathome.ui.recipe.RecipeWrapper;

import space.jalrinex.kex.stubs.StubLayout;

public abstract class RecipeBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ImageView image;

  public final StubLayout rootStub;

  public final RecyclerView recipeSteps;

  public final NestedScrollView scrollContent;

  public final Toolbar toolbar;

  public final IngredientsCalculatorView ingredientsCalculator;

  /**
   * Read at click time rather than during rebinds, so changing it redraws no view.
   */
  protected RecipeFragment mHandler;

  protected RecipeWrapper mViewModel;

  /**
   * Boxed, so it can be null. The implementation unboxes null to false and shows the
   * add-to-favorites icon.
   */
  protected Boolean mFavorite;

  /**
   * The parameter order differs from the order in which views are mapped. The implementation casts
   * each slot to the matching parameter.
   */
  protected RecipeBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ImageView image,
      StubLayout rootStub, RecyclerView recipeSteps, NestedScrollView scrollContent,
      Toolbar toolbar, IngredientsCalculatorView ingredientsCalculator) {
    super(bindingComponent, root_, localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.image = image;
    this.rootStub = rootStub;
    this.recipeSteps = recipeSteps;
    this.scrollContent = scrollContent;
    this.toolbar = toolbar;
    this.ingredientsCalculator = ingredientsCalculator;
  }

  public abstract void setHandler(RecipeFragment handler);

  public abstract void setViewModel(RecipeWrapper viewModel);

  public abstract void setFavorite(Boolean favorite);
}
