/*
 * Suspend-style reward callbacks: onAdClosed and onAdShown default to returning Unit at once, so
 * implementers need only supply onReward.
 */
package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RewardListener {
    default Object onAdClosed(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onAdShown(Continuation continuation) {
        return Unit.INSTANCE;
    }

    Unit onReward(RewardItem rewardItem, Continuation continuation);
}
