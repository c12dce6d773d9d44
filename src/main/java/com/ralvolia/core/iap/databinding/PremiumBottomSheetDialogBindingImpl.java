/*
 * Concrete binding for premium_bottom_sheet_dialog that pushes the headline into headlineText and
 * the hero into heroImage through BindingAdapters. Each setter records a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the object's lock and updates only
 * the views whose bits are set. Bit 0x1 is hero, 0x2 is headline, and 0x4, set by invalidateAll,
 * forces both.
 */
package com.ralvolia.core.iap.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvolia.core.iap.BR;
import com.ralvolia.core.iap.R;
import com.google.android.material.appbar.MaterialToolbar;

public class PremiumBottomSheetDialogBindingImpl extends PremiumBottomSheetDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the hero image and headline text, are not listed; mapBindings places them
        // by their tags, which the constructor then clears.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.details_list, 4);
        sViewsWithIds.put(R.id.price_list, 5);
        sViewsWithIds.put(R.id.disclaimer, 6);
    }

    public PremiumBottomSheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PremiumBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: details list is 4, disclaimer 6, headline 2,
        // hero 1, price list 5 and toolbar 3.
        super(bindingComponent, root, 0, (LinearLayout)bindings[4], (TextView)bindings[6],
            (TextView)bindings[2], (ImageView)bindings[1], (LinearLayout)bindings[5],
            (MaterialToolbar)bindings[3]);
        this.mDirtyFlags = -1L;
        this.headlineText.setTag(null);
        this.heroImage.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(BR.hero == variableId) {
            // A value of the wrong type throws ClassCastException, and an unknown id leaves
            // variableSet false.
            setHero(((Integer)variable));
        } else
        if(BR.headline == variableId) {
            setHeadline(((String)variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHero(@Nullable Integer hero) {
        this.mHero = hero;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls can share one pass.
        notifyPropertyChanged(BR.hero);
        super.requestRebind();
    }

    @Override
    public void setHeadline(@Nullable String headline) {
        this.mHeadline = headline;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headline);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Integer hero;
        String headline;
        int heroInt = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter called during this pass
            // sets a fresh bit and requests another rebind, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        hero = this.mHero;
        headline = this.mHeadline;
        // Example: after only setHeadline, flags are 0x2, so 0x2 & 0x6 rebinds the headline, while
        // 0x2 & 0x5 is 0 and the hero image is left as it is; after invalidateAll, 0x4 passes both
        // masks.
        if((dirtyFlags & 0x5L) != 0L) {
            // safeUnbox turns a null hero into 0, and bindImageResource then receives that 0.
            heroInt = ViewDataBinding.safeUnbox(hero);
        }
        if((dirtyFlags & 0x6L) != 0L) {
            BindingAdapters.bindHtmlText(this.headlineText, headline);
        }
        if((dirtyFlags & 0x5L) != 0L) {
            BindingAdapters.bindImageResource(this.heroImage, heroInt);
        }
    }
}
