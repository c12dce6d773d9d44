/*
 * Draws one text element that fills its share of a row and can show a placeholder over it. When no
 * placeholder is shown, an optional trailing composable follows the text. On invocation it first
 * lets the composer skip the whole group when nothing changed. It then builds a weight-1 fill
 * modifier, wraps it with PlaceholderKt.placeholder using the stored flag, and passes the text and
 * modifier to v3_2.b. The classId only selects a switch branch, and both branches do the same
 * work.
 */
package com.ralvolia.feature.search3.ui.components.articles;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.v3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.ralvolia.feature.search3.ui.modifier.placeholder.PlaceholderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import preconditions.PreconditionsKt;

public final class PlaceholderTextContent implements Function2 {
    /**
     * Switch key for invoke. Case 0 and the default branch have the same body, so every value
     * gives the same output.
     */
    public final int classId;
    public final boolean showPlaceholder;
    public final String text;
    public final Function2 trailingContent;

    public PlaceholderTextContent(boolean showPlaceholder, String text, Function2 trailingContent, int classId) {
        this.classId = classId;
        this.showPlaceholder = showPlaceholder;
        this.text = text;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Nothing changed and the composer may skip this group
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The weight is the constant 1.0, so the check passes and the
                // IllegalArgumentException path is never taken.
                if (!(1.0f > 0.0)) {
                    PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Builds the element that Modifier.weight(1f, fill = true) produces: weight 1,
                // capped at Float.MAX_VALUE, and filling the space it is given.
                LayoutWeightElement layoutWeightElement = new LayoutWeightElement(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                boolean showPlaceholder = this.showPlaceholder;
                // The placeholder modifier wraps the weight element, so the placeholder covers
                // exactly the area the text takes in the row.
                Modifier placeholder = PlaceholderKt.placeholder(layoutWeightElement, showPlaceholder, null, composer, 62);
                String text = this.text;
                // A null text is drawn as an empty string, so v3_2.b never receives null.
                if (text == null) {
                    text = "";
                }
                v3_2.b(text, placeholder, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                // The trailing content runs only when the placeholder is off and a function was
                // supplied. It gets 0 as its changed flags.
                if (!showPlaceholder) {
                    Function2 trailingContent = this.trailingContent;
                    if (trailingContent != null) {
                        trailingContent.invoke(composer, 0);
                    }
                }
                return Unit.INSTANCE;
            // Covers every classId except 0 and repeats that branch step for step.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (!(1.0f > 0.0)) {
                    PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                boolean showPlaceholder2 = this.showPlaceholder;
                Modifier placeholder2 = PlaceholderKt.placeholder(layoutWeightElement2, showPlaceholder2, null, composer2, 62);
                String text2 = this.text;
                if (text2 == null) {
                    text2 = "";
                }
                v3_2.b(text2, placeholder2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131068);
                if (!showPlaceholder2) {
                    Function2 trailingContent2 = this.trailingContent;
                    if (trailingContent2 != null) {
                        trailingContent2.invoke(composer2, 0);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
