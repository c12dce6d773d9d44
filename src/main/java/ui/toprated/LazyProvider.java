/*
 * Supplies one lazily computed value whose recipe is picked by kind: the host activity of a
 * fragment, an object from the Koin root scope or a component scope, a view model tied to an
 * activity's store, or an empty array. The owner builds one instance per value with its target and
 * kind, and invoke runs when the value is first needed, so by then the target must be attached or
 * alive. Each kind expects one target type, and a wrong pairing fails with ClassCastException
 * inside invoke.
 */
package ui.toprated;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.di3.KoinOwner;
import app.input.KoinContainer;
import app.keys.StringKey;
import app.util.AppUtils;

import com.ralvolia.core.search.service.EetSearchService;
import com.ralvolia.feature.cpa.ui.CpaOffersActivity;
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreFragment;
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreViewModel;
import com.ralvolia.feature.cpa.ui.fragment.tlc.TopLevelCategoryFragment;
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity;
import com.ralvolia.feature.search2.ui.post.SponsoredPostViewModel;
import com.ralvolia.feature.search2_alt.ui.main.ManageTopicsActivity;
import com.ralvolia.feature.search2_alt.ui.main.NewsTopicsViewModel;
import com.ralvolia.feature.search3.ui.activity.SearchActivityResetCallback;
import com.ralvolia.feature.wallpapers.ui.TabbedWallpapersActivity;
import com.ralvolia.feature.wallpapers.ui.WallpapersViewModel;
import com.ralvolia.news.core.appwidget.AppwidgetSourcesViewModel;
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetActivity;
import com.ralvolia.news.core.notification.NewsNotificationTrampoline;
import com.ralvolia.news.launcher.welcome.NewsOnboardingActivity;
import com.ralvolia.news.launcher.welcome.PreferredSourcesViewModel;
import com.google.firebase.FirebaseApp;

import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import io.fentevan.domain.usecase.ArticleStateUseCase;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class LazyProvider implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target is cast in invoke to the type that kind expects; every kind above 11 falls into the
     * onboarding view model branch.
     */
    public LazyProvider(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The KoinOwner argument is not stored; only target and kind shape the result.
     */
    public LazyProvider(KoinOwner koinOwner, Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 4 and 5 return a fragment's host activity through requireActivity, which throws
        // IllegalStateException if the fragment is not attached when invoke runs.
        switch (this.kind) {
            case 0:
                return ((TopRatedFragment) this.target).requireActivity();
            case 1:
                StringKey stringKey = (StringKey) this.target;
                // Resolves FirebaseApp from the root scope with the key as qualifier, so different
                // keys can reach different registered instances.
                return KoinContainer.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FirebaseApp.class), stringKey, null);
            case 2:
                // Returns an array with one slot per flow, every slot null; an empty flow array
                // gives an empty result.
                return new Map[((Flow[]) this.target).length];
            case 3:
                // The view model is resolved against the activity's own ViewModelStore, so
                // repeated invokes for the same activity reuse the instance kept there, while the
                // activity's Koin scope supplies its dependencies; key, qualifier and parameters
                // are all null. Kinds 6, 7, 9, 10 and the default branch repeat this pattern with
                // other activities and view model classes.
                ComponentActivity cpaOffersActivity = (CpaOffersActivity) this.target;
                ViewModelStore viewModelStore = cpaOffersActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = cpaOffersActivity.getDefaultViewModelCreationExtras();
                Scope koinScope = AppUtils.getKoinScope(cpaOffersActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null);
            case 4:
                return ((ExploreFragment) this.target).requireActivity();
            case 5:
                return ((TopLevelCategoryFragment) this.target).requireActivity();
            case 6:
                ComponentActivity sponsoredPostActivity = (SponsoredPostActivity) this.target;
                ViewModelStore viewModelStore2 = sponsoredPostActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = sponsoredPostActivity.getDefaultViewModelCreationExtras();
                Scope koinScope2 = AppUtils.getKoinScope(sponsoredPostActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SponsoredPostViewModel.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, koinScope2, null);
            case 7:
                ComponentActivity manageTopicsActivity = (ManageTopicsActivity) this.target;
                ViewModelStore viewModelStore3 = manageTopicsActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras3 = manageTopicsActivity.getDefaultViewModelCreationExtras();
                Scope koinScope3 = AppUtils.getKoinScope(manageTopicsActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NewsTopicsViewModel.class), viewModelStore3, null, defaultViewModelCreationExtras3, null, koinScope3, null);
            case 8:
                SearchActivityResetCallback searchActivityResetCallback = (SearchActivityResetCallback) this.target;
                // Resolves from the root scope with no qualifier and passes the callback as the
                // parameters argument that Koin uses to build the definition.
                return KoinContainer.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(EetSearchService.class), null, searchActivityResetCallback);
            case 9:
                ComponentActivity tabbedWallpapersActivity = (TabbedWallpapersActivity) this.target;
                ViewModelStore viewModelStore4 = tabbedWallpapersActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras4 = tabbedWallpapersActivity.getDefaultViewModelCreationExtras();
                Scope koinScope4 = AppUtils.getKoinScope(tabbedWallpapersActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(WallpapersViewModel.class), viewModelStore4, null, defaultViewModelCreationExtras4, null, koinScope4, null);
            case 10:
                ComponentActivity newsClockAppwidgetActivity = (NewsClockAppwidgetActivity) this.target;
                ViewModelStore viewModelStore5 = newsClockAppwidgetActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras5 = newsClockAppwidgetActivity.getDefaultViewModelCreationExtras();
                Scope koinScope5 = AppUtils.getKoinScope(newsClockAppwidgetActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AppwidgetSourcesViewModel.class), viewModelStore5, null, defaultViewModelCreationExtras5, null, koinScope5, null);
            case 11:
                NewsNotificationTrampoline newsNotificationTrampoline = (NewsNotificationTrampoline) this.target;
                // Unlike the other Koin lookups, this one reads the trampoline's own scope instead
                // of the root scope.
                return AppUtils.getKoinScope(newsNotificationTrampoline).get(Reflection.getOrCreateKotlinClass(ArticleStateUseCase.class), null, null);
            default:
                // Any kind not matched above lands here, so a target that is not a
                // NewsOnboardingActivity fails the cast.
                ComponentActivity newsOnboardingActivity = (NewsOnboardingActivity) this.target;
                ViewModelStore viewModelStore6 = newsOnboardingActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras6 = newsOnboardingActivity.getDefaultViewModelCreationExtras();
                Scope koinScope6 = AppUtils.getKoinScope(newsOnboardingActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PreferredSourcesViewModel.class), viewModelStore6, null, defaultViewModelCreationExtras6, null, koinScope6, null);
        }
    }
}
