/*
 * Draws the star icon that shows whether a location is saved, picking the filled or the empty
 * drawable from the saved flag. Variant 0 also switches the content description between the
 * remove-location text and the save text. Every other variant keeps the save text whatever the
 * flag says. Both branches call skipToGroupEnd instead of drawing only when the low two bits of
 * the incoming int equal 2 and getSkipping() returns true.
 */
package com.ralvolia.news.core.ui.compose.location;

import com.ralvolia.core.ui.compose.JavaComposables;
import androidx.compose.runtime.Composer;

import app.resources.SearchResourceIds;
import app.resources.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveStarIconContent implements Function2 {
    public final int variant;
    public final boolean saved;

    public SaveStarIconContent(boolean z, int variant) {
        this.variant = variant;
        this.saved = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                // Worked values: for the int 6, 6 & 3 is 2, so a skipping composer jumps to the
                // group end. For the int 3, 3 & 3 is 3, so the icon is drawn even when the
                // composer is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !(composer).getSkipping()) {
                    boolean z = this.saved;
                    JavaComposables.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(z ? SearchResourceIds.ic_news_star_filled_24 : SearchResourceIds.ic_news_star_empty_24, composer, 0), org.slf4j.helpers.g_2.n0(composer, z ? StringIds.news_action_remove_location : StringIds.action_save), null, JavaComposables.unspecifiedColor(), composer, 3072, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !(composer).getSkipping()) {
                    JavaComposables.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.saved ? SearchResourceIds.ic_news_star_filled_24 : SearchResourceIds.ic_news_star_empty_24, composer, 0), org.slf4j.helpers.g_2.n0(composer, StringIds.action_save), null, JavaComposables.unspecifiedColor(), composer, 3072, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
