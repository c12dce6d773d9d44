/*
 * Turns an editor action on the search field into a search. The text is trimmed and handed to the
 * activity's search service with the source "input". The same string is then saved as a suggestion
 * through the history view model taken from the activity's secondary lazy.
 */
package app.search.actions;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel;
import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        CharSequence text;
        // Only the IME action 2 or the Enter key (66) starts a search
        if (i != 2) {
            int keyCode = keyEvent != null ? keyEvent.getKeyCode() : 0;
            if (keyEvent == null || keyCode != 66) {
                return false;
            }
            // For Enter, only the down event searches; the up event returns true without
            // searching, so one press runs one search.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
        }
        CharSequence editVal = textView.getText();
        if (editVal != null && (text = StringsKt.trim(editVal)) != null) {
            // Empty or whitespace-only text becomes null and skips both calls, yet the action
            // still returns true.
            CharSequence query = text.length() > 0 ? text : null;
            if (query != null) {
                this.activity.getSearchService().performSearch(query.toString(), "input");
                ((SearchHistoryViewModel) this.activity.getSecondaryLazy().getValue()).saveSuggestion(query.toString());
                Unit unit = Unit.INSTANCE;
            }
        }
        return true;
    }
}
