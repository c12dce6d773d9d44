/*
 * Composable body for the welcome screen. It resolves a PreferredSourcesViewModel through Koin,
 * using the current ViewModelStoreOwner, and remembers one callback across recompositions. It then
 * hands both to AppHelpers.WelcomeContent. The whole body is skipped when the changed mask reports
 * no change and the composer allows skipping.
 */
package com.ralvolia.news.launcher.welcome.screens;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.ralvolia.launcher3.gestures.config.SerializerProvider;
import com.ralvolia.news.launcher.welcome.PreferredSourcesViewModel;

import app.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;

public final class WelcomeScreenContent implements Function2 {
    public static final WelcomeScreenContent INSTANCE = new WelcomeScreenContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composerImpl = composer;
        // A masked value of 2 means no input changed; only then, and only while getSkipping is
        // true, does the else branch skip. For example, a mask of 2 while skipping skips, but a
        // mask of 0 or 1 always renders.
        if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
            composerImpl.startReplaceableGroup(-1614864554);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
            // A missing owner throws before any ViewModel lookup, so this content must run under a
            // provider of LocalViewModelStoreOwner.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras viewModelCreationExtras = CreationExtrasExtKt.defaultExtras(current);
            Scope currentScope = KoinApplicationKt.currentKoinScope(composerImpl, 0);
            composerImpl.startReplaceableGroup(-924953623);
            // Resolution goes through the owner's ViewModelStore, so the instance is held by that
            // store rather than by this composition. The null arguments leave the key, qualifier
            // and parameters unset.
            ViewModel viewModel = GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PreferredSourcesViewModel.class), current.getViewModelStore(), null, viewModelCreationExtras, null, currentScope, null);
            // These two calls close the inner group and then the outer one, in reverse order of
            // opening; unbalanced groups would corrupt the composer's slot table.
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            PreferredSourcesViewModel preferredSourcesViewModel = (PreferredSourcesViewModel) viewModel;
            composerImpl.startReplaceGroup(212934925);
            Object rememberedValue = composerImpl.rememberedValue();
            // On first composition the slot holds the Empty sentinel, so a SerializerProvider is
            // created and stored once. Later recompositions reuse the stored instance, keeping the
            // callback identity stable.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SerializerProvider(12);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            composerImpl.endReplaceGroup();
            AppHelpers.WelcomeContent(preferredSourcesViewModel, (Function0) rememberedValue, composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
