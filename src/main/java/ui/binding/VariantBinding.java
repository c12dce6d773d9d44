/*
 * One binding class serves several bindingless layouts, chosen by variant: 0, 1, 2, 3 and a
 * default for any other value. No views are bound, and every variant's executeBindings only clears
 * the mask. invalidateAll sets 1 for variants 0, 1 and 3 and sets 2 otherwise. The constructor
 * takes the binding component and local field count from the caller and does not call
 * invalidateAll, so dirtyFlags starts at 0.
 */
package ui.binding;

import app.ui.list.CardGroupTopItem;
import search.items.LoadingItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class VariantBinding extends ViewDataBinding {

    public long dirtyFlags;
    /**
     * Fixed at construction. Any value outside 0 to 3, such as 7 or -1, takes the default branch
     * in every method.
     */
    public final int variant;

    public VariantBinding(@NonNull Object bindingComponent, @NonNull View rootView, int localFieldCount, int variant) {
        super(bindingComponent, rootView, localFieldCount);
        this.variant = variant;
    }

    @Override
    public void executeBindings() {
        // Every branch does the same thing, so the result does not depend on variant.
        switch (variant) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags = 0;
                }
                return;
            }
            case 1: {
                synchronized (this) {
                    this.dirtyFlags = 0;
                }
                return;
            }
            case 2: {
                synchronized (this) {
                    this.dirtyFlags = 0;
                }
                return;
            }
            case 3: {
                synchronized (this) {
                    this.dirtyFlags = 0;
                }
                return;
            }
            default: {
                synchronized (this) {
                    this.dirtyFlags = 0;
                }
                return;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Every branch gives the same answer: true while any bit is set after invalidateAll and
        // before executeBindings.
        switch (variant) {
            case 0: {
                synchronized (this) {
                    return dirtyFlags != 0;
                }
            }
            case 1: {
                synchronized (this) {
                    return dirtyFlags != 0;
                }
            }
            case 2: {
                synchronized (this) {
                    return dirtyFlags != 0;
                }
            }
            case 3: {
                synchronized (this) {
                    return dirtyFlags != 0;
                }
            }
            default: {
                synchronized (this) {
                    return dirtyFlags != 0;
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        // No code reads the individual bits, so only whether the mask is non-zero matters, through
        // hasPendingBindings.
        switch (variant) {
            case 0: {
                synchronized (this) {
                    dirtyFlags = 1L;
                }
                requestRebind();
                return;
            }
            case 1: {
                synchronized (this) {
                    dirtyFlags = 1L;
                }
                requestRebind();
                return;
            }
            case 2: {
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
                return;
            }
            case 3: {
                synchronized (this) {
                    dirtyFlags = 1L;
                }
                requestRebind();
                return;
            }
            default: {
                synchronized (this) {
                    dirtyFlags = 2L;
                }
                requestRebind();
                return;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,  int fieldId) {
        // No observable local fields are tracked, so a field change never requests a rebind.
        switch (variant) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
            case 3: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variant) {
            // Variants 0, 1 and 3 return true for any id without storing the value, so the caller
            // is told that every variable was accepted.
            case 0: {
                boolean updated = true;
                return updated;
            }
            case 1: {
                boolean updated = true;
                return updated;
            }
            case 2: {
                // Variant 2 accepts only id 7, cast to CardGroupTopItem. A wrong type throws
                // ClassCastException, and other ids return false.
                boolean updated = true;
                if (7 == variableId) {
                    // the model is accepted, but nothing in this layout is bound to it
                    CardGroupTopItem model = (CardGroupTopItem) variable;
                }
                else {
                    updated = false;
                }
                return updated;
            }
            case 3: {
                boolean updated = true;
                return updated;
            }
            default: {
                // The default variant accepts only id 7, cast to LoadingItem, and returns false
                // for every other id.
                boolean updated = true;
                if (7 == variableId) {
                    // the model is accepted, but nothing in this layout is bound to it
                    LoadingItem model = (LoadingItem) variable;
                }
                else {
                    updated = false;
                }
                return updated;
            }
        }

    }

}
