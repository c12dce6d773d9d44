/*
 * List item whose layout resource is always the search divider layout, fixed when the object is
 * created.
 */
package app.ui.list;

import app.search.res.FeatureSearchLayouts;

public final class SearchItemDivider implements adapter.AdapterItem {

    public final int dividerResId = FeatureSearchLayouts.feature_search2_item_divider;

    @Override
    public final int getLayoutRes() {
        return dividerResId;
    }
}
