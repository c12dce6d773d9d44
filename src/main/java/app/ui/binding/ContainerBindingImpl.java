/*
 * Concrete container binding that stores a click handler under id 6 and accepts, but drops, an
 * offers item under id 7. executeBindings only resets the dirty flags, so neither value reaches
 * the views here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.search.res.FeatureSearchViewIds;
import items.ItemClickHandler;
import search.items.CpaOffersItem;

public final class ContainerBindingImpl extends ContainerBinding2  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container view is recorded as binding slot 1.
        sViewsWithIds.put(FeatureSearchViewIds.container, 1);
    }
    public long mDirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit; setVariable never sets flags, so only this path marks
        // the binding dirty.
        mDirtyFlags = 0x4L;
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
      if (6 == variableId) {
        // Stored without setting a dirty bit or requesting a rebind.
        this.item = (ItemClickHandler) variable;
        return true;
      }
      if (7 == variableId) {
        // accepted without being bound
        CpaOffersItem cpaOffers = (CpaOffersItem) variable;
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
      mDirtyFlags = 0;
    }
  }

  public ContainerBindingImpl(View root, LinearLayout container) {
    super(root, container);
  }
}
