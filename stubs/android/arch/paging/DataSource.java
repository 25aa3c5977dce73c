// Stand-in for android.arch.paging.DataSource (paging 1.0.1).
package android.arch.paging;

/**
 * Lacks the library's invalidation.
 */
public abstract class DataSource<Key, Value> {
    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }
}
