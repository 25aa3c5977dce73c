// Stand-in for android.databinding.ViewDataBinding (data binding library 3.2): finds a layout's bound
// views by their "layout/<name>_N" and "binding_N" tags and their ids, and runs a binding's pending
// work on the main thread.
package android.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private boolean pendingRebind;
    private boolean executing;
    private final Runnable rebind = () -> {
        pendingRebind = false;
        executePendingBindings();
    };

    /**
     * bindingComponent and localFieldCount are ignored here; the library's constructor keeps them.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    // Nothing in the app listens for property changes, so there is no one to tell.
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Schedules executePendingBindings on the main thread, once however often it is asked. */
    protected void requestRebind() {
        if (pendingRebind) return;
        pendingRebind = true;
        // Posted as a message; the library waits for the next frame through Choreographer.
        MAIN.post(rebind);
    }

    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(android.databinding.library.R.id.dataBinding, this);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Slot N of the result holds the view tagged "binding_N", the root by its "layout/<name>_N" tag,
     * and otherwise the view whose id viewsWithIds maps to N; a view that already has a binding is
     * skipped with its children.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes is ignored, so views of included layouts are not bound, unlike the library.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(android.databinding.library.R.id.dataBinding) != null) return;
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && view.getId() > 0 && viewsWithIds != null) index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
        }
    }

    protected static final class IncludedLayouts {
    }
}
