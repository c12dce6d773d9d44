/*
 * Binds a search screen's text input and clear icon to a SearchViewModel. Views are resolved once
 * into an index array at construction. setViewModel and invalidateAll raise bits in mDirtyFlags
 * and request a rebind, and executeBindings later consumes those bits to choose which views to
 * update. A full pass shows the clear icon only while the input holds text, attaches the clear
 * click listener, and installs a text watcher built from a lazily created SearchInputHolder
 * carrying the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import app.listeners2.OnItemClickListener;
import app.adapters.SearchInputHolder;
import app.search.res.FeatureSearchViewIds;
import adapters.TextBindingAdapters;
import listener.ClickDispatcher;

public final class SearchScreenBinding extends SearchScreenBaseBinding implements OnItemClickListener {
   public static final SparseIntArray sViewsWithIds;
   public SearchInputHolder inputAdapter;
   public final SearchScreenTextListener textChangeListener;
   public long mDirtyFlags;
   public final ClickDispatcher mCallback1;

   static {
      // Views without binding expressions are found by id into slots 3 to 10. Slots 0 to 2 (root,
      // input, clear icon) are absent from this map, yet the constructor reads them from the same
      // array and then clears their tags.
      SparseIntArray ids = new SparseIntArray();
      ids.put(FeatureSearchViewIds.app_bar, 3);
      ids.put(FeatureSearchViewIds.toolbar, 4);
      ids.put(FeatureSearchViewIds.back_icon, 5);
      ids.put(FeatureSearchViewIds.search_bar, 6);
      ids.put(FeatureSearchViewIds.search_mag_icon, 7);
      ids.put(FeatureSearchViewIds.search_mic_icon, 8);
      ids.put(FeatureSearchViewIds.progress_bar, 9);
      ids.put(FeatureSearchViewIds.fragment_container, 10);
      sViewsWithIds = ids;
   }

   public SearchScreenBinding(@NonNull View root) {
      this(root, mapBindings(null, root, 11, null, sViewsWithIds));
   }

   private SearchScreenBinding(View root, Object[] bindings) {
      this(root, bindings, (ImageView)bindings[5], (FragmentContainerView)bindings[10]);
   }

   private SearchScreenBinding(View root, Object[] bindings, ImageView backIcon, FragmentContainerView fragmentContainer) {
      super(root, backIcon, fragmentContainer, (MaterialCardView)bindings[6], (ImageView)bindings[2], (EditText)bindings[1], (ImageView)bindings[7], (ImageView)bindings[8], (MaterialToolbar)bindings[4]);
      AppBarLayout appBar = (AppBarLayout)bindings[3];
      ProgressBar progressBar = (ProgressBar)bindings[9];
      this.textChangeListener = new SearchScreenTextListener(this);
      this.mDirtyFlags = -1L;
      ((CoordinatorLayout)bindings[0]).setTag(null);
      this.searchClear.setTag(null);
      this.searchInput.setTag(null);
      this.setRootTag(root);
      // This listener is attached to the clear icon during a full pass.
      this.mCallback1 = new ClickDispatcher(this, 1, 2);
      this.invalidateAll();
   }

   @Override
   public final void onItemClick(int index, @NonNull View view) {
      EditText input = this.searchInput;
      if (input != null) {
         input.setText("");
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SearchViewModel viewModel = this.viewModel;
      // Bits 2 and 4 gate the clear icon's visibility. For example, after invalidateAll (flags =
      // 4) with an empty input, hasText is false and clearVisibility becomes 8 (GONE); with "abc"
      // typed it stays 0 (VISIBLE).
      long textDirty = dirtyFlags & 6L;
      int clearVisibility = 0;
      if (textDirty != 0L) {
         CharSequence text = this.searchInput.getText();
         boolean hasText = (text != null ? text.length() : 0) > 0;
         if (textDirty != 0L) {
            dirtyFlags |= hasText ? 16L : 8L;
         }

         if (!hasText) {
            clearVisibility = 8;
         }
      }

      // Bits 1 and 4 gate the holder and watcher. A lone setViewModel (flags = 1) gives textDirty
      // 0, so the visibility step is skipped and only this part runs.
      long viewModelDirty = 5L & dirtyFlags;
      SearchInputHolder adapter;
      // The holder is created once and reused, with its model replaced on each pass. With a null
      // model, the watcher is attached with a null holder instead.
      if (viewModelDirty != 0L && viewModel != null) {
         adapter = this.inputAdapter;
         if (adapter == null) {
            adapter = new SearchInputHolder();
            this.inputAdapter = adapter;
         }

         adapter.viewModel = viewModel;
      } else {
         adapter = null;
      }

      // Only a full pass sets the click listener, so it is installed once per invalidateAll.
      if ((4L & dirtyFlags) != 0L) {
         this.searchClear.setOnClickListener(this.mCallback1);
      }

      if ((dirtyFlags & 6L) != 0L) {
         this.searchClear.setVisibility(clearVisibility);
      }

      if (viewModelDirty != 0L) {
         TextBindingAdapters.setTextWatcher(this.searchInput, adapter, this.textChangeListener);
      }
   }

   @Override
   public final void setViewModel(@Nullable SearchViewModel viewModel) {
      this.viewModel = viewModel;
      // The bit is raised under the lock before the rebind is requested, so the scheduled pass
      // reads it.
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(10);
      super.requestRebind();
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
         // Assigning rather than OR-ing drops any pending bit 1, but bit 4 alone still passes both
         // masks 6 and 5, so everything is refreshed.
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
      // Only id 10 is accepted; any other id returns false, and a non-SearchViewModel value throws
      // ClassCastException.
      if (10 == variableId) {
         this.setViewModel((SearchViewModel)value);
         return true;
      }

      return false;
   }
}
