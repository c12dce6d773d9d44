package com.ralvolia.news.core.ui.compose.browse;

import androidx.compose.material3.h1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.resources.SearchResourceIds;
import app.resources.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinShortcutContent implements Function2 {

    /**
     * This shared stateless instance is wrapped once by BrowseLambdas.
     */
    public static final PinShortcutContent INSTANCE = new PinShortcutContent();

    @Override
    public final Object invoke(Object obj, Object changed) {

        Composer composer = (Composer)obj;
        ComposerImpl composerImpl;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).B()) {
            composerImpl.T();
        } else {

            // It uses the push-pin resource with the action_pin_shortcut string.
            h1_2.a(io.ktor.util.pipeline.i_2.F(SearchResourceIds.ic_baseline_push_pin_24, composer, 0), org.slf4j.helpers.g_2.n0(composer, StringIds.action_pin_shortcut), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
