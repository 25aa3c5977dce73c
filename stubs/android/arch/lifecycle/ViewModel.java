// Stand-in for android.arch.lifecycle.ViewModel (lifecycle 1.1.1).
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
