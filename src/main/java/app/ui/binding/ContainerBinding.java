/*
 * Binds a layout made of a single LinearLayout container but evaluates no expressions. Pending
 * work is tracked in one dirty-flag word, a rebind pass only clears it, and setVariable accepts
 * the view-model variable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.search.res.FeatureSearchViewIds;
import search.items.ContainerViewModel;
import search.items.TrendingSearchesRow;

public final class ContainerBinding extends BaseLinearBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      ids.put(FeatureSearchViewIds.container, 1);
      sViewsWithIds = ids;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // With nothing to evaluate, a pass only marks the binding clean, so hasPendingBindings
         // reports false afterwards.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 4 makes hasPendingBindings true until the scheduled pass resets the word to zero.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      // Id 6 stores the model directly, without raising a dirty bit or requesting a rebind; a
      // value of another type throws ClassCastException.
      if (6 == variableId) {
         this.viewModel = (ContainerViewModel)value;
         return true;
      }

      if (7 == variableId) {
         TrendingSearchesRow row = (TrendingSearchesRow)value;
         return true;
      }

      return false;
   }

   public ContainerBinding(@NonNull View root, LinearLayout container) {
      super(root, container);
   }
}
