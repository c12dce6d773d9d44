/*
 * Base of the CPA offers screen's binding. A subclass supplies the six views, and the constructor
 * stores them. inflate asks DataBindingUtil for the binding registered for the layout and returns
 * it typed as MainBinding. No observable fields are tracked here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvolia.news.launcher.R;

/**
 * Views of feature_cpa_activity_cpa_offers, the CPA offers screen; the cpa binder mapper builds it
 * (as app.binding.MainLayoutBinding).
 */
public abstract class MainBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView heroImage;
    public final MaterialToolbar toolbar;
    public final FragmentContainerView fragmentContainer;
    public final BottomNavigationView bottomNav;

    /**
     * The parameter order differs from the field order, so subclasses must pass the views by this
     * signature, not by the field declarations.
     */
    protected MainBinding(View root, AppBarLayout appBarLayout, BottomNavigationView bottomNav,
            CollapsingToolbarLayout collapsingToolbar, FragmentContainerView fragmentContainer,
            ImageView heroImage, MaterialToolbar toolbar) {
        super(null, root, 0);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.heroImage = heroImage;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
        this.bottomNav = bottomNav;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root gets no parent layout params and is
        // not added anywhere; the caller displays it, for example with
        // setContentView(binding.getRoot()).
        return DataBindingUtil.inflate(inflater, R.layout.feature_cpa_activity_cpa_offers, null, false);
    }
}
