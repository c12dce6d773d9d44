// Stand-in for Launcher3's ActivityAllAppsContainerView (AOSP platform app source, no artifact):
// the all-apps panel. Its list shows the recent apps row, the set-as-default banner while another
// app is the default home, the row of native ads, then every app.
package com.android.launcher3.allapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.Launcher;
import com.android.launcher3.model.data.AppInfo;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.ralvolia.launcher3.allapps.NativeAdsRowView;
import com.ralvolia.launcher3.allapps.SadBannerAdapterProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityAllAppsContainerView extends FrameLayout implements AllAppsStore.OnUpdateListener {
    /** Holds the ad items the all-apps list shows. */
    public static class AdsAdapterProvider {
        public List<?> ads = Collections.emptyList();
    }

    /** View type of the set-as-default banner, which its adapter provider supplies. */
    private static final int VIEW_TYPE_SAD_BANNER = 256;
    private static final int VIEW_TYPE_ICON = 1;
    private static final int VIEW_TYPE_ADS = 2;

    public final AllAppsStore appsStore = new AllAppsStore();
    public final AdsAdapterProvider adsAdapterProvider = new AdsAdapterProvider();
    public AllAppsRecyclerView activeRecyclerView;

    private final Launcher mLauncher;
    private final BaseAdapterProvider mBannerProvider;
    private final GridLayoutManager mLayoutManager;
    /** Each row of the list: an AppInfo, or the Integer view type of a full-width row. */
    private final List<Object> mItems = new ArrayList<>();

    public ActivityAllAppsContainerView(Context context) {
        super(context);
        mLauncher = Launcher.getLauncher(context);
        mBannerProvider = new SadBannerAdapterProvider(context);
        activeRecyclerView = new AllAppsRecyclerView(context);
        mLayoutManager = new GridLayoutManager(context, 1);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mItems.get(position) instanceof AppInfo ? 1 : mLayoutManager.getSpanCount();
            }
        });
        activeRecyclerView.setLayoutManager(mLayoutManager);
        activeRecyclerView.setAdapter(new Adapter());
        addView(activeRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        appsStore.addUpdateListener(this);
    }

    /** Leaves search mode: the search results are dropped and the app list shows again. */
    public void onClearSearchResult() {
        // Only rebuilds the list through the store's listeners, since this version keeps no search
        // state. Launcher3's container also switches its own views out of search mode here.
        appsStore.notifyUpdate();
    }

    @Override
    public void onAppsUpdated() {
        int columns = Math.max(1, InvariantDeviceProfile.INSTANCE.get(getContext()).numAllAppsColumns);
        mLayoutManager.setSpanCount(columns);
        mItems.clear();
        AppInfo[] mru = appsStore.getMruApps();
        for (int i = 0; i < mru.length && i < columns; i++) {
            mItems.add(mru[i]);
        }
        if (!isDefaultHome()) {
            mItems.add(VIEW_TYPE_SAD_BANNER);
        }
        if (!adsAdapterProvider.ads.isEmpty()) {
            mItems.add(VIEW_TYPE_ADS);
        }
        Collections.addAll(mItems, appsStore.getApps());
        activeRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private boolean isDefaultHome() {
        ResolveInfo home = getContext().getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        return home != null && getContext().getPackageName().equals(home.activityInfo.packageName);
    }

    private class Adapter extends RecyclerView.Adapter<BaseAllAppsAdapter.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            Object item = mItems.get(position);
            return item instanceof AppInfo ? VIEW_TYPE_ICON : (Integer) item;
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public BaseAllAppsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (mBannerProvider.isViewSupported(viewType)) {
                return mBannerProvider.onCreateViewHolder(LayoutInflater.from(getContext()), parent, viewType);
            }
            View view = viewType == VIEW_TYPE_ADS ? new NativeAdsRowView(getContext())
                    : mLauncher.createIconView(null);
            return new BaseAllAppsAdapter.ViewHolder(view);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(BaseAllAppsAdapter.ViewHolder holder, int position) {
            Object item = mItems.get(position);
            if (item instanceof AppInfo) {
                mLauncher.bindIconView(holder.itemView, (AppInfo) item);
            } else if (holder.itemView instanceof NativeAdsRowView) {
                ((NativeAdsRowView) holder.itemView).setAds((List<NativeAd>) adsAdapterProvider.ads);
            } else {
                mBannerProvider.onBindView(holder, position);
            }
        }
    }
}
