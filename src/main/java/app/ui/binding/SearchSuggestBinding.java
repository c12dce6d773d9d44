/*
 * Abstract binding base for a search screen: a text input with clear, magnifier and microphone
 * icons, a progress bar, a view switcher, and three lists for suggestions, history and results.
 * There are four bindable values, a view model and one adapter per list, and they sit in mutable
 * fields that subclasses fill through the abstract setters. The constructor's parameter order
 * differs from the field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.feature.search2.ui.main.SearchSuggestViewModel;

public abstract class SearchSuggestBinding extends androidx.databinding.ViewDataBinding {

  public SearchSuggestBinding(
      View _root,
      RecyclerView suggestionsList,
      RecyclerView historyList,
      ProgressBar progressBar,
      ViewSwitcher recyclerSwitcher,
      ImageView clearButton,
      EditText searchInput,
      ImageView searchMagIcon,
      ImageView searchMicIcon,
      RecyclerView resultsList) {
    super(null, _root, 0);
    this.suggestionsList = suggestionsList;
    this.historyList = historyList;
    this.progressBar = progressBar;
    this.recyclerSwitcher = recyclerSwitcher;
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.searchMagIcon = searchMagIcon;
    this.searchMicIcon = searchMicIcon;
    this.resultsList = resultsList;
  }

  /**
   * Each setter pairs with one field below; the subclass decides how a change reaches the views.
   */
  public abstract void setViewModel(@Nullable SearchSuggestViewModel viewModel);

  public abstract void setSuggestionsAdapter(@Nullable RecyclerView.Adapter<?> suggestionsAdapter);

  public abstract void setResultsAdapter(@Nullable RecyclerView.Adapter<?> resultsAdapter);

  public abstract void setHistoryAdapter(@Nullable RecyclerView.Adapter<?> historyAdapter);

  /**
   * Null until setViewModel is called.
   */
  @Nullable
  public SearchSuggestViewModel viewModel;

  @Nullable
  public RecyclerView.Adapter<?> suggestionsAdapter;

  @Nullable
  public RecyclerView.Adapter<?> resultsAdapter;

  @Nullable
  public RecyclerView.Adapter<?> historyAdapter;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewSwitcher recyclerSwitcher;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final ImageView searchMagIcon;

  @NonNull
  public final ImageView searchMicIcon;

}
