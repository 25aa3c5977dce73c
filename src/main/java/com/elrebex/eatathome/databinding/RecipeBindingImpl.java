/*
 * Fills a recipe screen from a RecipeWrapper and routes its three action clicks to a
 * RecipeFragment. Each setter sets one dirty bit (0x1 handler, 0x2 view model, 0x4 favorite) and
 * requests a rebind, and invalidateAll sets 0x8, the full-rebind bit. executeBindings snapshots
 * and clears the bits, then updates only the view groups whose mask matches: 0xa for content, 0xc
 * for the favorite icon and 0x8 for the video listener. onItemClick reads the handler and view
 * model when a click happens, which is why the handler bit drives no view update.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.callback.ClickListener;
import com.elrebex.eatathome.ui.recipe.CookingStepWrapper;
import com.elrebex.eatathome.ui.recipe.IngredientsCalculatorView;
import com.elrebex.eatathome.ui.recipe.RecipeFragment;
import com.elrebex.eatathome.ui.recipe.RecipeWrapper;
import com.elrebex.eatathome.common.binding.BindingAdapters;

import java.util.List;

import space.jalrinex.kex.stubs.StubLayout;
import space.jalrinex.kex.databinding.ViewBindings;

public class RecipeBindingImpl extends RecipeBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The seven ids fill slots 11 to 17. Slots 1 to 10 hold the image and the views this map does
    // not list, and slot 0 is the root, so 18 slots are requested.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 11);
    sViewsWithIds.put(R.id.collapsingToolbar, 12);
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.rootStub, 14);
    sViewsWithIds.put(R.id.scrollContent, 15);
    sViewsWithIds.put(R.id.vIngredientsCalculator, 16);
    sViewsWithIds.put(R.id.rvRecipeSteps, 17);
  }

  private final CoordinatorLayout mboundView0;

  private final TextView mboundView10;

  private final ImageView mboundView2;

  private final ImageView mboundView3;

  private final ImageView mboundView4;

  private final TextView mboundView5;

  private final TextView mboundView6;

  private final View mboundView7;

  private final TextView mboundView8;

  private final TextView mboundView9;

  private final View.OnClickListener toggleFavoriteCallback;

  private final View.OnClickListener shareRecipeCallback;

  private final View.OnClickListener openVideoCallback;

  /**
   * Bits are 0x1 handler, 0x2 view model, 0x4 favorite and 0x8 full rebind. The initial -1 keeps
   * all of them set until invalidateAll replaces them with 0x8.
   */
  private long mDirtyFlags = -1L;

  public RecipeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private RecipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[11], (CollapsingToolbarLayout) bindings[12], (ImageView) bindings[1], (StubLayout) bindings[14], (RecyclerView) bindings[17], (NestedScrollView) bindings[15], (Toolbar) bindings[13], (IngredientsCalculatorView) bindings[16]);
    this.image.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (View) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // listeners
    toggleFavoriteCallback = new ClickListener(this, 3);
    // The numbers are the source ids that onItemClick switches on: 1 is video, 2 is share and 3 is
    // favorite.
    shareRecipeCallback = new ClickListener(this, 2);
    openVideoCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 3, 7 and 6 pick the handler, view model and favorite. Other ids return false, and a
    // value of the wrong type fails its cast.
    if (3 == variableId) {
      setHandler((RecipeFragment) variable);
    } else if (7 == variableId) {
      setViewModel((RecipeWrapper) variable);
    } else if (6 == variableId) {
      setFavorite((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(RecipeFragment Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setViewModel(RecipeWrapper ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  public void setFavorite(Boolean Favorite) {
    this.mFavorite = Favorite;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once here, so every view below is built from the same values.
    RecipeFragment handler = mHandler;
    RecipeWrapper viewModel = mViewModel;
    Boolean favorite = mFavorite;
    boolean viewModelHasVideo = false;
    boolean viewModelNotNull;
    String viewModelImageUrl;
    String viewModelCookingTimeText;
    String stepsCountText;
    String viewModelTitle;
    String viewModelDescription;

    // 0xa means the view model (0x2) or a full rebind (0x8) is dirty. A null view model yields
    // null texts, no video and a step count of 0, so the views are cleared rather than left stale.
    if ((dirtyFlags & 0xaL) != 0) {
        viewModelNotNull = viewModel != null;
        List<CookingStepWrapper> cookingSteps;
        if (viewModel != null) {
            cookingSteps = viewModel.getCookingSteps();
            viewModelImageUrl = viewModel.getImageUrl();
            // The cooking time text needs a Context, and the root view's context supplies it.
            viewModelCookingTimeText = viewModel.getCookingTimeText(getRoot().getContext());
            viewModelHasVideo = viewModel.hasVideo();
            viewModelDescription = viewModel.getDescription();
            viewModelTitle = viewModel.getTitle();
        } else {
            viewModelTitle = null;
            cookingSteps = null;
            viewModelImageUrl = null;
            viewModelCookingTimeText = null;
            viewModelHasVideo = false;
            viewModelDescription = null;
        }
        // A null step list counts as 0. The count both chooses the plural form and fills in its
        // number, so 3 steps selects the quantity form for 3 with 3 as the argument.
        int cookingStepsSize = cookingSteps != null ? cookingSteps.size() : 0;
        mboundView10.getResources().getQuantityString(R.plurals.stepsCount, cookingStepsSize, Integer.valueOf(cookingStepsSize));
        stepsCountText = mboundView10.getResources().getQuantityString(R.plurals.stepsCount, cookingStepsSize, Integer.valueOf(cookingStepsSize));
    } else {
        // These nulls are never written to views, because the view updates below test the same 0xa
        // mask.
        viewModelDescription = null;
        viewModelTitle = null;
        viewModelNotNull = false;
        stepsCountText = null;
        viewModelImageUrl = null;
        viewModelCookingTimeText = null;
    }

    // 0xc means the favorite (0x4) or a full rebind (0x8) is dirty, so the icon is recomputed
    // after either one.
    long favoriteDirtyFlags = dirtyFlags & 0xcL;
    Drawable favoriteDrawable;
    if (favoriteDirtyFlags != 0) {
        // safeUnbox turns a null favorite into false. For example, setFavorite(true) leaves flags
        // at 0x4. 0x4 & 0xc is nonzero, so the in-favorites icon is chosen, and 0x4 & 0xa is 0, so
        // the content views stay untouched.
        boolean favoriteUnboxed = ViewDataBinding.safeUnbox(favorite);
        if (favoriteDirtyFlags != 0) {
            if (favoriteUnboxed) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        favoriteDrawable = favoriteUnboxed
            ? getDrawableFromResource(mboundView4, R.drawable.ic_in_fav_24_px)
            : getDrawableFromResource(mboundView4, R.drawable.ic_add_to_fav_24_px);
    } else {
        favoriteDrawable = null;
    }

    if ((dirtyFlags & 0xaL) != 0) {
        ViewBindings.loadImage(image, viewModelImageUrl, (Integer) null, (Integer) null, (Boolean) null);
        TextViewBindingAdapter.setText(mboundView10, stepsCountText);
        // The video view is shown only when the view model reports a video. Its listener is
        // attached separately below.
        ViewBindings.setVisible(mboundView2, viewModelHasVideo);
        // Share and favorite are wired with clickable set to whether a view model exists, so those
        // views take no clicks when there is none.
        ViewBindingAdapter.setOnClick(mboundView3, shareRecipeCallback, viewModelNotNull);
        ViewBindingAdapter.setOnClick(mboundView4, toggleFavoriteCallback, viewModelNotNull);
        TextViewBindingAdapter.setText(mboundView5, viewModelTitle);
        TextViewBindingAdapter.setText(mboundView6, viewModelCookingTimeText);
        // One description drives three views. Each view is passed to showIfNotEmpty, and only the
        // last one also receives the text itself.
        BindingAdapters.showIfNotEmpty(mboundView7, viewModelDescription);
        BindingAdapters.showIfNotEmpty(mboundView8, viewModelDescription);
        ViewBindings.setText(mboundView9, viewModelDescription);
        BindingAdapters.showIfNotEmpty(mboundView9, viewModelDescription);
    }
    // The video listener never changes, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
        mboundView2.setOnClickListener(openVideoCallback);
    }
    // This applies the drawable chosen above. When the mask is clear, favoriteDrawable is null but
    // is never applied.
    if ((dirtyFlags & 0xcL) != 0) {
        ImageViewBindingAdapter.setImageDrawable(mboundView4, favoriteDrawable);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int sourceId , View view) {
    // Cases 1 and 2 need both the handler and the view model and read the video URL, or the image
    // URL and title, at click time. Case 3 needs only the handler. A missing handler makes the
    // click do nothing.
    switch(sourceId) {
      case 1: {
        RecipeFragment handler = mHandler;
        RecipeWrapper viewModel = mViewModel;
        if (handler != null && viewModel != null) {
          handler.openVideo(viewModel.getVideoUrl());
        }
        break;
      }
      case 2: {
        RecipeFragment handler = mHandler;
        RecipeWrapper viewModel = mViewModel;
        if (handler != null && viewModel != null) {
          handler.shareRecipe(viewModel.getImageUrl(), viewModel.getTitle());
        }
        break;
      }
      case 3: {
        RecipeFragment handler = mHandler;
        if (handler != null) {
          handler.toggleFavorite();
        }
        break;
      }
    }
  }
}
