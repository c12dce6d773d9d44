package com.ralvolia.news.core.ui.compose.settings;

import com.ralvolia.core.ui.compose.JavaComposables;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.resources.StringIds;

/**
 * Composable body that shows the sign-out title text, resolved from
 * StringIds.news_settings_sign_out_title.
 */
public final class SignOutTitle implements Function2 {
    public static final SignOutTitle INSTANCE = new SignOutTitle();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and composerImpl.getSkipping() returns true, it calls
        // skipToGroupEnd() and returns without emitting the text.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // 131070 is 0x1FFFE, so bits 1 to 16 are set, one for each of the 16 null, zero or false
        // arguments after the text.
        JavaComposables.Text(org.slf4j.helpers.g_2.n0(composer, StringIds.news_settings_sign_out_title), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
