// Stand-in for android.arch.lifecycle.LiveData (lifecycle 1.1.1): holds a value and hands each new
// one to the observers whose owner is at least started; an owner's observers go when it is destroyed.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, setValue never checks for the main thread, and postValue delivers every
 * posted value, not only the last one pending. The same observer may also be added again, even
 * with another owner, without an error.
 */
public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<OwnerObserver> observers = new ArrayList<>();
    private Object data = NOT_SET;
    private int version;

    public void observe(LifecycleOwner owner, Observer<T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        OwnerObserver wrapper = new OwnerObserver(owner, observer);
        observers.add(wrapper);
        owner.getLifecycle().addObserver(wrapper);
        wrapper.dispatch();
    }

    public void removeObservers(LifecycleOwner owner) {
        for (OwnerObserver wrapper : new ArrayList<>(observers)) {
            if (wrapper.owner == owner) remove(wrapper);
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    protected void postValue(final T value) {
        MAIN.post(() -> setValue(value));
    }

    protected void setValue(T value) {
        version++;
        data = value;
        for (OwnerObserver wrapper : new ArrayList<>(observers)) {
            wrapper.dispatch();
        }
    }

    private void remove(OwnerObserver wrapper) {
        observers.remove(wrapper);
        wrapper.owner.getLifecycle().removeObserver(wrapper);
    }

    private class OwnerObserver implements GenericLifecycleObserver {
        final LifecycleOwner owner;
        final Observer<T> observer;
        int lastVersion = -1;

        OwnerObserver(LifecycleOwner owner, Observer<T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void dispatch() {
            if (data == NOT_SET || lastVersion >= version || !observers.contains(this)) return;
            if (!owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
            lastVersion = version;
            observer.onChanged(getValue());
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) remove(this);
            else dispatch();
        }
    }
}
