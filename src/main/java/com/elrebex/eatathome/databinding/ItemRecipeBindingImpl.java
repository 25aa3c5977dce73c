/*
 * Renders a recipe card from a RecipeCardWrapper: image URL, title, formatted cooking time,
 * favorite state and locked state. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * When either is set, executeBindings reads the wrapper once, derives drawables and visibility
 * flags from the two booleans, and writes all eight views in one batch. A locked card passes true
 * to setVisible for the lock icon and false for the favorite icon and cooking time. The overlay's
 * flag is true only when no wrapper is bound.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.common.binding.BindingAdapters;
import com.elrebex.eatathome.ui.theme.RecipeCardWrapper;

public class ItemRecipeBindingImpl extends ItemRecipeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.design.card.MaterialCardView card;
    private final android.widget.FrameLayout overlay;
    private final android.view.View tint;
    private final android.widget.ImageView lockIcon;
    private final android.widget.TextView cookingTimeText;
    private final android.widget.TextView titleText;

    public ItemRecipeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped. They are the card root, overlay, image, tint, lock icon,
        // favorite icon, cooking time and title, at indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecipeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the binding tags after each view is captured leaves every view's tag free for
        // other code.
        this.favoriteIcon.setTag(null);
        this.image.setTag(null);
        this.card = (android.support.design.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.overlay = (android.widget.FrameLayout) bindings[1];
        this.overlay.setTag(null);
        this.tint = (android.view.View) bindings[3];
        this.tint.setTag(null);
        this.lockIcon = (android.widget.ImageView) bindings[4];
        this.lockIcon.setTag(null);
        this.cookingTimeText = (android.widget.TextView) bindings[6];
        this.cookingTimeText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to bit 0x2 alone, so the next pass rereads every value even without a
                // view model change.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((RecipeCardWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(RecipeCardWrapper ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIsInFavoritesViewImageResolveDrawableVal = null;
        boolean viewModelIsLocked = false;
        int viewModelIsInFavoritesViewImageResolveDrawableViewImageResolveDrawableRInt24AddToFav24Px = 0;
        java.lang.String viewModelImageUrl = null;
        com.elrebex.eatathome.ui.theme.RecipeCardWrapper viewModel = mViewModel;
        int viewModelIsLockedViewTintResolveDrawableViewTintResolveDrawableRDrawableBgRecipeLocked = 0;
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelFormatCookingTimeViewDGetContextViewModelFormatCookingTimeViewDGetContext = null;
        boolean viewModelIsInFavorites = false;
        boolean viewModelIsUnlocked = false;
        android.graphics.drawable.Drawable viewModelIsLockedViewTintResolveDrawableViewTintResolveDrawableRDrawableBgRecipeLockedViewTintResolveDrawableViewTintResolveDrawableRDrawableBgRecipeImageTint = null;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null wrapper every field keeps its default: null URL, title and time
                // text, and false for both booleans. The cooking time is formatted with the root
                // view's Context.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.isInFavorites
                    viewModelIsInFavorites = viewModel.isInFavorites();
                    // read viewModel.isLocked
                    viewModelIsLocked = viewModel.isLocked();
                    // read viewModel.formatCookingTime(context)
                    viewModelFormatCookingTimeViewDGetContextViewModelFormatCookingTimeViewDGetContext = viewModel.formatCookingTime(getRoot().getContext());
                }
            // Records which favorite branch was taken in the local copy of the flags, bit 0x8 for
            // true and 0x4 for false, as the flag mapping at the bottom lists.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsInFavorites) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The same for isLocked: bit 0x20 for true, 0x10 for false.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsLocked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel == null
                viewModelJavaLangObjectNull = (viewModel) == (null);
                // read viewModel.isInFavorites ? @drawable/ic_in_fav_24_px : @drawable/ic_add_to_fav_24_px
                viewModelIsInFavoritesViewImageResolveDrawableViewImageResolveDrawableRInt24AddToFav24Px = ((viewModelIsInFavorites) ? (R.drawable.ic_in_fav_24_px) : (R.drawable.ic_add_to_fav_24_px));
                // getDrawableFromResource resolves the id chosen just above against the favorite
                // icon's resources. Example: isInFavorites true picks ic_in_fav_24_px, while
                // false, including a null wrapper, picks ic_add_to_fav_24_px.
                viewModelIsInFavoritesViewImageResolveDrawableVal = getDrawableFromResource(favoriteIcon, viewModelIsInFavoritesViewImageResolveDrawableViewImageResolveDrawableRInt24AddToFav24Px);
                // read !viewModel.isLocked
                viewModelIsUnlocked = !viewModelIsLocked;
                // read viewModel.isLocked ? @drawable/bg_recipe_locked : @drawable/bg_recipe_image_tint
                viewModelIsLockedViewTintResolveDrawableViewTintResolveDrawableRDrawableBgRecipeLocked = ((viewModelIsLocked) ? (R.drawable.bg_recipe_locked) : (R.drawable.bg_recipe_image_tint));
                // Example: a locked card gives the tint view bg_recipe_locked, and an unlocked
                // card, or no wrapper, gives bg_recipe_image_tint. The single negation computed
                // above feeds both the favorite icon and the cooking time.
                viewModelIsLockedViewTintResolveDrawableViewTintResolveDrawableRDrawableBgRecipeLockedViewTintResolveDrawableViewTintResolveDrawableRDrawableBgRecipeImageTint = getDrawableFromResource(tint, viewModelIsLockedViewTintResolveDrawableViewTintResolveDrawableRDrawableBgRecipeLocked);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: locked true with favorite false passes true to setVisible for the lock icon
            // and false for the favorite icon and cooking time. The tint gets bg_recipe_locked,
            // and the add-to-favorites drawable is still set on the favorite icon.
            space.jalrinex.kex.databinding.ViewBindings.setVisible(this.favoriteIcon, viewModelIsUnlocked);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, viewModelIsInFavoritesViewImageResolveDrawableVal);
            // Only the URL is passed; the three optional arguments are left null.
            space.jalrinex.kex.databinding.ViewBindings.loadImage(this.image, viewModelImageUrl, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Boolean) null);
            // The overlay's visibility flag is true only while no wrapper is bound and false once
            // one is set.
            space.jalrinex.kex.databinding.ViewBindings.setVisible(this.overlay, viewModelJavaLangObjectNull);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tint, viewModelIsLockedViewTintResolveDrawableViewTintResolveDrawableRDrawableBgRecipeLockedViewTintResolveDrawableViewTintResolveDrawableRDrawableBgRecipeImageTint);
            space.jalrinex.kex.databinding.ViewBindings.setVisible(this.lockIcon, viewModelIsLocked);
            space.jalrinex.kex.databinding.ViewBindings.setVisible(this.cookingTimeText, viewModelIsUnlocked);
            // Visibility and text are both written on each pass, so the time text is refreshed
            // even when its visibility flag is false.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cookingTimeText, viewModelFormatCookingTimeViewDGetContextViewModelFormatCookingTimeViewDGetContext);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isInFavorites is false
        flag 3 (0x8L): viewModel.isInFavorites is true
        flag 4 (0x10L): viewModel.isLocked is false
        flag 5 (0x20L): viewModel.isLocked is true
    flag mapping end*/
}
