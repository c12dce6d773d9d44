/*
 * Concrete post detail binding whose only bound value is the results list adapter. setAdapter,
 * called directly or through setVariable id 2, stores the adapter, ORs in bit 0x1 and schedules a
 * rebind. executeBindings then hands the stored adapter to the results list. invalidateAll sets
 * the full bit 0x2, which also pushes the current adapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.feature.search2.ui.post.view.BottomActionsBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.search.res.FeatureSearchViewIds;

public final class PostDetailBindingImpl extends PostDetailBinding  {

  /**
   * Layout view ids mapped to their binding slot indexes 2 through 7.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(FeatureSearchViewIds.appbar, 2);
        sViewsWithIds.put(FeatureSearchViewIds.featured_image, 3);
        sViewsWithIds.put(FeatureSearchViewIds.toolbar, 4);
        sViewsWithIds.put(FeatureSearchViewIds.toolbar_title, 5);
        sViewsWithIds.put(FeatureSearchViewIds.progress_bar, 6);
        sViewsWithIds.put(FeatureSearchViewIds.bottom_actions_bar, 7);
    }
    /**
     * Has no initializer, so it starts at 0 and stays clean until a setter or invalidateAll marks
     * it.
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
      // Only id 2 is consumed; other ids return false so the caller can look elsewhere.
      if (2 == variableId) {
        setAdapter((RecyclerView.Adapter<?>) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setAdapter(@Nullable RecyclerView.Adapter<?> Adapter) {
    // The field is stored before the bit is ORed in, so the pass that requestRebind triggers reads
    // the new adapter.
    this.adapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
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
    RecyclerView.Adapter<?> adapter = this.adapter;

    // 0x3 is the adapter bit or the full bit; passing a null adapter detaches whatever adapter the
    // list held.
    if ((dirtyFlags & 0x3L) != 0) {
        this.resultsList.setAdapter(adapter);
    }
  }

  public PostDetailBindingImpl(View root, AppBarLayout appBar, BottomActionsBar actionsBar, ImageView featuredImage,
      CircularProgressIndicator progressBar, RecyclerView resultsList, MaterialToolbar toolbar, TextView toolbarTitle) {
    super(root, appBar, actionsBar, featuredImage, progressBar, resultsList, toolbar, toolbarTitle);
  }
}
