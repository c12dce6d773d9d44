package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Lets the modules' mappers build a binding the way its own constructor would: map the tagged
 * views of a layout and mark the root (both protected in ViewDataBinding).
 */
public final class BindingAccess {
    private BindingAccess() {
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View view) {
        binding.setRootTag(view);
    }

    /** Schedules a rebind of [binding], as its own listeners do when a bound value changes. */
    public static void requestRebind(ViewDataBinding binding) {
        binding.requestRebind();
    }
}
