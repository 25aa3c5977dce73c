/*
 * Data binding for a layout with nothing to bind: the constructor passes zero observed fields to
 * ViewDataBinding and registers the root, and every override reports or does nothing.
 */
package space.jalrinex.kex.view.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of the loading stub: a root with no bound views and no variables.
 */
public class ViewStubLoadingBinding extends ViewDataBinding {
    public ViewStubLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Clears the root's plain tag, then setRootTag ties this binding to the root so it can be
        // looked up from the view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the caller learns nothing was set.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
