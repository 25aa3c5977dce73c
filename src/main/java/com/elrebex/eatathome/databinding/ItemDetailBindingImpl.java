/*
 * Binds an info screen's title text and seven action views to an InfoFragment presenter. Each
 * setter records a dirty bit (0x1 presenter, 0x2 text) and requests a rebind, and invalidateAll
 * sets 0x4, the full-rebind bit. executeBindings attaches the click listeners only on a full
 * rebind and writes the title when the text or 0x4 is dirty. Each listener carries a source id
 * that onItemClick dispatches to a presenter method. The presenter is read at click time, so a
 * later setPresenter needs no rebind.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.callback.ClickListener;
import com.elrebex.eatathome.ui.main.about.InfoFragment;

public class ItemDetailBindingImpl extends ItemDetailBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the logo and the actions container appear in this map. Slots 1 to 8 hold the title and
    // the seven action text views, and slot 0 is the root, which gives the 11 slots requested
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLogo, 9);
    sViewsWithIds.put(R.id.llInfoActions, 10);
  }

  private final CoordinatorLayout mboundView0;

  private final TextView mboundView2;

  private final TextView mboundView3;

  private final TextView mboundView4;

  private final TextView mboundView5;

  private final TextView mboundView6;

  private final TextView mboundView7;

  private final TextView mboundView8;

  private final View.OnClickListener openPrivacyPolicyCallback;

  private final View.OnClickListener shareAppCallback;

  private final View.OnClickListener rateAppCallback;

  private final View.OnClickListener openUserHelpCallback;

  private final View.OnClickListener sendFeedbackCallback;

  private final View.OnClickListener openAboutAuthorCallback;

  private final View.OnClickListener openTermsCallback;

  /**
   * Bit 0x1 is the presenter, 0x2 the text and 0x4 a full rebind. The initial -1 keeps every bit
   * set until the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[1]);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    openPrivacyPolicyCallback = new ClickListener(this, 4);
    // Each listener's number is the source id that onItemClick switches on. The numbers select the
    // presenter method, not the order in which the listeners are created.
    sendFeedbackCallback = new ClickListener(this, 3);
    rateAppCallback = new ClickListener(this, 2);
    openUserHelpCallback = new ClickListener(this, 6);
    shareAppCallback = new ClickListener(this, 1);
    openTermsCallback = new ClickListener(this, 7);
    openAboutAuthorCallback = new ClickListener(this, 5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Ids 3 and 10 select the presenter and the text. Any other id returns false, and a value of
    // the wrong type fails the cast with ClassCastException.
    if (3 == variableId) {
      setPresenter((InfoFragment) variable);
    } else if (10 == variableId) {
      setText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(InfoFragment Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The flag is set before the rebind is requested, so the pass that runs sees this change.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setText(String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InfoFragment presenter = this.presenter;
    String text = this.text;

    // The listeners never change, so they are attached only on a full rebind. A setPresenter or
    // setText call alone, which marks 0x1 or 0x2, leaves them as they are.
    if ((dirtyFlags & 0x4L) != 0) {
        mboundView2.setOnClickListener(shareAppCallback);
        mboundView3.setOnClickListener(rateAppCallback);
        mboundView4.setOnClickListener(sendFeedbackCallback);
        mboundView5.setOnClickListener(openPrivacyPolicyCallback);
        mboundView6.setOnClickListener(openAboutAuthorCallback);
        mboundView7.setOnClickListener(openUserHelpCallback);
        mboundView8.setOnClickListener(openTermsCallback);
    }
    // 0x6 covers the text (0x2) and a full rebind (0x4). A presenter-only change gives flags 0x1,
    // and 0x1 & 0x6 = 0, so this write is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(title, text);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int sourceId , View view) {
    // localize variables for thread safety
    InfoFragment presenter = this.presenter;

    // Source ids 1 to 7 match the numbers given to the listeners in the constructor. A null
    // presenter turns the click into a no-op, and an unknown id does nothing.
    switch(sourceId) {
      case 1: {
        if (presenter != null) {
          presenter.shareApp();
        }
        break;
      }
      case 2: {
        if (presenter != null) {
          presenter.rateApp();
        }
        break;
      }
      case 3: {
        if (presenter != null) {
          presenter.sendFeedback();
        }
        break;
      }
      case 4: {
        if (presenter != null) {
          presenter.openPrivacyPolicy();
        }
        break;
      }
      case 5: {
        if (presenter != null) {
          presenter.openAboutAuthor();
        }
        break;
      }
      case 6: {
        if (presenter != null) {
          presenter.openUserHelp();
        }
        break;
      }
      case 7: {
        if (presenter != null) {
          presenter.openTerms();
        }
        break;
      }
    }
  }
}
