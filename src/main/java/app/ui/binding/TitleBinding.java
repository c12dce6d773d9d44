/*
 * Binds a TitleModel's title into a single TextView. setVariable id 7 stores the model, ORs in bit
 * 0x1 and schedules a rebind, and invalidateAll sets the full bit 0x2. executeBindings clears the
 * flags and, when either bit was set, writes the title, or null when no model is stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.TextBindingAdapters;
import search.models.TitleModel;

public final class TitleBinding extends androidx.databinding.ViewDataBinding {

  public TitleBinding(
      View _root,
      TextView titleText) {
    super(null, _root, 0);
    this.titleText = titleText;
  }

  @Nullable
  public TitleModel titleModel;

  @NonNull
  public final TextView titleText;

    /**
     * Starts at 0 since the constructor never invalidates, so nothing is bound until a model is
     * set or invalidateAll runs.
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
        this.titleModel = (TitleModel) variable;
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
    TitleModel titleModel = this.titleModel;
    java.lang.String titleModelTitle = null;

    // 0x3 is the model bit plus the full bit; the title is re-read on each pass, so a change
    // inside the same model shows only after the next pass.
    if ((dirtyFlags & 0x3L) != 0) {

        if (titleModel != null) {
            // read titleModel.title
            titleModelTitle = titleModel.getTitle();
        }

        TextBindingAdapters.setText(this.titleText, titleModelTitle);
    }
  }
}
