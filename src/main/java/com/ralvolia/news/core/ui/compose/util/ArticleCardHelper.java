/*
 * Builds, during composition, the ArticleCallbacks bundle that article cards use, and keeps it in
 * the slot table across recompositions. It resolves ArticleEventsViewModel through Koin from the
 * current ViewModelStoreOwner. It remembers ArticleStateUseCase and SourcePreferencesUseCase
 * fetched from the current Koin scope, reads the Android Context and LocalArticleConfig, and
 * remembers a composition coroutine scope. The bundle is rebuilt only when the change mask or a
 * composer comparison reports a new input. The start and end group calls must stay paired and in
 * this order, because the composer matches slots by position.
 */
package com.ralvolia.news.core.ui.compose.util;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.ralvolia.launcher3.gestures.config.SerializerProvider;
import com.ralvolia.news.core.ui.navigation.ArticleEventsViewModel;

import io.fentevan.domain.usecase.ArticleStateUseCase;
import io.fentevan.domain.usecase.SourcePreferencesUseCase;
import io.fentevan.ui.components.article.ArticleCallbacks;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;

/**
 * Abstract holder for static members only.
 */
public abstract class ArticleCardHelper {
    /**
     * Read in rememberArticleCallbacks as a Function1 and wrapped with rememberUpdatedState before it reaches
     * ArticleClickListener.
     */
    public static final ProvidableCompositionLocal LocalArticleConfig = CompositionLocalKt.staticCompositionLocalOf(new SerializerProvider(11));

    /**
     * sourceScreen and function1 are the inputs. i carries the caller's per-argument change bits,
     * and i2 is a defaults mask: bits 16 and 32 turn the overflow options on, and bit 128 drops
     * function1 to null. Returns the same ArticleCallbacks object on each call until an input
     * changes.
     */
    public static final ArticleCallbacks rememberArticleCallbacks(final String sourceScreen, final Function1 function1, Composer composer, final int i, final int i2) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-777338024);
        composerImpl.startReplaceableGroup(-1614864554);
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        CreationExtras extras = CreationExtrasExtKt.defaultExtras(viewModelStoreOwner);
        Scope viewModelScope = KoinApplicationKt.currentKoinScope(composerImpl, 0);
        composerImpl.startReplaceableGroup(-924953623);
        // The view model lives in the owner's ViewModelStore rather than in the slot table, so the
        // owner decides its lifetime.
        ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ArticleEventsViewModel.class),
                viewModelStoreOwner.getViewModelStore(), null, extras, null, viewModelScope, null);
        // Closes the two inner groups around the view model lookup. The outer group from method
        // entry stays open until the end.
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        ArticleEventsViewModel articleEventsViewModel = (ArticleEventsViewModel) viewModel;

        composerImpl.startReplaceableGroup(-1168520582);
        Scope stateScope = KoinApplicationKt.currentKoinScope(composerImpl, 0);
        composerImpl.startReplaceableGroup(855682618);
        // changed(null) stands for the absent qualifier, and a different scope object marks the
        // remembered use case stale. The | keeps both comparisons running, so the slot layout is
        // the same on each pass.
        boolean stateChanged = composerImpl.changed((Object) null) | composerImpl.changed((Object) stateScope);
        Object rememberedState = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The use case is fetched from the scope only on first run, when the slot holds the empty sentinel, or
        // when the scope check reports a change. Otherwise the stored instance is reused.
        if (stateChanged || rememberedState == empty) {
            rememberedState = stateScope.get(Reflection.getOrCreateKotlinClass(ArticleStateUseCase.class), null, null);
            composerImpl.updateRememberedValue(rememberedState);
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        final ArticleStateUseCase articleStateUseCase = (ArticleStateUseCase) rememberedState;

        composerImpl.startReplaceableGroup(-1168520582);
        Scope preferencesScope = KoinApplicationKt.currentKoinScope(composerImpl, 0);
        composerImpl.startReplaceableGroup(855682618);
        // Same pattern as the state use case: the preferences are refetched only when the scope
        // object changes or the slot is empty.
        boolean preferencesChanged = composerImpl.changed((Object) null) | composerImpl.changed((Object) preferencesScope);
        Object rememberedPreferences = composerImpl.rememberedValue();
        if (preferencesChanged || rememberedPreferences == empty) {
            rememberedPreferences = preferencesScope.get(Reflection.getOrCreateKotlinClass(SourcePreferencesUseCase.class), null, null);
            composerImpl.updateRememberedValue(rememberedPreferences);
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        final SourcePreferencesUseCase sourcePreferencesUseCase = (SourcePreferencesUseCase) rememberedPreferences;

        // The overflow options come only from these mask bits. For example, i2 = 48 sets both
        // flags, and i2 = 128 makes callback null whatever function1 was.
        boolean overflowFirstOption = (i2 & 16) != 0;
        boolean overflowSecondOption = (i2 & 32) != 0;
        Function1 callback = (i2 & 128) != 0 ? null : function1;
        final Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object rememberedScope = composerImpl.rememberedValue();
        // The coroutine scope is created once and never compared, so it survives every rebuild of
        // the callbacks.
        if (rememberedScope == empty) {
            rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
            composerImpl.updateRememberedValue(rememberedScope);
        }
        CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
        // rememberUpdatedState gives the listeners a State whose value is refreshed on each
        // recomposition. A new callback or config therefore reaches them without rebuilding the
        // bundle.
        State updatedCallback = SnapshotStateKt.rememberUpdatedState(callback, composerImpl, 0);
        State updatedConfig = SnapshotStateKt.rememberUpdatedState((Function1) composerImpl.consume(LocalArticleConfig), composerImpl, 0);
        // Each input owns a 3-bit field of i. For the view model field (i & 0xe): 4 counts as
        // changed without comparing, 0 runs composerImpl.changed, and 2 or 6 count as unchanged. The
        // non-short-circuit | keeps every comparison call running on each pass, and || would skip
        // later calls once one input changed.
        composerImpl.startReplaceGroup(-422992361);
        // Recreate the callbacks when any input changed
        boolean inputsChanged = ((i & 0xe ^ 6) > 4 && composerImpl.changed((Object) articleEventsViewModel) || (i & 6) == 4)
                | ((i & 0x70 ^ 0x30) > 32 && composerImpl.changed((Object) articleStateUseCase) || (i & 0x30) == 32)
                | ((i & 0x380 ^ 0x180) > 256 && composerImpl.changed((Object) sourcePreferencesUseCase) || (i & 0x180) == 256)
                | ((0xe000 & i ^ 0x6000) > 16384 && composerImpl.changed(overflowFirstOption) || (i & 0x6000) == 16384)
                | ((0x70000 & i ^ 0x30000) > 131072 && composerImpl.changed(overflowSecondOption) || (i & 0x30000) == 131072);
        // The 0x380000 field belongs to the constant true passed to OverflowClickListener.
        // sourceScreen has no field and is always compared. Example: with i = 0x24, the view model
        // field reads 4 and counts as changed without a call. The state field gives 0x20 ^ 0x30 =
        // 16, which is not above 32, but i & 0x30 equals 32, so it also counts as changed.
        boolean h = ((0x380000 & i ^ 0x180000) > 1048576 && composerImpl.changed(true) || (i & 0x180000) == 1048576)
                | inputsChanged | composerImpl.changed((Object) sourceScreen);
        Object remembered = composerImpl.rememberedValue();
        // On first composition or after any reported change, a new bundle is built. Otherwise the
        // stored one is returned, holding the view model, use cases and scope captured when it was
        // built.
        if (h || remembered == empty) {
            // The two ArticleActionHandler instances differ by kind. Kind 1 gets the view model,
            // context and sourceScreen; kind 0 gets the coroutine scope, state use case and
            // updated callback.
            remembered = new ArticleCallbacks(new ArticleClickListener(updatedConfig, coroutineScope, articleEventsViewModel, context, sourceScreen, articleStateUseCase, sourcePreferencesUseCase),
                    new ArticleActionHandler(articleEventsViewModel, 1, context, sourceScreen),
                    new ArticleActionHandler(coroutineScope, 0, articleStateUseCase, updatedCallback),
                    new OverflowClickListener(articleEventsViewModel, context, overflowFirstOption, overflowSecondOption, true),
                    new BookmarkLookup(articleStateUseCase),
                    // A swiped-away saved article goes to the screen's callback as it stands at the
                    // swipe (the Saved list's remove with undo); a screen without one removes nothing.
                    article -> {
                        Function1 onRemove = (Function1) updatedCallback.getValue();
                        if (onRemove != null) onRemove.invoke(article);
                        return Unit.INSTANCE;
                    });
            composerImpl.updateRememberedValue(remembered);
        }
        ArticleCallbacks articleCallbacks = (ArticleCallbacks) remembered;
        // These two endReplaceGroup calls pair with the startReplaceGroup calls opened before the callbacks and at
        // method entry.
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return articleCallbacks;
    }
}
