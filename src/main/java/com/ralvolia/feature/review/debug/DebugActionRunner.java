/*
 * Runs one debug action on the review view model each time it is invoked as a no-argument
 * function, and the integer kind fixed at construction picks which action. Kinds 0 to 8 change
 * stored review data, through the view model or its event score manager, and return Unit. Kinds 9
 * to 11 and every other value return a Boolean read from the view model's AppReviewManager, so a
 * caller must know the kind to know what it gets back.
 */
package com.ralvolia.feature.review.debug;

import android.content.SharedPreferences;

import app.review.AppReviewManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import timber.log.Timber;

public final class DebugActionRunner implements Function0 {
    /**
     * Selects the switch branch on every call. Any value outside 0 to 11, negatives included,
     * falls into the review entry point check in the default branch.
     */
    public final int kind;
    public final DebugAppReviewViewModel viewModel;

    public DebugActionRunner(DebugAppReviewViewModel debugAppReviewViewModel, int i) {
        this.kind = i;
        this.viewModel = debugAppReviewViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 set the last sentiment request time to null, one day, one hour and
                // one minute. Null goes to the setter that takes a Duration object, the others to
                // the one that takes the Duration's own value.
                this.viewModel.setLastSentimentRequestTime(null);
                return Unit.INSTANCE;
            case 1:
                DebugAppReviewViewModel debugAppReviewViewModel = this.viewModel;
                Duration.Companion companion = Duration.Companion;
                debugAppReviewViewModel.setLastSentimentRequestTime(DurationKt.toDuration(1, DurationUnit.DAYS));
                return Unit.INSTANCE;
            case 2:
                DebugAppReviewViewModel debugAppReviewViewModel2 = this.viewModel;
                Duration.Companion companion2 = Duration.Companion;
                debugAppReviewViewModel2.setLastSentimentRequestTime(DurationKt.toDuration(1, DurationUnit.HOURS));
                return Unit.INSTANCE;
            case 3:
                DebugAppReviewViewModel debugAppReviewViewModel3 = this.viewModel;
                Duration.Companion companion3 = Duration.Companion;
                debugAppReviewViewModel3.setLastSentimentRequestTime(DurationKt.toDuration(1, DurationUnit.MINUTES));
                return Unit.INSTANCE;
            // Kinds 4 to 7 pass null, 1, 5 and 10 to addScore, so the null call reaches the same
            // method with no score value.
            case 4:
                this.viewModel.addScore(null);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.addScore(1);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.addScore(5);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.addScore(10);
                return Unit.INSTANCE;
            case 8:
                // Applies a score of 1 tagged "mock_interaction" directly through the event score
                // manager rather than through addScore.
                this.viewModel.eventScoreManager.applyEventScore(1, "mock_interaction");
                return Unit.INSTANCE;
            case 9:
                return Boolean.valueOf(this.viewModel.appReviewManager.shouldRequestUserSentiment());
            case 10:
                return Boolean.valueOf(this.viewModel.appReviewManager.isUserPrimedForReview());
            case 11:
                return Boolean.valueOf(this.viewModel.appReviewManager.shouldRequestAppReview());
            default:
                // Review entry point check. When the preferences exist and hold
                // app_review_complete as true, it logs and returns false without asking the
                // manager. Otherwise, including when getSharedPreferences returns null, the result
                // is whatever shouldRequestAppReview says. Example: the flag is true and the
                // manager would answer true, and the result is still false.
                AppReviewManager appReviewManager = this.viewModel.appReviewManager;
                SharedPreferences sharedPreferences = appReviewManager.getReviewPrefs().getSharedPreferences();
                boolean result = false;
                if (sharedPreferences != null ? sharedPreferences.getBoolean("app_review_complete", false) : false) {
                    Timber.Forest.d("shouldShowReviewEntryPoint -> false (review already submitted)");
                } else {
                    result = appReviewManager.shouldRequestAppReview();
                }
                return Boolean.valueOf(result);
        }
    }
}
