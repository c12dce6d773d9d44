/*
 * Same flow as the progress list binding, over the recycler base. setAdapter (or setVariable with
 * id 2) records a nullable adapter, sets bit 0x1, notifies property 2 and requests a rebind;
 * invalidateAll sets bit 0x2. On executeBindings the bits are taken and zeroed under the lock, and
 * either one causes the stored adapter to be set on the recycler view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.cpa.CpaIdRes;

@SuppressWarnings("unused")
public final class ProgressRecyclerBinding extends AbstractProgressRecyclerBinding {

    public ProgressRecyclerBinding(View root, ProgressBar progressBar, RecyclerView recyclerView) {
        super(root, progressBar, recyclerView);
    }

    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(CpaIdRes.progress_bar, 2);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long flags;
        RecyclerView.Adapter adapter = null;
        synchronized (this) {
            flags = dirtyFlags;
            // Clearing inside the same lock as the read means a concurrent setAdapter is never
            // dropped; its bit survives for the next pass.
            dirtyFlags = 0L;
        }
        adapter = this.adapter;
        // Mask 3 covers both bits. For example, flags 0x2 from invalidateAll bind the adapter even
        // if none was ever set, which passes null.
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
            setAdapter((RecyclerView.Adapter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(@Nullable RecyclerView.Adapter item) {
        super.adapter = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(2);
        super.requestRebind();
    }
}
