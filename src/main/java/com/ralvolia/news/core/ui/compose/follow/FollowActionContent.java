/*
 * Composable bodies for two remove actions, chosen by kind. Kind 0 draws the filled star with the
 * remove-source description. Any other kind draws the same star with the remove-location
 * description. The two shared static instances are built at class load. Each branch skips
 * recomposition when the changed mask and the composer allow it.
 */
package com.ralvolia.news.core.ui.compose.follow;

import com.ralvolia.core.ui.compose.JavaComposables;
import androidx.compose.runtime.Composer;

import app.resources.SearchResourceIds;
import app.resources.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FollowActionContent implements Function2 {

    public static final FollowActionContent removeLocationContent;
    public static final FollowActionContent removeSourceContent;

    public final int kind;

    static {
        // Kind 0 is the source variant and kind 1 the location variant. invoke treats every
        // non-zero kind as the location variant.
        removeSourceContent = new FollowActionContent(0);
        removeLocationContent = new FollowActionContent(1);
    }

    public FollowActionContent(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer)obj;
                Composer composerImpl;
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((((Number)changed).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The icon is drawn at 24 dp and is given an unspecified colour.
                    JavaComposables.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(SearchResourceIds.ic_news_star_filled_24, composer, 0), org.slf4j.helpers.g_2.n0(composer, StringIds.news_action_remove_source), JavaComposables.sizeDp(androidx.compose.ui.Modifier.Companion, 24f), JavaComposables.unspecifiedColor(), composer, 3456, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer locationComposer = (Composer)obj;
                Composer locationComposerImpl;
                // This follows the same skip rule as the source branch. The low two bits must
                // equal 2, as with changed 2 or 6, and the composer must be skipping.
                if ((((Number)changed).intValue() & 3) == 2 && (locationComposerImpl = locationComposer).getSkipping()) {
                    locationComposerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(SearchResourceIds.ic_news_star_filled_24, locationComposer, 0), org.slf4j.helpers.g_2.n0(locationComposer, StringIds.news_action_remove_location), JavaComposables.sizeDp(androidx.compose.ui.Modifier.Companion, 24f), JavaComposables.unspecifiedColor(), locationComposer, 3456, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
