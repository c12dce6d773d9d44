/*
 * Holds the sponsored-articles screen's toolbar and list, which the constructor finds by id in the
 * inflated root before attaching itself to that root. Unlike the other hooks, which are all empty,
 * setAdapter acts at once: it stores the adapter and passes it straight to the RecyclerView.
 */
package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvolia.news.launcher.R;

/**
 * Binding of feature_search_activity_web_articles_list, the old search's sponsored-articles list:
 * its one variable, the adapter, is set on the list.
 */
public class FeatureSearchActivityWebArticlesListBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;

    @Nullable
    private RecyclerView.Adapter<?> adapter;

    public FeatureSearchActivityWebArticlesListBinding(View root) {
        super(null, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recycler_view);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Passing null removes the list's current adapter, since RecyclerView.setAdapter accepts null.
     */
    public void setAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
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
