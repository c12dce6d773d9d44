package app.ui.scrollhint;

import com.ralvolia.feature.search2.ads.cache.SearchAdsCache;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy producer for NewsTopicsFragment: kinds 0 and 1 give the owner's activity (the store owner of the
 * activity-scoped view models in SwitchFunction0), any other kind resolves the SearchAdsCache
 * from the owner's Koin scope.
 */
public final class TopicsHostHolder implements Function0<Object> {
    public final int kind;
    public final NewsTopicsFragment owner;

    public TopicsHostHolder(NewsTopicsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both return the owner's activity, which throws if the fragment is
        // detached.
        switch (kind) {
            case 0:
            case 1:
                return owner.requireActivity();
            default:
                return AppUtils.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(SearchAdsCache.class), null, null);
        }
    }
}
