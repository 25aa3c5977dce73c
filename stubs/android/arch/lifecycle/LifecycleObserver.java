// Stand-in for android.arch.lifecycle.LifecycleObserver (lifecycle 1.1.1): a marker interface.
package android.arch.lifecycle;

public interface LifecycleObserver {
}
