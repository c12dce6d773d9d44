package com.ralvolia.core.ui.compose;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import app.article.model.Article;
import io.fentevan.ui.components.article.ArticleCallbacks;
import io.fentevan.ui.components.article.ArticleCardKtKt;

import kotlin.jvm.functions.Function1;

/**
 * Material calls in their compiled form for the lowered Kotlin in the tree: Kotlin refuses to call a
 * composable with an explicit Composer, Java does not, so these hand the call on to
 * {@link JavaComposables} with the Composer, changed and default arguments as given.
 */
public final class LoweredCalls {
    private LoweredCalls() {
    }

    /** Material's Text (see JavaComposables.Text). */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        JavaComposables.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                composer, changed, changed1, defaults);
    }

    /** Material's HorizontalDivider (see JavaComposables.HorizontalDivider); thickness in dp. */
    public static void HorizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        JavaComposables.HorizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }

    /** MaterialTheme.colorScheme of the composition {@code composer} is composing. */
    public static ColorScheme colorScheme(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 6);
    }

    /** The article card of io.fentevan.ui.components.article (see ArticleCardKtKt.ArticleClickableCard). */
    public static void ArticleClickableCard(Article article, ArticleCallbacks callbacks, Modifier modifier,
            boolean isBookmarked, boolean showImage, Composer composer, int changed, int defaults) {
        ArticleCardKtKt.ArticleClickableCard(article, callbacks, modifier, isBookmarked, showImage, composer, changed,
                defaults);
    }
}
