/*
 * Holds the news settings screen's toolbar for the activity. The constructor finds it by id in the
 * inflated root and attaches itself to that root through the data binding base class. Every
 * binding hook is empty and reports nothing pending, so the binding never updates the layout
 * itself.
 */
package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvolia.news.launcher.R;

/**
 * Binding of activity_news_settings, the View-based news settings screen; it binds no variables.
 */
public class ActivityNewsSettingsBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;

    public ActivityNewsSettingsBinding(View root) {
        // A null component and 0 observed fields mean nothing is watched for changes.
        super(null, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        root.setTag(null);
        setRootTag(root);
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
