package org.bouncycastle.pqc.crypto.xmss;

import androidx.databinding.BindingAccess;
import androidx.databinding.InverseBindingListener;

import app.ui.binding.SearchScreenBinding;

/**
 * The search input's text listener of SearchScreenBinding (the shrinker moved it under this name):
 * a changed text marks the clear icon's visibility (bit 2) for the next rebind.
 */
public final class k implements InverseBindingListener {
    private final SearchScreenBinding binding;

    public k(SearchScreenBinding binding) {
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
