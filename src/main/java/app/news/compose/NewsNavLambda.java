/*
 * Draws one piece of the news bottom navigation. A kind from 0 to 5 picks the local, trending or
 * following tab, and also picks whether to render its icon or its text label. Six shared
 * singletons cover these kinds. invoke receives the Composer and the changed flags as plain
 * objects and casts them before use. Icon kinds pass the painter for the tab's drawable together
 * with a value built from the tab's string, and label kinds pass that same string-derived value to
 * JavaComposables.Text.
 */
package app.news.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.ralvolia.core.ui.compose.JavaComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.resources.SearchResourceIds;
import app.resources.StringIds;

public final class NewsNavLambda implements Function2 {
    public static final NewsNavLambda NAV_LOCAL_ICON = new NewsNavLambda(0);
    public static final NewsNavLambda NAV_LOCAL_LABEL = new NewsNavLambda(1);
    public static final NewsNavLambda NAV_TRENDING_ICON = new NewsNavLambda(2);
    public static final NewsNavLambda NAV_TRENDING_LABEL = new NewsNavLambda(3);
    public static final NewsNavLambda NAV_FOLLOWING_ICON = new NewsNavLambda(4);
    public static final NewsNavLambda NAV_FOLLOWING_LABEL = new NewsNavLambda(5);
    /**
     * Selects the branch in invoke. The singletons use only 0 to 5; any other value takes the
     * default branch, which draws the following label.
     */
    public final int kind;

    public NewsNavLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit;
        Composer composer;
        Composer c2;
        // Each branch skips composition when nothing changed and the composer allows skipping.
        switch (kind) {
            // Kind 0 is the local tab icon. For example, p2 of 2 with a skipping composer jumps to
            // the group end, while p2 of 0 or 1 always draws.
            case 0: {
                // The casts throw ClassCastException if the caller passes anything other than a
                // Composer and a Number.
                composer = (Composer) p1;
                if (((((Number) p2).intValue()) & 0x3) != 0x2 || !(c2 = composer).getSkipping()) {
                    JavaComposables.PainterIcon(PainterResources_androidKt.painterResource(SearchResourceIds.ic_news_nav_local, composer, 0), org.slf4j.helpers.g_2.n0(composer, StringIds.news_nav_local), composer, 0);
                } else {
                    c2.skipToGroupEnd();
                }
                // Each branch returns Unit.INSTANCE whether it drew or skipped, since Function2
                // must return an Object.
                return Unit.INSTANCE;
            }
            // Kind 1 is the local tab label, the text counterpart of kind 0, using the same string
            // resource.
            case 1: {
                composer = (Composer) p1;
                if (((((Number) p2).intValue()) & 0x3) != 0x2 || !(c2 = composer).getSkipping()) {
                    JavaComposables.Text(org.slf4j.helpers.g_2.n0(composer, StringIds.news_nav_local), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    c2.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            // Kind 2 is the trending tab icon.
            case 2: {
                composer = (Composer) p1;
                if (((((Number) p2).intValue()) & 0x3) != 0x2 || !(c2 = composer).getSkipping()) {
                    JavaComposables.PainterIcon(PainterResources_androidKt.painterResource(SearchResourceIds.ic_news_nav_trending, composer, 0), org.slf4j.helpers.g_2.n0(composer, StringIds.news_nav_trending), composer, 0);
                } else {
                    c2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 3 is the trending tab label.
            case 3: {
                composer = (Composer) p1;
                if (((((Number) p2).intValue()) & 0x3) != 0x2 || !(c2 = composer).getSkipping()) {
                    JavaComposables.Text(org.slf4j.helpers.g_2.n0(composer, StringIds.news_nav_trending), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    c2.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            // Kind 4 is the following tab icon.
            case 4: {
                composer = (Composer) p1;
                if (((((Number) p2).intValue()) & 0x3) != 0x2 || !(c2 = composer).getSkipping()) {
                    JavaComposables.PainterIcon(PainterResources_androidKt.painterResource(SearchResourceIds.ic_news_nav_following, composer, 0), org.slf4j.helpers.g_2.n0(composer, StringIds.news_nav_following), composer, 0);
                } else {
                    c2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 5, and any larger or negative kind, draws the following tab label.
            default: {
                composer = (Composer) p1;
                if (((((Number) p2).intValue()) & 0x3) != 0x2 || !(c2 = composer).getSkipping()) {
                    JavaComposables.Text(org.slf4j.helpers.g_2.n0(composer, StringIds.news_nav_following), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    c2.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
