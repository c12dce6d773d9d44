/*
 * Composable body that draws the push-pin icon, with the pin-shortcut action string as its content
 * description. It keeps no state, so one shared INSTANCE serves every call.
 */
package com.ralvolia.news.core.ui.compose.browse;

import com.ralvolia.core.ui.compose.JavaComposables;
import androidx.compose.runtime.Composer;

import app.resources.SearchResourceIds;
import app.resources.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinShortcutContent implements Function2 {

    public static final PinShortcutContent INSTANCE = new PinShortcutContent();

    @Override
    public final Object invoke(Object obj, Object changed) {

        Composer composer = (Composer)obj;
        Composer composerImpl;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            // skipToGroupEnd keeps the group's earlier output, so the icon is not rebuilt.
            composerImpl.skipToGroupEnd();
        } else {

            // This branch is reached when the low two bits of changed are not 2, for example
            // changed 0, 1 or 3. It is also reached when the composer cannot skip.
            JavaComposables.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(SearchResourceIds.ic_baseline_push_pin_24, composer, 0), org.slf4j.helpers.g_2.n0(composer, StringIds.action_pin_shortcut), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
