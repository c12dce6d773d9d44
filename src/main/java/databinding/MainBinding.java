package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvolia.news.launcher.R;

/**
 * Views of feature_cpa_activity_cpa_offers, the CPA offers screen.
 */
public final class MainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView heroImage;
    public final MaterialToolbar toolbar;
    public final FragmentContainerView fragmentContainerView;
    public final BottomNavigationView bottomNav;

    public MainBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbar,
            ImageView heroImage,
            MaterialToolbar toolbar,
            FragmentContainerView fragmentContainerView,
            BottomNavigationView bottomNav) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.heroImage = heroImage;
        this.toolbar = toolbar;
        this.fragmentContainerView = fragmentContainerView;
        this.bottomNav = bottomNav;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.feature_cpa_activity_cpa_offers, null, false);
        return new MainBinding(
                (CoordinatorLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.collapsing_toolbar),
                root.findViewById(R.id.hero_image),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.fragment_container_view),
                root.findViewById(R.id.bottom_nav));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
