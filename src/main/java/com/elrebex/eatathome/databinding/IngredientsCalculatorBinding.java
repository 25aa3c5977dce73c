/*
 * Binds the ingredients calculator layout to an IngredientsCalculatorView. The constructor maps
 * eight slots and passes the list, the texts and the minus and plus buttons to the base. It keeps
 * the root and an image view and makes three ClickListeners. On the first rebind the image, minus
 * and plus views get listeners 3, 1 and 2. Their clicks call shareRecipe, decreaseServings or
 * increaseServings on the calculator set through setCalculator or setVariable id 3.
 */
package com.elrebex.eatathome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.eatathome.R;
import com.elrebex.eatathome.callback.ClickListener;
import com.elrebex.eatathome.ui.recipe.IngredientsCalculatorView;

public class IngredientsCalculatorBinding extends IngredientsCalculatorBaseBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are found by id. Slots 0 to 3, the root, the image and the two buttons,
        // come from binding tags that the constructor clears.
        sViewsWithIds.put(R.id.ingredientsTitle, 4);
        sViewsWithIds.put(R.id.servingsCount, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.ingredients, 7);
    }
    /**
     * Starts with all bits set until invalidateAll replaces it with 2 at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    private final ImageView mImage;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    public IngredientsCalculatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IngredientsCalculatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // The image in slot 3 stays private; its only role here is to receive the share listener.
        this.mImage = (ImageView) bindings[3];
        this.mImage.setTag(null);
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values onItemClick switches on: 3 shares, 1 decreases
        // servings and 2 increases them.
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
        // Id 3 is the only variable and other ids return false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (3 == variableId) {
            setCalculator((IngredientsCalculatorView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCalculator(IngredientsCalculatorView calculator) {
        this.calculator = calculator;
        synchronized(this) {
            // Bit 1 is set but executeBindings never reads it. A new calculator still takes effect
            // because the click handler reads the field on each click.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IngredientsCalculatorView calculator = this.calculator;

        // Listeners are attached only when bit 2 from invalidateAll is present, so a later
        // setCalculator does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mImage.setOnClickListener(mCallback3);
            this.minusButton.setOnClickListener(mCallback1);
            this.plusButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        IngredientsCalculatorView calculator = this.calculator;
        boolean calculatorJavaLangObjectNull = false;


        // Each case checks the calculator first, so clicks before setCalculator, or after it is
        // set to null, do nothing. An unknown id matches no case.
        switch(sourceId) {
            case 3: {
                calculatorJavaLangObjectNull = (calculator) != (null);
                if (calculatorJavaLangObjectNull) {
                    calculator.shareRecipe();
                }
                break;
            }
            case 1: {
                calculatorJavaLangObjectNull = (calculator) != (null);
                if (calculatorJavaLangObjectNull) {
                    calculator.decreaseServings();
                }
                break;
            }
            case 2: {
                calculatorJavaLangObjectNull = (calculator) != (null);
                if (calculatorJavaLangObjectNull) {
                    calculator.increaseServings();
                }
                break;
            }
        }
    }
}
