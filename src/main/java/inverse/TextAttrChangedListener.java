package inverse;

import androidx.databinding.BindingAccess;
import androidx.databinding.InverseBindingListener;

import app.ui.binding.SearchSuggestBindingImpl;

/**
 * The search input's text listener of SearchSuggestBindingImpl: a changed text marks the clear
 * button's visibility (bit 0x10) for the next rebind. [id] 9 is the input's listener.
 */
public final class TextAttrChangedListener implements InverseBindingListener {
    private final SearchSuggestBindingImpl binding;
    private final int id;

    public TextAttrChangedListener(SearchSuggestBindingImpl binding, int id) {
        this.binding = binding;
        this.id = id;
    }

    @Override
    public void onChange() {
        synchronized (binding) {
            binding.mDirtyFlags |= 0x10L;
        }
        BindingAccess.requestRebind(binding);
    }
}
