/*
 * Binding for a main screen whose app bar, collapsing toolbar, hero image, toolbar, fragment
 * container and bottom navigation are handed to the AbstractMainBinding constructor. It binds no
 * data: executeBindings only clears the dirty flag, invalidateAll sets it and requests a rebind,
 * and field changes are never handled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.cpa.CpaIdRes;

public final class MainLayoutBinding extends AbstractMainBinding {

    /**
     * Static table pairing each view resource id with an index from 1 to 6; the keys are the int
     * ids from CpaIdRes.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(CpaIdRes.appbar, 1);
        viewIds.put(CpaIdRes.collapsing_toolbar, 2);
        viewIds.put(CpaIdRes.hero_image, 3);
        viewIds.put(CpaIdRes.toolbar, 4);
        viewIds.put(CpaIdRes.fragment_container_view, 5);
        viewIds.put(CpaIdRes.bottom_nav, 6);
    }

    public MainLayoutBinding(View root, AppBarLayout appbar,
                             BottomNavigationView bottomNav, CollapsingToolbarLayout collapsingToolbar,
                             FragmentContainerView fragmentContainerView,
                             ImageView heroImage, MaterialToolbar toolbar) {
        super(root, appbar, bottomNav, collapsingToolbar, fragmentContainerView,
                heroImage, toolbar);
    }

    /**
     * Only bit 0x1 is ever set, and only by invalidateAll, so hasPendingBindings reports true
     * until the next executeBindings runs.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
