/*
 * Wires the search screen: three adapters go to their lists, the view model drives a text watcher
 * on the input, and the clear button's visibility follows the input text. Each setter stores its
 * value, ORs in one bit (0x1 suggestions, 0x2 results, 0x4 history, 0x8 view model) and schedules
 * a rebind, and invalidateAll sets the full bit 0x20. executeBindings tests each view against its
 * own bit combined with 0x20, so a setter refreshes only its own view. The clear button reaches
 * onItemClick through ClickDispatcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.feature.search2.ui.main.SearchSuggestViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import adapters.TextBindingAdapters;
import app.listeners2.OnItemClickListener;
import app.search.res.FeatureSearchViewIds;
import inverse.TextAttrChangedListener;
import listener.ClickDispatcher;
import app.adapters.ResponseAdapter;

public final class SearchSuggestBindingImpl extends SearchSuggestBinding implements OnItemClickListener {

  /**
   * Maps layout view ids to binding slot indexes 6 through 11; mapBindings uses this map to place
   * those views in the array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(FeatureSearchViewIds.app_bar, 6);
        sViewsWithIds.put(FeatureSearchViewIds.toolbar, 7);
        sViewsWithIds.put(FeatureSearchViewIds.search_mag_icon, 8);
        sViewsWithIds.put(FeatureSearchViewIds.search_mic_icon, 9);
        sViewsWithIds.put(FeatureSearchViewIds.progress_bar, 10);
        sViewsWithIds.put(FeatureSearchViewIds.recycler_switcher, 11);
    }
  /**
   * One ResponseAdapter, created on first need and reused across passes, so the input keeps a
   * single callback object whose target is swapped.
   */
  public ResponseAdapter viewModelHolder;
  /**
   * Created once with this binding and passed along with every text-watcher update.
   */
  public final TextAttrChangedListener mInputSearchInputandroidTextAttrChanged = new TextAttrChangedListener(this, 9);
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x20.
     */
    public long mDirtyFlags = -1;
  public final ClickDispatcher mCallback63;
  public SearchSuggestBindingImpl(View root) {
    // Twelve slots; the constructor reads entries 0 to 11, with entry 0 as the root layout.
    this(root, mapBindings(null, root, 12, null, sViewsWithIds));
  }
  private SearchSuggestBindingImpl(View root, Object[] bindings) {
    super(root
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            , (ProgressBar) bindings[10]
            , (ViewSwitcher) bindings[11]
            , (ImageView) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[4]
            );
    AppBarLayout appBar = (AppBarLayout) bindings[6];
    MaterialToolbar toolbar = (MaterialToolbar) bindings[7];
    this.suggestionsList.setTag(null);
    this.historyList.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.clearButton.setTag(null);
    this.searchInput.setTag(null);
    this.resultsList.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback63 = new ClickDispatcher(this, 1, 2);
    // Runs after mCallback63 is created because the full pass attaches that callback to the clear
    // button.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    // Ids 1, 11, 3 and 12 go to the suggestions, results and history adapters and the view model;
    // each setter notifies with these ids, not with its dirty bit.
    if (1 == variableId) {
      setSuggestionsAdapter((RecyclerView.Adapter<?>) variable);
    }
    else if (11 == variableId) {
      setResultsAdapter((RecyclerView.Adapter<?>) variable);
    }
    else if (3 == variableId) {
      setHistoryAdapter((RecyclerView.Adapter<?>) variable);
    }
    else if (12 == variableId) {
      setViewModel((SearchSuggestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSuggestionsAdapter(@Nullable RecyclerView.Adapter<?> SuggestionsAdapter) {
    this.suggestionsAdapter = SuggestionsAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public final void setResultsAdapter(@Nullable RecyclerView.Adapter<?> ResultsAdapter) {
    this.resultsAdapter = ResultsAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public final void setHistoryAdapter(@Nullable RecyclerView.Adapter<?> HistoryAdapter) {
    this.historyAdapter = HistoryAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public final void setViewModel(@Nullable SearchSuggestViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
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
    int clearButtonVisibility = 0;
    RecyclerView.Adapter<?> suggestionsAdapter = this.suggestionsAdapter;
    boolean searchInputHasText = false;
    RecyclerView.Adapter<?> resultsAdapter = this.resultsAdapter;
    SearchSuggestViewModel viewModel = this.viewModel;
    RecyclerView.Adapter<?> historyAdapter = this.historyAdapter;
    ResponseAdapter viewModelTextChanged = null;
    java.lang.CharSequence searchInputText = null;

    // This needs both the view-model or full bit and a non-null view model; otherwise
    // viewModelTextChanged stays null, and null is handed to the text watcher.
    if ((dirtyFlags & 0x28L) != 0 && viewModel != null) {
        // reuse one text-change callback and point it at the current view model
        if (this.viewModelHolder == null) {
            this.viewModelHolder = new ResponseAdapter();
        }
        viewModelTextChanged = this.viewModelHolder;
        // Retargeting the shared holder lets a new view model take over without creating a second
        // callback.
        viewModelTextChanged.target = viewModel;
    }
    if ((dirtyFlags & 0x30L) != 0) {

        // The live text is read, so the visibility reflects what the input holds at the time of
        // the pass.
        searchInputText = this.searchInput.getText();

        // the clear button is shown only while the input holds text
        searchInputHasText = (searchInputText != null ? searchInputText.length() : 0) > 0;
        if((dirtyFlags & 0x30L) != 0) {
            if(searchInputHasText) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // For example, the input "ab" has length 2, so the button is VISIBLE, while empty or null
        // text gives GONE.
        clearButtonVisibility = ((searchInputHasText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Each list updates on its own bit or the full bit; for example, 0x21 is suggestions (0x1)
    // plus full (0x20).
    if ((dirtyFlags & 0x21L) != 0) {
        this.suggestionsList.setAdapter(suggestionsAdapter);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.historyList.setAdapter(historyAdapter);
    }
    // The clear listener is attached only on a full rebind.
    if ((dirtyFlags & 0x20L) != 0) {
            this.clearButton.setOnClickListener(mCallback63);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        this.clearButton.setVisibility(clearButtonVisibility);
    }
    // This runs only on 0x8 or 0x20, so an adapter change alone does not touch the watcher.
    if ((dirtyFlags & 0x28L) != 0) {
        TextBindingAdapters.setTextWatcher(this.searchInput, viewModelTextChanged, mInputSearchInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        this.resultsList.setAdapter(resultsAdapter);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_1) {
        // the clear button empties the search input
        TextView searchInput = this.searchInput;
        if (searchInput != null) {
            searchInput.setText("");
        }
  }
}
