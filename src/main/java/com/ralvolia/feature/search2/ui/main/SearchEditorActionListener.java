/*
 * Submits the search field's text from the keyboard. The text is trimmed, and a non-empty result
 * is first scored as a searchSubmit review event and then passed to the activity's search service
 * with the source "input".
 */
package com.ralvolia.feature.search2.ui.main;

import android.view.KeyEvent;
import android.widget.TextView;

import app.review.ReviewEventScoreTracker;

import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the IME "go" action or the Enter key submits the search
        if (i != 2 && (keyEvent == null || keyEvent.getKeyCode() != 66)) {
            return false;
        }
        // A key press arrives as a down event and then an up event. Only ACTION_DOWN submits; the
        // up event still returns true, so one press counts as handled once and submits once.
        if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        CharSequence text = textView.getText();
        if (text != null) {
            CharSequence trim = StringsKt.trim(text);
            if (trim != null) {
                // Whitespace-only text such as "   " trims to length 0 and is dropped, yet the
                // action is still reported as handled.
                if (trim.length() <= 0) {
                    trim = null;
                }
                if (trim != null) {
                    SearchActivity searchActivity = this.activity;
                    ReviewEventScoreTracker tracker = searchActivity.getReviewTracker();
                    // The review score is applied before the search starts, so it is counted even
                    // if the search itself fails.
                    tracker.applyEventScore(tracker.getEventScores().getSearchSubmit(), "searchSubmit");
                    searchActivity.getSearchService().performSearch(trim.toString(), "input");
                }
            }
        }
        return true;
    }
}
