/*
 * Puts the section adapter of the bound header item onto the row's RecyclerView. setVariable and
 * invalidateAll mark dirty bits and request a rebind. executeBindings then takes the flags under
 * the binding's monitor and applies the adapter if either bit is set. Observable-field changes are
 * never followed, so a new adapter inside the same item shows only after another setVariable or
 * invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.news.NewsSectionAdapter;
import search.items.NewsSectionHeaderItem;

/**
 * Binding of feature_search2_item_news_section_header: the root is the RecyclerView of the section
 * chips, and it shows the adapter of the bound NewsSectionHeaderItem. Variable id 7 sets dirty bit
 * 1, and bit 2 means full invalidation.
 */
public final class ItemNewsSectionHeaderBinding extends ViewDataBinding {
    public long mDirtyFlags;
    public NewsSectionHeaderItem mItem;
    public final RecyclerView recyclerView;

    public ItemNewsSectionHeaderBinding(View view) {
        // Slot 0 of the one mapped binding is cast to RecyclerView; a root of any other type
        // throws ClassCastException.
        this(view, (RecyclerView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
    }

    private ItemNewsSectionHeaderBinding(View view, RecyclerView recyclerView) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.recyclerView.setTag(null);
        setRootTag(view);
        // Starts with bit 2 set, so the first executeBindings applies the adapter even before an
        // item is set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setVariable that arrives
            // during the bind marks new work instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewsSectionHeaderItem item = this.mItem;
        NewsSectionAdapter adapter = null;
        if ((dirtyFlags & 3) != 0 && item != null) {
            adapter = item.getAdapter();
        }
        // A null item detaches the old adapter.
        if ((dirtyFlags & 3) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this binding has no other variable.
        if (7 != variableId) {
            return false;
        }
        // A value of any other type is stored as null, which detaches the adapter at the next
        // bind.
        this.mItem = variable instanceof NewsSectionHeaderItem ? (NewsSectionHeaderItem) variable : null;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
        return true;
    }
}
