/*
 * Binding for a topic-selection screen whose views are passed straight to the ManageTopicsBinding
 * constructor. It evaluates no expressions, so its dirty flag only records that a rebind was
 * requested, and each pass just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.search.res.FeatureSearchViewIds;

public final class TopicsSelectionBinding extends ManageTopicsBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      ids.put(FeatureSearchViewIds.app_bar_layout, 1);
      ids.put(FeatureSearchViewIds.toolbar, 2);
      ids.put(FeatureSearchViewIds.your_topics_title, 3);
      ids.put(FeatureSearchViewIds.your_topics_chip_group, 4);
      ids.put(FeatureSearchViewIds.other_topics_title, 5);
      ids.put(FeatureSearchViewIds.other_topics_chip_group, 6);
      ids.put(FeatureSearchViewIds.button_frame, 7);
      ids.put(FeatureSearchViewIds.save_selection_button, 8);
      sViewsWithIds = ids;
   }

   public TopicsSelectionBinding(
      @NonNull View root, FrameLayout buttonFrame, ChipGroup otherTopicsChipGroup, TextView otherTopicsTitle, MaterialButton saveSelectionButton, MaterialToolbar toolbar, ChipGroup yourTopicsChipGroup
   ) {
      // The views arrive already resolved, so no mapBindings lookup or tag clearing happens here.
      super(root, buttonFrame, otherTopicsChipGroup, otherTopicsTitle, saveSelectionButton, toolbar, yourTopicsChipGroup);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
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
         // Bit 1 keeps hasPendingBindings true until executeBindings resets the word to zero.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning false tells the framework that no field change requires a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      // Every variable id is reported as handled, and no value is kept.
      return true;
   }
}
