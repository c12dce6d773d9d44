/*
 * Zero-argument callback whose action depends on kind: 0 asks the activity's
 * OnBackPressedDispatcher to handle a back press, 1 shows a new FeedbackDialogFragment through the
 * support fragment manager, and any other kind builds a VIEW intent for a fixed support address
 * and passes it to the stored Function1.
 */
package com.ralvolia.news.core.ui.navigation;

import android.content.Intent;
import android.net.Uri;

import feedback.FeedbackDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityAction implements Function0 {
    public final int kind;
    /**
     * Holds a NewsMainActivity for kinds 0 and 1 but a Function1 for every other kind; a mismatch
     * throws ClassCastException only when invoke runs.
     */
    public final Object activity;

    public ActivityAction(Object obj, int i) {
        kind = i;
        activity = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object activity = this.activity;
        switch (kind) {
            case 0:
                androidx.activity.ComponentActivity componentActivity = (NewsMainActivity) activity;
                int defaultIndex = NewsMainActivity.DEFAULT_INDEX;
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            case 1:
                androidx.fragment.app.FragmentActivity fragmentActivity = (NewsMainActivity) activity;
                int defaultIndex2 = NewsMainActivity.DEFAULT_INDEX;
                // The tag "FeedbackInputDialog" identifies the dialog in the fragment manager.
                new FeedbackDialogFragment().show(fragmentActivity.getSupportFragmentManager(), "FeedbackInputDialog");
                return Unit.INSTANCE;
            default:
                ((Function1) activity).invoke(new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/support")));
                return Unit.INSTANCE;
        }
    }
}
