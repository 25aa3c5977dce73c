/*
 * Backs a data-binding observable list with a replaceable backing list and turns each replacement
 * into fine-grained change events. A new list is compared with the current one through DiffUtil
 * using the supplied item callback. The resulting inserts, removals, moves and changes reach
 * registered listeners through the inner relay. Callers can work in two steps, computeDiff then
 * applyDiff, so the diff can run on a background thread, or they can use submitList to do both on
 * the calling thread.
 */
package com.elrebex.eatathome.diff;

import android.databinding.ListChangeRegistry;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ObservableList<T> extends AbstractList<T> implements android.databinding.ObservableList<T> {

    private final Object lock = new Object();
    private final DiffUtil.ItemCallback<T> itemCallback;
    private final boolean detectMoves;
    /**
     * Starts empty and never becomes null: every assignment replaces a null input with an empty
     * list.
     */
    private List<T> list = Collections.emptyList();
    private final ListChangeRegistry listeners = new ListChangeRegistry();
    private final ObservableList<T>.ListUpdateRelay listUpdateRelay = new ListUpdateRelay();

    public ObservableList(DiffUtil.ItemCallback<T> itemCallback, boolean detectMoves) {
        this.itemCallback = itemCallback;
        this.detectMoves = detectMoves;
    }

    /**
     * Move detection defaults to on, so DiffUtil reports moves instead of removal-plus-insert
     * pairs, at some extra cost.
     */
    public ObservableList(DiffUtil.ItemCallback<T> itemCallback) {
        this(itemCallback, true);
    }

    /**
     * Diffs a snapshot of the current list against a new one, e.g. off the main thread:
     * <pre>
     * new AsyncTask&lt;Void, Void, DiffUtil.DiffResult&gt;() {
     *      protected DiffUtil.DiffResult doInBackground(Void... voids) {
     *         return list.computeDiff(newList);
     *      }
     *      protected void onPostExecute(DiffUtil.DiffResult diffResult) {
     *          list.applyDiff(newList, diffResult);
     *      }
     * }.execute();
     * </pre>
     *
     * @param newList the list to compare against
     * @return diff result comparing the two lists
     */
    public DiffUtil.DiffResult computeDiff(List<T> newList) {
        List<T> oldList;
        // The copy is taken under the lock so a concurrent applyDiff cannot swap the list
        // mid-copy; the result describes this copy, not the live list.
        synchronized (lock) {
            oldList = new ArrayList<>(list);
        }
        return calculateDiff(oldList, newList);
    }

    private DiffUtil.DiffResult calculateDiff(final List<T> oldList, final List<T> newList) {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                // A null new list counts as empty, so diffing three old items against null yields
                // removals covering all three positions and never calls the item callbacks.
                return newList != null ? newList.size() : 0;
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldList.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);
                // Two nulls count as the same item, a null paired with a non-null item never does,
                // and the item callback only ever sees non-null values here.
                if (oldItem == null || newItem == null) {
                    return oldItem == null && newItem == null;
                }

                return itemCallback.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldList.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);

                // Reached only after areItemsTheSame agreed, so here a null means both items are
                // null, and such a pair reports no change.
                if (oldItem == null || newItem == null) {
                    return true;
                }

                return itemCallback.areContentsTheSame(oldItem, newItem);
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                T oldItem = oldList.get(oldItemPosition);
                T newItem = newList.get(newItemPosition);
                return itemCallback.getChangePayload(oldItem, newItem);
            }
        }, detectMoves);
    }

    /**
     * Replaces the list and dispatches the update result to this list's listeners.
     *
     * @param newList The new List
     * @param diffResult The diff result computed for newList
     * @see ObservableList#computeDiff(List).
     */
    public void applyDiff(List<T> newList, DiffUtil.DiffResult diffResult) {
        // update the list pointer
        synchronized (lock) {
            this.list = newList != null ? newList : Collections.<T>emptyList();
        }
        // Dispatch comes after the swap, so listeners that call get or size during a callback see
        // the new list.
        diffResult.dispatchUpdatesTo(listUpdateRelay);
    }

    public void submitList(List<T> newList) {
        // Diffs against the live list on the calling thread without copying it, then swaps the
        // list and dispatches in one go.
        final DiffUtil.DiffResult diffResult = calculateDiff(this.list, newList);
        this.list = newList != null ? newList : Collections.<T>emptyList();
        diffResult.dispatchUpdatesTo(listUpdateRelay);
    }

    @Override
    public void addOnListChangedCallback(
            final android.databinding.ObservableList.OnListChangedCallback<? extends android.databinding.ObservableList<T>> listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(
            final android.databinding.ObservableList.OnListChangedCallback<? extends android.databinding.ObservableList<T>> listener) {
        listeners.remove(listener);
    }

    @Override
    public T get(final int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    class ListUpdateRelay implements ListUpdateCallback {

        @Override
        public void onChanged(final int position, final int count, Object payload) {
            // The payload from getChangePayload is dropped; listeners only learn which range
            // changed.
            listeners.notifyChanged(ObservableList.this, position, count);
        }

        @Override
        public void onInserted(final int position, final int count) {
            // Inserts and removals bump AbstractList's modCount, so iterators opened before the
            // update fail fast on their next step.
            modCount++;
            listeners.notifyInserted(ObservableList.this, position, count);
        }

        @Override
        public void onRemoved(final int position, final int count) {
            modCount++;
            listeners.notifyRemoved(ObservableList.this, position, count);
        }

        @Override
        public void onMoved(final int fromPosition, final int toPosition) {
            // DiffUtil reports moves one item at a time, so the count passed on is 1.
            listeners.notifyMoved(ObservableList.this, fromPosition, toPosition, 1);
        }
    }
}
