/*
 * Sits between MainBinding and its concrete binding. It adds no fields or behaviour and passes the
 * root view and its six views to MainBinding in the same order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.MainBinding;

/** The offers screen's binding base that MainLayoutBinding extends: the views of {@link MainBinding}. */
public abstract class AbstractMainBinding extends MainBinding {
    /**
     * Protected, so only a subclass can build it.
     */
    protected AbstractMainBinding(View root, AppBarLayout appBarLayout, BottomNavigationView bottomNav,
            CollapsingToolbarLayout collapsingToolbar, FragmentContainerView fragmentContainer,
            ImageView heroImage, MaterialToolbar toolbar) {
        super(root, appBarLayout, bottomNav, collapsingToolbar, fragmentContainer, heroImage, toolbar);
    }
}
