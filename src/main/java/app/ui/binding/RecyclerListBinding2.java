/*
 * Binds a RecyclerView to the adapter exposed by an ActionCardsItem. setVariable id 7 stores the
 * item, ORs in bit 0x1 and schedules a rebind. executeBindings then reads the item's adapter and
 * sets it on the list, or sets null when no item is stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.LifecycleCallbacks;
import search.items.ActionCardsItem;

public final class RecyclerListBinding2 extends androidx.databinding.ViewDataBinding {

  public RecyclerListBinding2(
      RecyclerView recyclerView,
      View _root) {
    super(null, _root, 0);
    this.recyclerView = recyclerView;
  }

  @Nullable
  public ActionCardsItem listState;

  @NonNull
  public final RecyclerView recyclerView;

    /**
     * Starts at 0; invalidateAll sets the full bit 0x2, and bit 0x1 marks a new item.
     */
    public long mDirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      if (7 == variableId) {
        this.listState = (ActionCardsItem) variable;
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActionCardsItem listState = this.listState;
    LifecycleCallbacks listStateAdapter = null;

    // The adapter is read from the item during the pass, so a different adapter inside the same
    // item is picked up only when the item is set again or the binding is invalidated.
    if ((dirtyFlags & 0x3L) != 0) {

        if (listState != null) {
            // read listState.adapter
            listStateAdapter = listState.getAdapter();
        }

        this.recyclerView.setAdapter(listStateAdapter);
    }
  }
}
