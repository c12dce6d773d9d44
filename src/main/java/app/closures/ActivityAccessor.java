/*
 * Lazy supplier keyed by kind for a NewsTopicsFragment: kinds 0 and 1 return the fragment's host
 * activity, and any other kind resolves the SearchAdsCache from the fragment's scope through
 * AppUtils.getKoinScope.
 */
package app.closures;

import com.ralvolia.feature.search2.ads.cache.SearchAdsCache;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ActivityAccessor implements Function0 {
    public final int kind;
    public final NewsTopicsFragment owner;

    public ActivityAccessor(NewsTopicsFragment newsTopicsFragment, int kind) {
        this.kind = kind;
        this.owner = newsTopicsFragment;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1, negatives included, falls to the SearchAdsCache lookup.
        switch (kind) {
            case 0:
                return owner.requireActivity();
            case 1:
                return owner.requireActivity();
            default:
                return AppUtils.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(SearchAdsCache.class), null, null);
        }
    }
}
