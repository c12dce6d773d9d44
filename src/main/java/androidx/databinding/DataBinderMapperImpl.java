package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: the launcher module's mapper, and by name the mappers
 * of the modules it depends on, each taken once its class is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralvolia.news.launcher.DataBinderMapperImpl());
    addMapper("com.ralvolia.core.ui.databinding");
    addMapper("com.ralvolia.feature.cpa");
    addMapper("com.ralvolia.feature.search");
    addMapper("com.ralvolia.feature.search2");
    addMapper("com.ralvolia.news.core");
  }
}
