/*
 * Holds the location picker's three views and its two variables for the activity to read. The
 * constructor finds the views by id in the inflated root and attaches itself to that root through
 * the data binding base class. The setters only store the variables, and every binding hook is
 * empty, so nothing in the layout updates when they change.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvolia.news.core.ui.LocationSelectionViewModel;
import com.ralvolia.news.launcher.R;

import location.Locator;

/**
 * Binding of activity_location_selection, the View-based location picker; it holds its two
 * variables, the picker's Locator and its view model.
 */
public class ActivityLocationSelectionBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    @Nullable
    public Locator locator;
    @Nullable
    public LocationSelectionViewModel viewModel;

    public ActivityLocationSelectionBinding(View root) {
        // A null component and 0 observed fields mean no observable is watched, matching
        // onFieldChange returning false.
        super(null, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        progressBar = root.findViewById(R.id.progress_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * The value is only stored, and no rebinding is scheduled.
     */
    public void setLocator(@Nullable Locator locator) {
        this.locator = locator;
    }

    public void setViewModel(@Nullable LocationSelectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
