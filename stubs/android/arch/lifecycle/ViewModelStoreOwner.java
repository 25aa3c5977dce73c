// Stand-in for android.arch.lifecycle.ViewModelStoreOwner (lifecycle 1.1.1).
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
