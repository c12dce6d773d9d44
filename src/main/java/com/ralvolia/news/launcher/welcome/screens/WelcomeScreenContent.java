package com.ralvolia.news.launcher.welcome.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt;
import com.ralvolia.launcher3.gestures.config.SerializerProvider;
import com.ralvolia.news.launcher.welcome.PreferredSourcesViewModel;

import app.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Body of the welcome screen. It resolves the preferred-sources view model and passes it to
 * WelcomeContent with a remembered callback.
 */
public final class WelcomeScreenContent implements Function2 {
    public static final WelcomeScreenContent INSTANCE = new WelcomeScreenContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body is skipped only when the low two flag bits equal 2 and the composer reports it
        // is skipping. In every other case the content runs in full.
        if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
            composerImpl.b0(-1614864554);
            ViewModelStoreOwner current = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
            // The view model needs an owner to live in, so without one this screen cannot compose
            // and fails at once.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            e1.c_2 viewModelCreationExtras = MiscHelpersKt.getViewModelCreationExtras(current);
            De.a_2 currentScope = re.a_2.a(composerImpl);
            composerImpl.b0(-924953623);
            ViewModel viewModel = Je.a_2.a(Reflection.getOrCreateKotlinClass(PreferredSourcesViewModel.class), current.getViewModelStore(), null, viewModelCreationExtras, null, currentScope, null);
            composerImpl.p(false);
            composerImpl.p(false);
            PreferredSourcesViewModel preferredSourcesViewModel = (PreferredSourcesViewModel) viewModel;
            composerImpl.a0(212934925);
            Object rememberedValue = composerImpl.N();
            // Only the first composition creates the provider. Later passes reuse the stored
            // instance, so WelcomeContent keeps getting the same callback object.
            if (rememberedValue == androidx.compose.runtime.k.a) {
                rememberedValue = new SerializerProvider(12);
                composerImpl.l0(rememberedValue);
            }
            composerImpl.p(false);
            AppHelpers.WelcomeContent(preferredSourcesViewModel, (Function0) rememberedValue, composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
