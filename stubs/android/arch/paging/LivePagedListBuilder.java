// Stand-in for android.arch.paging.LivePagedListBuilder (paging 1.0.1): a LiveData holding a paged
// list over a new data source from the factory.
package android.arch.paging;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

/**
 * Unlike the library, build makes one list at once on the calling thread, from positional sources
 * only.
 */
public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> factory;
    private final PagedList.Config config;
    private Key initialLoadKey;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> factory, PagedList.Config config) {
        this.factory = factory;
        this.config = config;
    }

    public LivePagedListBuilder<Key, Value> setInitialLoadKey(Key key) {
        this.initialLoadKey = key;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        MutableLiveData<PagedList<Value>> data = new MutableLiveData<>();
        int position = initialLoadKey instanceof Integer ? (Integer) initialLoadKey : 0;
        data.setValue(new PagedList<>((PositionalDataSource<Value>) factory.create(), config, position));
        return data;
    }
}
