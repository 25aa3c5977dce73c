// Stand-in for android.arch.lifecycle.LifecycleRegistry (lifecycle 1.1.1): moves its owner's state
// and tells GenericLifecycleObservers of each event.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, an added observer gets no catch-up events, and duplicates are kept; only
 * GenericLifecycleObservers hear events, so OnLifecycleEvent methods are never called.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            case ON_DESTROY: state = State.DESTROYED; break;
            default: break;
        }
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            if (observer instanceof GenericLifecycleObserver) {
                ((GenericLifecycleObserver) observer).onStateChanged(owner, event);
            }
        }
    }
}
