package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the mappers of the app's binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralvolia.core.iap.DataBinderMapperImpl());
  }
}
