/*
 * Declares the fields that a search-history row binding holds: the chip group, fixed at
 * construction, and the nullable actions and item, which stay null until they are assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import search.items.SearchActions;
import search.items.SearchHistoryItem;

/**
 * Base of the search-history row binding: the chip group and the row's variables.
 */
public abstract class SearchHistoryBinding extends ViewDataBinding {
    @Nullable
    public SearchActions actions;
    @Nullable
    public SearchHistoryItem item;
    @NonNull
    public final ChipGroup chipGroup;

    public SearchHistoryBinding(@NonNull View root, ChipGroup chipGroup) {
        // Zero local fields, so this base tracks nothing observable.
        super(null, root, 0);
        this.chipGroup = chipGroup;
    }
}
