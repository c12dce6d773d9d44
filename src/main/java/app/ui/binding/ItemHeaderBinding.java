/*
 * Binds a SectionTitleItem to a header row: the item's title goes into a TextView, and an
 * ImageView's visibility is set. setVariable and invalidateAll mark bits in mDirtyFlags and call
 * requestRebind. executeBindings then takes and clears those bits under the object's lock, and
 * writes the views only if bit 1 or bit 2 was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.list.SectionTitleItem;
import adapters.TextBindingAdapters;

public final class ItemHeaderBinding extends ViewDataBinding {
    /**
     * Bit 1 marks a new item and bit 2 a full rebind. The constructor's -1 is replaced by 2 when
     * it calls invalidateAll.
     */
    public long mDirtyFlags;
    public SectionTitleItem mItem;
    public final TextView mboundView1;
    public final ImageView mboundView2;

    public ItemHeaderBinding(View view) {
        // Three binding slots hold the root layout, the title text and the image; the next
        // constructor reads them by index.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private ItemHeaderBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.mboundView2 = imageView;
        imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String text;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SectionTitleItem sectionTitleItem = this.mItem;
        int visibility = 0;
        // Nonzero when bit 1 or bit 2 is set. For example, after invalidateAll the flags are 2,
        // and 2 & 3 = 2.
        long itemDirty = dirtyFlags & 3;
        if (itemDirty != 0) {
            // With no item set, the title is written as null, which clears the text.
            if (sectionTitleItem != null) {
                text = sectionTitleItem.title;
            } else {
                text = null;
            }
        } else {
            text = null;
        }
        if (itemDirty != 0) {
            dirtyFlags |= 4;
            // Any rebind hides the image with View.GONE (8), whatever the item holds.
            visibility = 8;
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapters.setText(this.mboundView1, text);
            this.mboundView2.setVisibility(visibility);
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
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is handled; any other id returns false and changes nothing.
        if (7 != variableId) {
            return false;
        }
        this.mItem = (SectionTitleItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
        return true;
    }
}
