/*
 * Binds the Spanned text of a SpannedTextItem into one TextView. setVariable with id 7 stores the
 * item, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the bits under the lock and, if either is set, reads getText from the item
 * (or uses null without one) and hands it to the library TextViewBindingAdapter.setText.
 */
package app.binding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cpa.items.SpannedTextItem;

public final class SpannedTextBinding extends ViewDataBinding {

    public final TextView textView;
    public SpannedTextItem model;
    public long dirtyFlags;

    public SpannedTextBinding(View root, TextView view0) {
        super(null/*bindingComponent*/, root, 0);
        this.textView = view0;
    }

    @Override
    public final void executeBindings() {
        long flags;
        Spanned text = null;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final SpannedTextItem item = model;
        if ((flags & 3L) != 0L) {
            if (item != null) {
                text = item.getText();
            }
            // The library adapter compares against the current text and skips the set when the
            // content is unchanged, so repeated invalidations do not reset the view.
            TextViewBindingAdapter.setText(this.textView, text);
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
        if (7 == variableId) {
            this.model = (SpannedTextItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
