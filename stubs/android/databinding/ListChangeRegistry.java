// Stand-in for android.databinding.ListChangeRegistry (data binding library 3.2): the callbacks of an
// ObservableList, each told of every change.
package android.databinding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ListChangeRegistry {
    private final List<ObservableList.OnListChangedCallback> callbacks = new ArrayList<>();

    // A null callback is stored here, whereas the library's CallbackRegistry.add throws
    // IllegalArgumentException for null.
    public synchronized void add(ObservableList.OnListChangedCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public synchronized void remove(ObservableList.OnListChangedCallback callback) {
        callbacks.remove(callback);
    }

    public synchronized void notifyChanged(ObservableList list, int start, int count) {
        for (ObservableList.OnListChangedCallback callback : new ArrayList<>(callbacks)) callback.onItemRangeChanged(list, start, count);
    }

    public synchronized void notifyInserted(ObservableList list, int start, int count) {
        for (ObservableList.OnListChangedCallback callback : new ArrayList<>(callbacks)) callback.onItemRangeInserted(list, start, count);
    }

    public synchronized void notifyMoved(ObservableList list, int from, int to, int count) {
        for (ObservableList.OnListChangedCallback callback : new ArrayList<>(callbacks)) callback.onItemRangeMoved(list, from, to, count);
    }

    public synchronized void notifyRemoved(ObservableList list, int start, int count) {
        for (ObservableList.OnListChangedCallback callback : new ArrayList<>(callbacks)) callback.onItemRangeRemoved(list, start, count);
    }
}
