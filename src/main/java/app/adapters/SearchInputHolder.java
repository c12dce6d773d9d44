package app.adapters;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel;

/**
 * The search input's after-text-changed listener of SearchScreenWithCardsBinding: hands each edit
 * to the bound view model.
 */
public final class SearchInputHolder implements TextViewBindingAdapter.AfterTextChanged {
    public SearchViewModel viewModel;

    @Override
    public void afterTextChanged(Editable s) {
        this.viewModel.onQueryChanged(s);
    }
}
