package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads by this name: it merges the mappers of
 * the modules whose layouts are bound (each adds the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralvolia.feature.search2.DataBinderMapperImpl());
    }
}
