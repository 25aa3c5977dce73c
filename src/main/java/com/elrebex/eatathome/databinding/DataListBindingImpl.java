/*
 * Maps a list layout with no bound variables onto DataListBinding. The constructor finds the root
 * and three id views in one pass, stores them and marks the binding dirty. executeBindings then
 * only clears that mark, because no view here depends on a variable.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.elrebex.eatathome.R;

import space.jalrinex.kex.stubs.StubLayout;

public class DataListBindingImpl extends DataListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so the
    // array size passed below is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rootStub, 2);
    sViewsWithIds.put(R.id.rvData, 3);
  }

  private final CoordinatorLayout mboundView0;

  /**
   * Every bit starts set, so hasPendingBindings is true until the constructor's invalidateAll
   * narrows the flags to the single full-rebind bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public DataListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DataListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (StubLayout) bindings[2], (RecyclerView) bindings[3], (Toolbar) bindings[1]);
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
    // The flags are read and cleared under the same lock that invalidateAll uses, so a mark set
    // while this pass runs survives for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
