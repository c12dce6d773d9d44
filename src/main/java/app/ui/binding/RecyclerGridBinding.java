/*
 * Binds a CarouselRow's adapter to a RecyclerView. setVariable with id 7 stores the row and sets
 * dirty bit 1, invalidateAll sets bit 2, and both request a rebind. executeBindings then snapshots
 * and clears the flags under the object's lock, and calls setAdapter when bit 1 or bit 2 was set.
 * Every override switches on mode, but its case 0 and default branches have identical bodies, so
 * any mode value behaves the same.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemAdapter;
import search.items.CarouselRow;

public final class RecyclerGridBinding extends ViewDataBinding {
    /**
     * Bit 1 means a new row and bit 2 a full rebind; the two are always tested together with & 3.
     */
    public long mDirtyFlags;
    public final int mode;
    public CarouselRow mItem;
    public final RecyclerView recyclerView;

    /**
     * The flags start at 0 and invalidateAll is not called here, so no adapter is set until
     * setVariable or invalidateAll runs.
     */
    public RecyclerGridBinding(View view, RecyclerView recyclerView, int mode) {
        super(null, view, 0);
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        ItemAdapter itemAdapter;
        long dirtyFlags;
        switch (this.mode) {
            case 0: {
                // Because the flags are cleared inside the lock, a bit set after this point stays
                // for the next pass instead of being wiped.
                synchronized (this) {
                    dirtyFlags = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                CarouselRow carouselRow = this.mItem;
                // Example: with flags 1 and mItem null, the adapter is null, and the next check
                // still calls setAdapter(null), which detaches any earlier adapter.
                if ((dirtyFlags & 3) == 0 || carouselRow == null) {
                    itemAdapter = null;
                } else {
                    itemAdapter = carouselRow.getAdapter();
                }
                // With neither bit set, the RecyclerView is left untouched.
                if ((dirtyFlags & 3) != 0) {
                    this.recyclerView.setAdapter(itemAdapter);
                    return;
                }
                return;
            }
            default: {
                synchronized (this) {
                    dirtyFlags = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                CarouselRow carouselRow = this.mItem;
                if ((dirtyFlags & 3) == 0 || carouselRow == null) {
                    itemAdapter = null;
                } else {
                    itemAdapter = carouselRow.getAdapter();
                }
                if ((dirtyFlags & 3) != 0) {
                    this.recyclerView.setAdapter(itemAdapter);
                    return;
                }
                return;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        switch (this.mode) {
            case 0:
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
            default:
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        switch (this.mode) {
            case 0:
                synchronized (this) {
                    // Writes 2 rather than OR-ing it in, so a pending bit 1 is dropped. The bind
                    // still happens because & 3 covers both bits.
                    this.mDirtyFlags = 2L;
                }
                requestRebind();
                break;
            default:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                requestRebind();
                break;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (this.mode) {
            case 0:
                // Nothing is observed, so this never asks for a rebind.
                return false;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        switch (this.mode) {
            case 0:
                // Any id other than 7 returns false without storing the value; a value that is not
                // a CarouselRow fails the cast.
                if (7 != variableId) {
                    return false;
                }
                this.mItem = (CarouselRow) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(7);
                super.requestRebind();
                return true;
            default:
                if (7 != variableId) {
                    return false;
                }
                this.mItem = (CarouselRow) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(7);
                super.requestRebind();
                return true;
        }
    }
}
