// Stand-in for Launcher3's ActivityAllAppsContainerView (AOSP platform app source, no artifact):
// the all-apps panel, with the app store it lists, the provider of the ad rows shown in it and
// its list view.
package com.android.launcher3.allapps;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

public class ActivityAllAppsContainerView extends FrameLayout {
    /** Holds the ad items the all-apps list shows. */
    public static class AdsAdapterProvider {
        public List<?> ads = Collections.emptyList();
    }

    public final AllAppsStore appsStore = new AllAppsStore();
    public final AdsAdapterProvider adsAdapterProvider = new AdsAdapterProvider();
    public AllAppsRecyclerView activeRecyclerView;

    public ActivityAllAppsContainerView(Context context) {
        super(context);
    }

    /** Leaves search mode: the search results are dropped and the app list shows again. */
    public void onClearSearchResult() {
        appsStore.notifyUpdate();
    }
}
