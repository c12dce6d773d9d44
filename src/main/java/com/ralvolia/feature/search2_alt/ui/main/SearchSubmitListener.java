/*
 * Editor-action listener that turns a submit on the search field into a search. The trimmed,
 * non-blank text goes to the activity's search service with the source tag "input" and is then
 * saved as a suggestion through the view model behind adCacheLazy.
 */
package com.ralvolia.feature.search2_alt.ui.main;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.text.StringsKt;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchSubmitListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        CharSequence trim;
        // Submits on the IME search action or on the Enter key
        if (actionId == 2 || (keyEvent != null && keyEvent.getKeyCode() == 66)) {
            // With a key event only ACTION_DOWN goes on; the matching ACTION_UP is consumed
            // without searching again, so one Enter press runs one search.
            if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            SearchActivity searchActivity = this.activity;
            int defaultCode = SearchActivity.DEFAULT_CODE;
            CharSequence text = textView.getText();
            if (text != null && (trim = StringsKt.trim(text)) != null) {
                // Blank text becomes null and nothing is sent: "  cats " trims to "cats", while "
                // " trims to empty.
                CharSequence charSequence = trim.length() > 0 ? trim : null;
                if (charSequence != null) {
                    searchActivity.getSearchService().performSearch(charSequence.toString(), "input");
                    ((SearchHistoryViewModel) searchActivity.adCacheLazy.getValue()).saveSuggestion(charSequence.toString());
                }
            }
            return true;
        }
        return false;
    }
}
