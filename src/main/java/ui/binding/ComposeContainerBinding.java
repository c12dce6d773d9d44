/*
 * Wraps a single ComposeView in a data binding that binds nothing to it. executeBindings only
 * clears the dirty mask. invalidateAll sets the mask to 2 and requests a rebind, so
 * hasPendingBindings reports true until the next executeBindings runs.
 */
package ui.binding;

import launcher.feed.cards.MiniGamesEntryItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ComposeContainerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    public long dirtyFlags;


    public ComposeContainerBinding(@NonNull View rootView, androidx.compose.ui.platform.ComposeView composeView) {
        super(null, rootView, 0);

        this.composeView = composeView;

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,  int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean updated = true;
        // Id 7 is accepted, and the value is cast to MiniGamesEntryItem, so a value of another
        // type throws ClassCastException. Any other id returns false, telling the caller that this
        // layout does not use that variable.
        if (7 == variableId) {
            // the model is accepted, but nothing in this layout is bound to it
            MiniGamesEntryItem model = (MiniGamesEntryItem) variable;
        }
        else {
            updated = false;
        }
        return updated;
    }

}
