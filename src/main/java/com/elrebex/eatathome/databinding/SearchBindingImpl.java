/*
 * Maps a search layout with no bound variables onto SearchBinding. The constructor locates the
 * root and five id views, passes them to the superclass and marks a full rebind. No view depends
 * on a variable, so executeBindings only clears the pending mark.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.elrebex.eatathome.R;
import com.elrebex.eatathome.ui.main.search.SearchView;

import space.jalrinex.kex.stubs.StubLayout;

public class SearchBindingImpl extends SearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 5 in the array that mapBindings returns, with the root at slot 0,
    // hence the 6 slots requested below.
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.vSearch, 2);
    sViewsWithIds.put(R.id.badges, 3);
    sViewsWithIds.put(R.id.rootStub, 4);
    sViewsWithIds.put(R.id.rvResults, 5);
  }

  private final CoordinatorLayout mboundView0;

  /**
   * All bits start set. invalidateAll narrows them to 0x1, and hasPendingBindings stays true until
   * executeBindings zeroes them.
   */
  private long mDirtyFlags = -1L;

  public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the superclass's parameter order, not slot order: badges comes from slot 3
    // and ivBg from slot 1.
    super(bindingComponent, root, 0, (FlexboxLayout) bindings[3], (ImageView) bindings[1], (StubLayout) bindings[4], (RecyclerView) bindings[5], (SearchView) bindings[2]);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
