/*
 * Gives the custom content page typed references to its views, so callers reach them through
 * fields instead of repeated lookups. The constructor only stores the views it is given, and
 * getRoot hands back the first one. Every field is final, so the views a binding holds cannot
 * change after it is built.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralvolia.news.launcher.custom.widget.FeatureIconView;

/**
 * The views of the launcher's custom content page, looked up once when the page is created.
 */
public final class CustomContentViews implements ViewBinding {
    /**
     * Returned by getRoot as the binding's root view, as the ViewBinding interface requires.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final AppBarLayout ccvAppBar;
    @NonNull
    public final FeatureIconView ccvFeatureDiscover;
    @NonNull
    public final FeatureIconView ccvFeatureFollowing;
    @NonNull
    public final FeatureIconView ccvFeatureLocal;
    @NonNull
    public final FeatureIconView ccvFeatureTrending;
    @NonNull
    public final LinearProgressIndicator ccvProgressBar;
    @NonNull
    public final RecyclerView ccvRecyclerView;
    @NonNull
    public final SwipeRefreshLayout ccvRefreshLayout;
    @NonNull
    public final AppCompatTextView ccvSearchBar;
    @NonNull
    public final FrameLayout statusBarScrim;

    /**
     * Four parameters share the FeatureIconView type, so swapping discover, following, local or
     * trending at a call site still compiles but binds the wrong views. The androidx NonNull
     * annotations are only checked by tools, so a null still gets through here and fails on first
     * use.
     */
    public CustomContentViews(@NonNull View rootView, @NonNull AppBarLayout ccvAppBar,
            @NonNull FeatureIconView ccvFeatureDiscover, @NonNull FeatureIconView ccvFeatureFollowing,
            @NonNull FeatureIconView ccvFeatureLocal, @NonNull FeatureIconView ccvFeatureTrending,
            @NonNull LinearProgressIndicator ccvProgressBar, @NonNull RecyclerView ccvRecyclerView,
            @NonNull SwipeRefreshLayout ccvRefreshLayout, @NonNull AppCompatTextView ccvSearchBar,
            @NonNull FrameLayout statusBarScrim) {
        this.rootView = rootView;
        this.ccvAppBar = ccvAppBar;
        this.ccvFeatureDiscover = ccvFeatureDiscover;
        this.ccvFeatureFollowing = ccvFeatureFollowing;
        this.ccvFeatureLocal = ccvFeatureLocal;
        this.ccvFeatureTrending = ccvFeatureTrending;
        this.ccvProgressBar = ccvProgressBar;
        this.ccvRecyclerView = ccvRecyclerView;
        this.ccvRefreshLayout = ccvRefreshLayout;
        this.ccvSearchBar = ccvSearchBar;
        this.statusBarScrim = statusBarScrim;
    }

    /**
     * Returns the same stored view on every call.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
