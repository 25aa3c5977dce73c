// Stand-in for android.support.v7.widget.RecyclerView (recyclerview-v7 28): a vertical list that
// holds a bound view holder for every adapter position.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every position has its own row, laid out one under the other. The adapter's notify calls are
 * queued and applied together on the main thread, as the real widget does on its next layout: a
 * row that was neither changed nor moved keeps its holder untouched, changed rows are bound again
 * (with a new holder if their view type changed), inserted rows get a new holder.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends LinearLayout {
    private static final int CHANGED = 0, INSERTED = 1, REMOVED = 2, ALL = 3;

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<int[]> pending = new ArrayList<>();
    private final Runnable applyPending = this::applyPending;
    private boolean scheduled;
    private Adapter adapter;
    // Null until set; the library starts with a DefaultItemAnimator.
    private ItemAnimator itemAnimator;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows are laid out with no LayoutManager; the library shows nothing until one is set.
        setOrientation(VERTICAL);
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.recyclerViews.remove(this);
        this.adapter = adapter;
        holders.clear();
        pending.clear();
        removeAllViews();
        if (adapter != null) {
            adapter.recyclerViews.add(this);
            update(ALL, 0, 0);
        }
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    /** The real widget skips re-measuring itself on adapter changes; this list always lays out again. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    void update(int change, int start, int count) {
        pending.add(new int[]{change, start, count});
        if (scheduled) return;
        scheduled = true;
        post(applyPending);
    }

    /** Replays the queued changes on the rows (null: a new row), then binds what they touched. */
    private void applyPending() {
        scheduled = false;
        if (adapter == null) return;
        List<ViewHolder> rows = new ArrayList<>(holders);
        List<Boolean> stale = new ArrayList<>(Collections.nCopies(rows.size(), false));
        for (int[] change : pending) {
            int start = change[1], count = change[2];
            if (change[0] == ALL) Collections.fill(stale, true);
            for (int i = 0; i < count; i++) {
                if (change[0] == CHANGED && start + i < rows.size()) stale.set(start + i, true);
                if (change[0] == INSERTED) {
                    rows.add(Math.min(start + i, rows.size()), null);
                    stale.add(Math.min(start + i, stale.size()), true);
                }
                if (change[0] == REMOVED && start < rows.size()) {
                    rows.remove(start);
                    stale.remove(start);
                }
            }
        }
        pending.clear();
        int itemCount = adapter.getItemCount();
        while (rows.size() > itemCount) rows.remove(rows.size() - 1);
        for (int position = 0; position < itemCount; position++) {
            ViewHolder holder = position < rows.size() ? rows.get(position) : null;
            if (holder != null && !stale.get(position)) continue;
            int viewType = adapter.getItemViewType(position);
            if (holder == null || holder.viewType != viewType) {
                // Holders that are replaced are dropped, not pooled; the library reuses recycled
                // holders of the same view type before creating one.
                holder = adapter.onCreateViewHolder(this, viewType);
                holder.viewType = viewType;
            }
            if (position < rows.size()) rows.set(position, holder);
            else rows.add(holder);
            adapter.onBindViewHolder(holder, position);
        }
        Set<View> kept = new HashSet<>();
        for (ViewHolder holder : rows) kept.add(holder.itemView);
        for (int position = 0; position < rows.size(); position++) {
            while (position < getChildCount() && !kept.contains(getChildAt(position))) removeViewAt(position);
            if (getChildAt(position) != rows.get(position).itemView) addView(rows.get(position).itemView, position);
        }
        while (getChildCount() > rows.size()) removeViewAt(rows.size());
        holders.clear();
        holders.addAll(rows);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            notifyViews(ALL, 0, 0);
        }

        public final void notifyItemChanged(int position) {
            notifyViews(CHANGED, position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyViews(CHANGED, positionStart, itemCount);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyViews(INSERTED, positionStart, itemCount);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyViews(REMOVED, positionStart, itemCount);
        }

        private void notifyViews(int change, int start, int count) {
            for (RecyclerView view : new ArrayList<>(recyclerViews)) view.update(change, start, count);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Only a type here: this list never animates its rows. */
    public abstract static class ItemAnimator {
    }
}
