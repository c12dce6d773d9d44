/*
 * Concrete ad card binding whose dirty flags only ever hold the full-invalidation bit. setVariable
 * accepts id 7 but stores nothing, so executeBindings only clears the flags and never touches the
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.search.res.FeatureSearchViewIds;
import app.ui.list.NativeAdItem;

public final class AdCardBindingImpl extends AdCardBinding {

  /**
   * Maps layout view ids to binding slot indexes: the frame goes to 1 and the disclaimer to 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(FeatureSearchViewIds.ad_frame, 1);
        sViewsWithIds.put(FeatureSearchViewIds.ad_disclaimer, 2);
    }
    public long mDirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind, and no other bit is ever set in this class.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
      if (7 == variableId) {
        // accepted without being bound
        NativeAdItem item = (NativeAdItem) variable;
        return true;
      }
    return false;
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, so hasPendingBindings reports false afterwards.
      mDirtyFlags = 0;
    }
  }

  public AdCardBindingImpl(View root, TextView disclaimerText, MaterialCardView frameCard) {
    super(root, disclaimerText, frameCard);
  }
}
