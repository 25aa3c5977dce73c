// Stand-in for android.arch.paging.PagedListAdapter (paging 1.0.1): a RecyclerView adapter over a
// PagedList; reading an item loads the pages around it.
package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A submitted list replaces the current one through a diff of the two (placeholders compare equal
 * to each other only); later loads into the list reach the rows through PagedList.Callback.
 */
public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private PagedList<T> pagedList;

    private final PagedList.Callback pagedListCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }
    };

    private final ListUpdateCallback updateCallback = new ListUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            // The library reports a move with notifyItemMoved, not as a removal and an insertion.
            notifyItemRangeRemoved(fromPosition, 1);
            notifyItemRangeInserted(toPosition, 1);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            // The payload is dropped; the library passes it on to notifyItemRangeChanged.
            notifyItemRangeChanged(position, count);
        }
    };

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(PagedList<T> pagedList) {
        if (pagedList == this.pagedList) return;
        final List<T> oldItems = snapshot(this.pagedList);
        final List<T> newItems = snapshot(pagedList);
        if (this.pagedList != null) this.pagedList.removeWeakCallback(pagedListCallback);
        this.pagedList = pagedList;
        if (pagedList != null) pagedList.addWeakCallback(null, pagedListCallback);
        // The diff runs here on the calling thread and is applied at once, whereas the library
        // computes it on a background thread.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldItems.get(oldItemPosition), newItem = newItems.get(newItemPosition);
                return oldItem == null || newItem == null ? oldItem == newItem : diffCallback.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldItems.get(oldItemPosition), newItem = newItems.get(newItemPosition);
                return oldItem == null || diffCallback.areContentsTheSame(oldItem, newItem);
            }
        }, true).dispatchUpdatesTo(updateCallback);
    }

    public PagedList<T> getCurrentList() {
        return pagedList;
    }

    protected T getItem(int position) {
        // With no list this throws NullPointerException, whereas the library throws
        // IndexOutOfBoundsException.
        pagedList.loadAround(position);
        return pagedList.get(position);
    }

    @Override
    public int getItemCount() {
        return pagedList == null ? 0 : pagedList.size();
    }

    private static <T> List<T> snapshot(PagedList<T> list) {
        return list == null ? Collections.<T>emptyList() : new ArrayList<>(list);
    }
}
