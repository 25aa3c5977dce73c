// Stand-in for android.arch.lifecycle.ViewModelProvider (lifecycle 1.1.1): one view model of each
// class per store, made with the class's no-argument constructor.
package android.arch.lifecycle;

public class ViewModelProvider {
    private final ViewModelStore store;

    ViewModelProvider(ViewModelStoreOwner owner) {
        this.store = owner.getViewModelStore();
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = modelClass.getName();
        ViewModel viewModel = store.get(key);
        if (modelClass.isInstance(viewModel)) return (T) viewModel;
        try {
            // Unlike the library, AndroidViewModel's Application constructor goes unused.
            viewModel = modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        store.put(key, viewModel);
        return (T) viewModel;
    }
}
