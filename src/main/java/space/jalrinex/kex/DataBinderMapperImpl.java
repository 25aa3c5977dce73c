/*
 * Maps kex's only layout to its binding by checking the root tag that data binding writes into
 * inflated layouts. Unknown layout ids give null, so the app's merged mapper can ask its other
 * mappers.
 */
package space.jalrinex.kex;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import space.jalrinex.kex.view.binding.ViewStubLoadingBinding;

/**
 * Makes the bindings of kex's own layouts; like the app's mapper, a known layout needs its
 * "layout/<name>_0" root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.view_stub_loading) {
            return null;
        }
        final Object tag = view.getTag();
        // Once the id has matched, a missing tag and a wrong tag both throw rather than return
        // null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_stub_loading_0".equals(tag)) {
            return new ViewStubLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stub_loading is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The reverse of the tag check; any other tag gives 0.
        return "layout/view_stub_loading_0".equals(tag) ? R.layout.view_stub_loading : 0;
    }
}
