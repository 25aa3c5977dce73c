// Stand-in for android.arch.paging.PagedList (paging 1.0.1): a list sized to the data source's total
// count, with null placeholders until their page is loaded; reading near an unloaded page loads it.
package android.arch.paging;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike the library, placeholders fill the list to the total count even when the config disables
 * them. Config.Builder accepts disabled placeholders with no prefetch distance, which the library
 * rejects. addWeakCallback ignores the snapshot it is given instead of reporting the changes made
 * since that snapshot.
 */
public class PagedList<T> extends AbstractList<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PositionalDataSource<T> dataSource;
    private final Config config;
    private final List<T> storage = new ArrayList<>();
    private final Set<Integer> requestedPages = new HashSet<>();
    private final List<WeakReference<Callback>> callbacks = new ArrayList<>();

    PagedList(PositionalDataSource<T> dataSource, Config config, int initialPosition) {
        this.dataSource = dataSource;
        this.config = config;
        int loadSize = Math.max(Math.round(config.initialLoadSizeHint / (float) config.pageSize), 2) * config.pageSize;
        int start = Math.max(0, (initialPosition - loadSize / 2) / config.pageSize * config.pageSize);
        requestedPages.add(start / config.pageSize);
        dataSource.loadInitial(new PositionalDataSource.LoadInitialParams(start, loadSize, config.pageSize, config.enablePlaceholders),
                new PositionalDataSource.LoadInitialCallback<T>() {
                    @Override
                    public void onResult(List<T> data, int position, int totalCount) {
                        onMain(() -> {
                            for (int i = 0; i < totalCount; i++) storage.add(null);
                            place(data, position);
                            for (int page = position / config.pageSize; page * config.pageSize < position + data.size(); page++) {
                                requestedPages.add(page);
                            }
                            for (Callback callback : callbacks()) callback.onInserted(0, totalCount);
                        });
                    }
                });
    }

    @Override
    public T get(int index) {
        return storage.get(index);
    }

    @Override
    public int size() {
        return storage.size();
    }

    /** Loads every missing page within the prefetch distance of index. */
    public void loadAround(int index) {
        int first = Math.max(0, index - config.prefetchDistance) / config.pageSize;
        int last = Math.min(storage.size() - 1, index + config.prefetchDistance) / config.pageSize;
        for (int page = first; page <= last && page * config.pageSize < storage.size(); page++) {
            if (!requestedPages.add(page)) continue;
            final int start = page * config.pageSize;
            dataSource.loadRange(new PositionalDataSource.LoadRangeParams(start, Math.min(config.pageSize, storage.size() - start)),
                    new PositionalDataSource.LoadRangeCallback<T>() {
                        @Override
                        public void onResult(List<T> data) {
                            onMain(() -> {
                                place(data, start);
                                for (Callback callback : callbacks()) callback.onChanged(start, data.size());
                            });
                        }
                    });
        }
    }

    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        callbacks.add(new WeakReference<>(callback));
    }

    public void removeWeakCallback(Callback callback) {
        callbacks.removeIf(ref -> ref.get() == null || ref.get() == callback);
    }

    private void place(List<T> data, int position) {
        for (int i = 0; i < data.size() && position + i < storage.size(); i++) storage.set(position + i, data.get(i));
    }

    private List<Callback> callbacks() {
        List<Callback> live = new ArrayList<>();
        for (WeakReference<Callback> ref : callbacks) if (ref.get() != null) live.add(ref.get());
        return live;
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else MAIN.post(action);
    }

    public abstract static class Callback {
        public abstract void onChanged(int position, int count);

        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }

    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;

        Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static final class Builder {
            private int pageSize = -1;
            private int prefetchDistance = -1;
            private boolean enablePlaceholders = true;
            private int initialLoadSizeHint = -1;

            public Builder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            public Builder setPrefetchDistance(int prefetchDistance) {
                this.prefetchDistance = prefetchDistance;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                this.enablePlaceholders = enablePlaceholders;
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                this.initialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            public Config build() {
                if (pageSize < 1) throw new IllegalArgumentException("Page size must be a positive number");
                if (prefetchDistance < 0) prefetchDistance = pageSize;
                if (initialLoadSizeHint < 0) initialLoadSizeHint = pageSize * 3;
                return new Config(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint);
            }
        }
    }
}
