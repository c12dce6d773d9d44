package app.ui.binding;

import androidx.databinding.BindingAccess;
import androidx.databinding.InverseBindingListener;

/**
 * The search input's text listener of SearchScreenBinding: a changed text marks the clear icon's visibility (bit 2) for the next rebind.
 */
public final class SearchScreenTextListener implements InverseBindingListener {
    private final SearchScreenBinding binding;

    public SearchScreenTextListener(SearchScreenBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        synchronized (binding) {
            binding.mDirtyFlags |= 2L;
        }
        BindingAccess.requestRebind(binding);
    }
}
