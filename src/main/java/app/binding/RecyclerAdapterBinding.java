/*
 * Standalone binding that places a nullable adapter on a recycler view, without the progress-bar
 * base classes. setAdapter, also reached via setVariable with id 2, keeps the adapter, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits under the lock and assigns the adapter when either is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unused")
public final class RecyclerAdapterBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final RecyclerView recyclerView;
    public RecyclerView.Adapter<?> adapter;
    /**
     * Bit 0x1 marks an explicit adapter change and bit 0x2 a full invalidation; hasPendingBindings
     * is true while either remains.
     */
    public long dirtyFlags;

    /**
     * Takes the recycler view first and the root second, the reverse of the other constructors in
     * this package.
     */
    public RecyclerAdapterBinding(RecyclerView recyclerView, View root) {
        super(null, root, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void executeBindings() {
        long flags;
        RecyclerView.Adapter<?> adapter = null;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        adapter = this.adapter;
        if ((flags & 3L) != 0L) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0L | 2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((RecyclerView.Adapter<?>) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setAdapter(@Nullable RecyclerView.Adapter<?> item) {
        this.adapter = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(2);
        super.requestRebind();
    }
}
