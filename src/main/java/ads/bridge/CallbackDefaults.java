/*
 * Gives every ad lifecycle hook a default body that returns Unit.INSTANCE at once, so an
 * implementer overrides only the events it needs. Each hook ends with a Continuation, the shape a
 * Kotlin suspend function takes when seen from Java. Returning Unit rather than a suspension
 * marker means the call finishes without suspending.
 */
package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CallbackDefaults {
    default Unit onAdDismissed(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onAdClicked(Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Typed Object rather than Unit, so an override may return some other result value.
     */
    default Object onAdRewarded(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onAdLoaded(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onAdStarted(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onAdCompleted(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onAdSkipped(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onAdMetadata(String str, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onAdEvent(String str, String str2, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onPaidEvent(AdValue adValue, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onAdImpression(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onAdShown(Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * The error is ignored here, so a failed show goes unreported unless this hook is overridden.
     */
    default Object onAdFailedToShow(FullScreenContentError fullScreenContentError, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
