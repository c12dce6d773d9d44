/*
 * Two kinds form a nested chain. Any kind other than 0 wraps the content in
 * ViewUtils2.ThemedContainer, and the content it passes is a remembered kind-0 instance with the
 * same activity, params and route. Kind 0 provides LocalAds from activity.adsProvider and
 * LocalArticleConfig from navParams, then renders NewsMainContent, which calls SetupNewsShell. So
 * the theme sits outermost, the composition locals sit inside it, and the shell receives both.
 * Each layer applies the same skip test on flags & 3 and getSkipping().
 */
package com.ralvolia.news.core.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvolia.core.ads.compose.AdsCompositionLocals;
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2;
import com.ralvolia.news.core.ui.compose.util.ArticleCardHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shell composition content of {@link NewsMainActivity}.
 */
public final class NewsShellContent implements Function2 {
    public final int kind;
    public final NewsMainActivity activity;
    public final MainActivityHandler navParams;
    public final String route;

    public NewsShellContent(NewsMainActivity activity, MainActivityHandler navParams, String route, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.navParams = navParams;
        this.route = route;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The array size matches the two providers filled in below; both locals become
                    // visible to everything NewsMainContent composes.
                    ProvidedValue[] providedValues = new ProvidedValue[2];
                    ProvidedValue adsLocal = AdsCompositionLocals.LocalAds.provides(activity.adsProvider);
                    providedValues[0] = adsLocal;
                    ProvidedValue articleConfig = ArticleCardHelper.LocalArticleConfig.provides(navParams);
                    providedValues[1] = articleConfig;
                    CompositionLocalKt.CompositionLocalProvider(
                            providedValues,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-359120502, true, new NewsMainContent(activity, route), composer, 54),
                            composer,
                            56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The outer kind builds the kind-0 instance inside ThemedContainer, so the
                    // providers, and the shell under them, are composed within the theme.
                    String route = this.route;
                    ViewUtils2.ThemedContainer(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1761640886, true, new NewsShellContent(activity, navParams, route, 0), composer2, 54), composer2, 384);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
