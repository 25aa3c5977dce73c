package android.databinding;

/**
 * The mapper data binding generates for the app: the app's own layouts (with the modules they
 * depend on) and kex's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Both generated mappers are added, so layouts from the app and from kex resolve through
        // this single mapper.
        addMapper(new com.elrebex.eatathome.DataBinderMapperImpl());
        addMapper(new space.jalrinex.kex.DataBinderMapperImpl());
    }
}
