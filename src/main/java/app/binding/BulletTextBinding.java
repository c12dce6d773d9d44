/*
 * Binds the spanned text of a TextItem into one TextView. setVariable stores the model and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later
 * snapshots and clears the bits under the object lock and, if either is set, pushes the text
 * through TextBindingAdapters.setText.
 */
package app.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapters;
import app.cpa.CpaIdRes;
import app.cpa.items.TextItem;

public final class BulletTextBinding extends AbstractSpannedTextBinding {

    public BulletTextBinding(View root, TextView textView) {
        super(root, textView);
    }

    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(CpaIdRes.bullet, 2);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long flags;
        Spanned text = null;
        // Snapshot and reset happen together under the lock, so a setVariable racing with this
        // pass leaves its bit set for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final TextItem model = this.model;
        if ((flags & 3L) != 0L) {
            // With no model the text stays null and null is still passed on to the adapter.
            if (model != null) {
                text = model.text;
            }
            TextBindingAdapters.setText(this.textView, text);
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
        // Only variable id 7 is accepted; a value of another type fails the cast with
        // ClassCastException before any flag is set.
        if (7 == variableId) {
            super.model = (TextItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            super.notifyPropertyChanged(7);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
