/*
 * Packs many small deferred computations into one Function0: the constructor stores an integer id
 * and two untyped operands, and invoke switches on the id to cast those operands and then either
 * resolve a dependency or fire a callback. Most branches fetch a view model keyed to a host
 * activity's ViewModelStore and default creation extras, using the scope AppUtils.getKoinScope
 * returns for the requesting component. Others resolve a list or service from a scope, and the
 * rest pass the second operand to a function held in the first and return Unit. The id and the
 * operand types must agree, because each branch casts without checking.
 */
package app.delegates;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.article.model.Source2;
import app.closures.ActivityAccessor;
import app.closures.ActivityAccessorFunction;
import app.closures.ContentSearchFragment;
import app.closures.SearchResultsFragment;
import app.content.Article;
import deeplink.DeeplinkRouter;
import app.di3.KoinOwner;
import app.feature.AppFeatureInfo;
import app.keys.TypeKey;
import app.koin.KoinViewModelResolver;
import app.launcher.DefaultLauncherRequester;
import app.qualifier.DependencyQualifier;
import app.ui.scrollhint.NewsTopicsFragment;
import app.ui.scrollhint.ScrollHintFragment;
import app.ui.scrollhint.ScrollHintHostHolder;
import app.ui.scrollhint.TopicsHostHolder;
import app.util.AppUtils;

import coil3.l_2;

import com.ralvolia.api.launcher.model.potd.LorneVan;
import com.ralvolia.core.deeplink.DeeplinkActivity;
import com.ralvolia.core.deeplink.DeeplinkLazyInitializer;
import com.ralvolia.core.push.fcm.MessagingService;
import com.ralvolia.core.push.initializer.PushInitializer;
import com.ralvolia.core.search.service.EetSearchService;
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreFragment;
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreViewModel;
import com.ralvolia.feature.cpa.ui.fragment.tlc.TopLevelCategoryFragment;
import com.ralvolia.feature.cpa.ui.fragment.tlc.TopLevelCategoryViewModel;
import com.ralvolia.feature.cpa.ui.vm.CpaViewModel;
import com.ralvolia.feature.offboarding.OffboardingActivity;
import com.ralvolia.feature.offboarding.OffboardingExtrasProvider;
import com.ralvolia.feature.offboarding.OffboardingViewModel;
import com.ralvolia.feature.search2.ui.main.SearchActionsViewModel;
import com.ralvolia.feature.search2.ui.main.SearchActivity;
import com.ralvolia.feature.search2.ui.main.SearchActivitySupplier;
import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel;
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel;
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel;
import com.ralvolia.feature.search2_alt_b.ui.main.components.ActionCardsRowView;
import com.ralvolia.launcher3.settings.SettingsFragment;
import com.ralvolia.news.core.ui.compose.local.LocationItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import ui.toprated.LazyProvider;
import ui.toprated.TopRatedFragment;

/**
 * Shared lazy initializer; {@code id} selects which dependency or callback is produced.
 */
public final class SwitchFunction0 implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 23 have their own case, and every other value,
     * negative ones included, falls to the default callback branch.
     */
    public final int id;
    /**
     * Cast per branch to a component, a host holder or a callback function; a type that does not
     * match the id fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object first;
    /**
     * Holds a qualifier, a host holder, an extra argument for a resolve call, or the value handed
     * to the callback in the first operand.
     */
    public final Object second;

    /**
     * Only stores the operands; nothing is checked or resolved until invoke runs.
     */
    public SwitchFunction0(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Keeps no result between calls, so each invocation resolves or fires again; any once-only
     * behaviour has to come from whatever holds this function.
     */
    @Override
    public final Object invoke() {
        // These locals are shared by the view-model branches, each of which assigns them before
        // use, so no value carries over from one case to another.
        TypeKey koinScope;
        FragmentActivity activity;
        CreationExtras defaultViewModelCreationExtras;
        ViewModelStore viewModelStore;
        switch (this.id) {
            // The list comes from the scope AppUtils.getKoinScope gives the messaging service,
            // looked up with the qualifier; cases 12 and 17 go to the root scope instead.
            case 0:
                MessagingService messagingService = (MessagingService) this.first;
                DependencyQualifier qualifier = (DependencyQualifier) this.second;
                koinScope = AppUtils.getKoinScope(messagingService);
                return koinScope.resolve(Reflection.getOrCreateKotlinClass(List.class), qualifier, null);
            // The activity comes from the fragment held as the LazyProvider's target while the
            // scope comes from the first operand; both must be TopRatedFragment instances, and
            // requireActivity throws IllegalStateException if that fragment is not attached.
            case 1:
                TopRatedFragment topRatedFragment = (TopRatedFragment) this.first;
                TopRatedFragment topRatedFragment2 = (TopRatedFragment) ((LazyProvider) this.second).target;
                activity = topRatedFragment2.requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(topRatedFragment);
                // Passing the activity's store rather than the fragment's ties CpaViewModel to the
                // activity; the null slots here are null in every view-model branch, except that
                // case 15 fills the last one.
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CpaViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            // Cases 2 and 3 share one host holder type and differ only in the class resolved,
            // SearchViewModel here and ContentViewModel next; the holder's owner must be attached
            // when invoke runs.
            case 2:
                NewsTopicsFragment newsTopicsFragment = (NewsTopicsFragment) this.first;
                activity = ((TopicsHostHolder) this.second).owner.requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(newsTopicsFragment);
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            case 3:
                NewsTopicsFragment newsTopicsFragment2 = (NewsTopicsFragment) this.first;
                activity = ((TopicsHostHolder) this.second).owner.requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(newsTopicsFragment2);
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(ContentViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            // Cases 4 to 6 repeat the pattern for ScrollHintFragment, resolving SearchViewModel,
            // SearchHistoryViewModel and SearchActionsViewModel against the activity of the
            // ScrollHintHostHolder's owner.
            case 4:
                ScrollHintFragment scrollHintFragment = (ScrollHintFragment) this.first;
                activity = ((ScrollHintHostHolder) this.second).owner.requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(scrollHintFragment);
                // SearchViewModel is also the class in cases 2, 7 and 9, each of which passes the
                // store of its own host's activity.
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            case 5:
                ScrollHintFragment scrollHintFragment2 = (ScrollHintFragment) this.first;
                activity = ((ScrollHintHostHolder) this.second).owner.requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(scrollHintFragment2);
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(SearchHistoryViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            case 6:
                ScrollHintFragment scrollHintFragment3 = (ScrollHintFragment) this.first;
                activity = ((ScrollHintHostHolder) this.second).owner.requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(scrollHintFragment3);
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(SearchActionsViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            // Cases 7 and 8 take the activity from an ActivityAccessor's owner and the scope from
            // the ContentSearchFragment, giving SearchViewModel and ContentViewModel.
            case 7:
                ContentSearchFragment contentSearchFragment = (ContentSearchFragment) this.first;
                activity = ((ActivityAccessor) this.second).owner.requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(contentSearchFragment);
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            case 8:
                ContentSearchFragment contentSearchFragment2 = (ContentSearchFragment) this.first;
                activity = ((ActivityAccessor) this.second).owner.requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(contentSearchFragment2);
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(ContentViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            // Cases 9 and 10 use an ActivityAccessorFunction's owner and the
            // SearchResultsFragment's scope, for SearchViewModel and SearchHistoryViewModel.
            case 9:
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) this.first;
                activity = ((ActivityAccessorFunction) this.second).owner.requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(searchResultsFragment);
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            case 10:
                SearchResultsFragment searchResultsFragment2 = (SearchResultsFragment) this.first;
                activity = ((ActivityAccessorFunction) this.second).owner.requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(searchResultsFragment2);
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(SearchHistoryViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            // The deeplink initializer goes in as the third resolve argument with no qualifier,
            // the same shape used by cases 16 and 20.
            case 11:
                DeeplinkActivity deeplinkActivity = (DeeplinkActivity) this.first;
                DeeplinkLazyInitializer deeplinkLazyInitializer = (DeeplinkLazyInitializer) this.second;
                koinScope = AppUtils.getKoinScope(deeplinkActivity);
                return koinScope.resolve(Reflection.getOrCreateKotlinClass(DeeplinkRouter.class), null, deeplinkLazyInitializer);
            // Unlike case 0, the list is read from the root scope of the initializer's Koin
            // instance rather than from a component scope, with the given qualifier.
            case 12:
                KoinOwner pushInitializer = (PushInitializer) this.first;
                DependencyQualifier pushQualifier = (DependencyQualifier) this.second;
                return pushInitializer.getKoin().koin.rootScope.resolve(Reflection.getOrCreateKotlinClass(List.class), pushQualifier, null);
            case 13:
                // As in case 1, the scope source and the activity source are fragments of the same
                // type, the latter reached through a LazyProvider's target.
                ExploreFragment exploreFragment = (ExploreFragment) this.first;
                activity = ((ExploreFragment) ((LazyProvider) this.second).target).requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(exploreFragment);
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            // Same pattern as case 13 for TopLevelCategoryFragment and TopLevelCategoryViewModel;
            // a target of any other type throws ClassCastException.
            case 14:
                TopLevelCategoryFragment topLevelCategoryFragment = (TopLevelCategoryFragment) this.first;
                activity = ((TopLevelCategoryFragment) ((LazyProvider) this.second).target).requireActivity();
                viewModelStore = activity.getViewModelStore();
                defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(topLevelCategoryFragment);
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(TopLevelCategoryViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            // The only view-model branch without a fragment: the activity supplies its own store,
            // extras and scope, and the extras provider fills the last resolve slot that the other
            // view-model branches leave null.
            case 15:
                ComponentActivity componentActivity = (OffboardingActivity) this.first;
                OffboardingExtrasProvider offboardingExtrasProvider = (OffboardingExtrasProvider) this.second;
                viewModelStore = componentActivity.getViewModelStore();
                defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                koinScope = AppUtils.getKoinScope(componentActivity);
                return KoinViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(OffboardingViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, offboardingExtrasProvider);
            // Resolves a service from the search activity's scope, handing over the supplier as
            // the third argument with no qualifier.
            case 16:
                SearchActivity searchActivity = (SearchActivity) this.first;
                SearchActivitySupplier searchActivitySupplier = (SearchActivitySupplier) this.second;
                koinScope = AppUtils.getKoinScope(searchActivity);
                return koinScope.resolve(Reflection.getOrCreateKotlinClass(EetSearchService.class), null, searchActivitySupplier);
            // Same root-scope list lookup as case 12, reached through the view's own Koin
            // accessor.
            case 17:
                KoinOwner actionCardsRowView = (ActionCardsRowView) this.first;
                DependencyQualifier rowQualifier = (DependencyQualifier) this.second;
                return actionCardsRowView.getKoin().koin.rootScope.resolve(Reflection.getOrCreateKotlinClass(List.class), rowQualifier, null);
            // Callback branches 18, 19, 22, 23 and the default cast the first operand to
            // Function1, pass it the second operand or a field of it, and return Unit.INSTANCE
            // whatever the callback returns.
            case 18:
                ((Function1) this.first).invoke((AppFeatureInfo) this.second);
                return Unit.INSTANCE;
            case 19:
                ((Function1) this.first).invoke((LorneVan) this.second);
                return Unit.INSTANCE;
            // Resolves the launcher requester from the settings fragment's scope, passing the
            // second operand as the third argument with no qualifier.
            case 20:
                SettingsFragment settingsFragment = (SettingsFragment) this.first;
                l_2 dispatchingLambda = (l_2) this.second;
                koinScope = AppUtils.getKoinScope(settingsFragment);
                return koinScope.resolve(Reflection.getOrCreateKotlinClass(DefaultLauncherRequester.class), null, dispatchingLambda);
            // Unpacks the source into its id and name and hands both to a two-argument callback,
            // whereas case 22 passes the whole Source2.
            case 21:
                Function2 function2 = (Function2) this.first;
                Source2 source2 = (Source2) this.second;
                function2.invoke(source2.sourceId, source2.sourceName);
                return Unit.INSTANCE;
            case 22:
                ((Function1) this.first).invoke((Source2) this.second);
                return Unit.INSTANCE;
            // Only the item's location field reaches the callback; a null second operand throws
            // NullPointerException on that field access.
            case 23:
                ((Function1) this.first).invoke(((LocationItem) this.second).location);
                return Unit.INSTANCE;
            // Reached by every id outside 0 to 23; the second operand must be an Article or null,
            // since casting null succeeds.
            default:
                ((Function1) this.first).invoke((Article) this.second);
                return Unit.INSTANCE;
        }
    }
}
