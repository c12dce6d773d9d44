/*
 * Shows a category's item list with a progress indicator and a text line. The view state (id 7,
 * dirty bit 1) supplies the category name and a list adapter, and executeBindings pushes them to
 * the views on bit 1 or on the full-rebind bit 8 set by invalidateAll. The adapter's item count at
 * bind time decides whether the progress indicator shows; nothing here observes the adapter, so
 * later changes to its contents take effect only on another rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cpa.items.CategoryChipListener;
import app.cpa.items.CpaCategoryItem2;
import recycler.ItemAdapter;

public final class ProgressListBindingImpl extends ViewDataBinding {

    public CpaCategoryItem2 mViewState;

    public long mDirtyFlags;

    public final CircularProgressIndicator progress;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public ProgressListBindingImpl(View root, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView, TextView textView) {
        super(null, root, 0);
        this.progress = circularProgressIndicator;
        this.recyclerView = recyclerView;
        this.emptyText = textView;
    }

    @Override
    public void executeBindings() {
        long j11;
        ItemAdapter itemAdapter = null;
        int i11;
        boolean z11;
        int i12 = 0;
        synchronized (this) {
            j11 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CpaCategoryItem2 viewState = this.mViewState;
        // With a null view state the adapter is null and the count is taken as 0, so the progress
        // indicator shows, any previous adapter is detached and the text is cleared.
        long j12 = j11 & 9;
        String str = null;
        if (j12 != 0) {
            if (viewState != null) {
                str = viewState.getCategory();
                itemAdapter = viewState.getAdapter();
            }
            if (itemAdapter != null) {
                i11 = itemAdapter.getItemCount();
            } else {
                i11 = 0;
            }
            if (i11 == 0) {
                z11 = true;
            } else {
                z11 = false;
            }
            if (j12 != 0) {
                if (z11) {
                    j11 |= 32;
                } else {
                    j11 |= 16;
                }
            }
            // The progress indicator stays visible only while the list is empty
            if (!z11) {
                // 8 is View.GONE and the default 0 is View.VISIBLE; e.g. an adapter holding 5
                // items gives GONE, while an empty one keeps VISIBLE.
                i12 = 8;
            }
        }
        if ((j11 & 9) != 0) {
            this.progress.setVisibility(i12);
            this.recyclerView.setAdapter(itemAdapter);
            // The category name goes into the text view on every refresh.
            TextViewBindingAdapter.setText(this.emptyText, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidation sets only bit 8; the & 9 test in executeBindings still catches it.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i11, Object obj, int i12) {
        return false;
    }

    @Override
    public boolean setVariable(int i11, Object obj) {
        if (7 == i11) {
            this.mViewState = (CpaCategoryItem2) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
            return true;
        } else if (6 == i11) {
            // Accepted but not bound by this layout
            CategoryChipListener callback = (CategoryChipListener) obj;
            return true;
        } else if (8 != i11) {
            return false;
        } else {
            // Id 8 is reported as handled without storing the value or setting a dirty bit, so no
            // rebind follows.
            Integer spanCount = (Integer) obj;
            return true;
        }
    }
}
