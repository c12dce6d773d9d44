package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the mappers of the app's binding layouts
 * (premium, launcher), and by name those the launcher's depends on, each taken once its class is
 * in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralvolia.core.iap.DataBinderMapperImpl());
    addMapper(new com.ralvolia.news.launcher.DataBinderMapperImpl());
    addMapper("com.ralvolia.core.ui.databinding");
    addMapper("com.ralvolia.feature.cpa");
    addMapper("com.ralvolia.feature.search");
    addMapper("com.ralvolia.feature.search2");
    addMapper("com.ralvolia.news.core");
  }
}
