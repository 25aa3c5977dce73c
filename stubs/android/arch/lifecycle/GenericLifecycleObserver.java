// Stand-in for android.arch.lifecycle.GenericLifecycleObserver (lifecycle 1.1.1): told of every event.
package android.arch.lifecycle;

public interface GenericLifecycleObserver extends LifecycleObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
