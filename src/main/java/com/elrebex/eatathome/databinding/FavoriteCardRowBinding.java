/*
 * Fills a favorite-group card from an ItemFavoriteGroupWrapper: a title, a recipe-count subtitle
 * and three images. mapBindings walks the root into eight slots. The constructor hands the title,
 * images, guideline and more button to the base class and keeps the card and subtitle for itself.
 * setViewModel sets dirty bit 0x1 and requests a rebind. executeBindings then reads the model's
 * getters once and writes every bound view in a single pass.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.Guideline;
import android.support.design.card.MaterialCardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.ui.main.favorites.ItemFavoriteGroupWrapper;
import com.elrebex.eatathome.common.binding.BindingAdapters;
import com.elrebex.eatathome.util.image.ImageData;

public class FavoriteCardRowBinding extends FavoriteCardBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2; setViewModel adds 0x1,
     * and executeBindings resets it to 0 under the lock.
     */
    private long mDirtyFlags = -1;

    private final MaterialCardView card;

    private final TextView subtitle;

    static {
        // The guideline sits at slot 6 and the more button at slot 7. Slots 0 to 5 are taken by
        // tag.
        sViewsWithIds.put(R.id.imagesBottom, 6);
        sViewsWithIds.put(R.id.more, 7);
    }

    public FavoriteCardRowBinding(DataBindingComponent bindingComponent, View root) {
        // Eight is the slot count and must cover the highest index the constructor reads, which is
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FavoriteCardRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (Guideline) bindings[6]
                , (ImageView) bindings[7]
        );
        // Clears the tags that mapBindings used to find these views.
        this.title.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.subtitle = (TextView) bindings[4];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ItemFavoriteGroupWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ItemFavoriteGroupWrapper viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemFavoriteGroupWrapper viewModel = this.viewModel;
        ImageData viewModelImage1 = null;
        java.lang.String viewModelSubtitle = null;
        ImageData viewModelImage2 = null;
        Object viewModelImage2ImageUrl = null;
        ImageData viewModelImage3 = null;
        Object viewModelImage3ImageUrl = null;
        java.lang.String title = null;
        // Bits 0x1 and 0x2 both trigger a rebind. With no model every local stays null, so the
        // texts and images are written with nulls rather than skipped.
        long dirtyFlagsMask = dirtyFlags & 3;
        if (dirtyFlagsMask != 0) {
            if (viewModel != null) {
                viewModelImage1 = viewModel.getImage1();
                // The subtitle text comes from getRecipesCount.
                viewModelSubtitle = viewModel.getRecipesCount();
                viewModelImage2 = viewModel.getImage2();
                viewModelImage3 = viewModel.getImage3();
                title = viewModel.getTitle();
            }
            // The URLs are read outside the model null check because each ImageData can itself be
            // null; a missing image leaves its URL null.
            if (viewModelImage2 != null) {
                viewModelImage2ImageUrl = viewModelImage2.getImageUrl();
            }
            if (viewModelImage3 != null) {
                viewModelImage3ImageUrl = viewModelImage3.getImageUrl();
            }
        }
        if (dirtyFlagsMask != 0) {
            TextViewBindingAdapter.setText(this.title, title);
            // The first image gets only loadImage. The more button is never bound here.
            BindingAdapters.loadImage(this.image1, viewModelImage1, (Drawable) null);
            // For images 2 and 3 the URL is bound before loadImage runs on the same view.
            BindingAdapters.bindImageUrl(this.image2, viewModelImage2ImageUrl);
            BindingAdapters.loadImage(this.image2, viewModelImage2, (Drawable) null);
            BindingAdapters.bindImageUrl(this.image3, viewModelImage3ImageUrl);
            BindingAdapters.loadImage(this.image3, viewModelImage3, (Drawable) null);
            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
        }

    }

}
