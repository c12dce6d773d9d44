package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The protected helpers of ViewDataBinding that the app's binder mappers call while they build
 * some bindings themselves.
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
