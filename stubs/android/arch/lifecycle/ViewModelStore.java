// Stand-in for android.arch.lifecycle.ViewModelStore (lifecycle 1.1.1): the view models of one owner.
package android.arch.lifecycle;

import java.util.HashMap;

/**
 * Unlike the library, put does not clear the view model it replaces.
 */
public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    final ViewModel get(String key) {
        return map.get(key);
    }

    final void put(String key, ViewModel viewModel) {
        map.put(key, viewModel);
    }

    public final void clear() {
        for (ViewModel viewModel : map.values()) {
            viewModel.onCleared();
        }
        map.clear();
    }
}
