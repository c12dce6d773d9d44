/*
 * Draws the back-arrow icon, labelled with the localized back action text, as a stateless
 * composable body shared through INSTANCE. It skips when the low two bits of the changed flags
 * equal 2 and the composer allows skipping.
 */
package com.ralvolia.news.core.ui.compose.search;

import com.ralvolia.core.ui.compose.JavaComposables;
import androidx.compose.runtime.Composer;

import app.util.AppHelpers;
import strings.AdStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchBackButtonLambda implements Function2 {
    public static final SearchBackButtonLambda INSTANCE = new SearchBackButtonLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The label is read through the composer on each composition that is not skipped.
            JavaComposables.Icon(AppHelpers.getArrowBackIcon(), org.slf4j.helpers.g_2.n0(composer, AdStrings.action_back), null, 0L, composer, 0, 12);
        }

        return Unit.INSTANCE;
    }
}
