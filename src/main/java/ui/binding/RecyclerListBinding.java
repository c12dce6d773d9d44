/*
 * Puts a RecentSourcesItem's adapter into a single RecyclerView. setVariable(7) stores the model,
 * sets bit 1 and requests a rebind. invalidateAll sets bit 2. executeBindings takes and clears the
 * mask, and when either bit is set it installs the model's adapter.
 */
package ui.binding;

import launcher.feed.cards.RecentSourcesItem;
import recycler.ItemAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecyclerListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public long dirtyFlags;

    public RecentSourcesItem mListModel;

    /**
     * Unlike the card bindings, this constructor calls neither setRootTag nor invalidateAll.
     * dirtyFlags therefore starts at 0, and hasPendingBindings is false until invalidateAll or
     * setVariable runs.
     */
    public RecyclerListBinding(androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull View rootView) {
        super(null, rootView, 0);

        this.recyclerView = recyclerView;

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RecentSourcesItem model = mListModel;
        // 3 combines model bit 1 with initial bit 2. A null model leaves adapter null, so
        // setAdapter(null) detaches any previous adapter instead of keeping it.
        long maskedDirtyFlags = dirtyFlags & 3L;
        ItemAdapter adapter = null;
        if (maskedDirtyFlags != 0L) {
            if (model != null) {
                adapter = model.getAdapter();
            }
        }

        if (maskedDirtyFlags != 0L) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,  int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean updated = true;
        if (7 == variableId) {
            this.mListModel = (RecentSourcesItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else {
            updated = false;
        }
        return updated;
    }

}
