/*
 * Function2 content for a location button, chosen by kind. Kind 0 draws a my-location painter icon
 * with the select-location title string; kinds 1 to 4 return a boxed colour from ColorTokens
 * primary, secondary, tertiary and error tints of the current colour scheme; kind 5 and any
 * unknown kind return the boxed unspecified colour. The six static instances cover kinds 0 to 5,
 * so callers can use them as shared constants. Each colour kind computes its value inside its own
 * replace group, between startReplaceGroup and endReplaceGroup.
 */
package com.ralvolia.news.core.ui.navigation;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.resources.SearchResourceIds;
import app.resources.StringIds;
import app.theme.ColorTokens;
import com.ralvolia.core.ui.compose.JavaComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectLocationComposables implements Function2 {
    public final int kind;

    /**
     * Kind 5: always the unspecified colour.
     */
    public static final SelectLocationComposables draggedIcon;
    /**
     * Kind 2: the secondary tint.
     */
    public static final SelectLocationComposables focusedIcon;
    /**
     * Kind 4: the error tint.
     */
    public static final SelectLocationComposables hoveredIcon;
    /**
     * Kind 0, the only instance that draws an icon and returns Unit.
     */
    public static final SelectLocationComposables locationIcon;
    /**
     * Kind 3: the tertiary tint.
     */
    public static final SelectLocationComposables pressedIcon;
    /**
     * Kind 1: the primary tint.
     */
    public static final SelectLocationComposables selectedIcon;

    static {
        // Kinds 0 to 5 are assigned here, one per instance, matching the cases of the switch in
        // invoke.
        final int i = 0;
        locationIcon = new SelectLocationComposables(i);
        final int i2 = 1;
        selectedIcon = new SelectLocationComposables(i2);
        final int i3 = 2;
        focusedIcon = new SelectLocationComposables(i3);
        final int i4 = 3;
        pressedIcon = new SelectLocationComposables(i4);
        final int i5 = 4;
        hoveredIcon = new SelectLocationComposables(i5);
        final int i6 = 5;
        draggedIcon = new SelectLocationComposables(i6);
    }

    /**
     * Any int is accepted; values below 0 or above 5 fall through to the default case.
     */
    public SelectLocationComposables(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Holds Unit for kind 0 and a boxed colour for every other kind; it is the value invoke
        // returns.
        Object obj3;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The icon is drawn unless the low two bits of the flags equal 2 and getSkipping()
                // returns true; in that case skipToGroupEnd() is called instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The title string is passed along with the icon, which keeps the default tint.
                    JavaComposables.PainterIcon(PainterResources_androidKt.painterResource(SearchResourceIds.ic_baseline_my_location_24, composer, 0), StringResources_androidKt.stringResource(StringIds.activity_title_select_location, composer, 0), composer, 0);
                    obj3 = Unit.INSTANCE;
                    break;
                } else {
                    composer.skipToGroupEnd();
                    obj3 = Unit.INSTANCE;
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl = composer2;
                // Each tint kind passes its own group key to startReplaceGroup, so no two kinds share
                // one.
                composerImpl.startReplaceGroup(2138970509);
                // The tint comes from ColorTokens, computed from the theme's colour scheme
                // (LocalColorScheme).
                obj3 = JavaComposables.boxColor(ColorTokens.primaryTint((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme()), composerImpl, 0));
                // Must pair with the startReplaceGroup above. The colour scheme is consumed
                // between the two calls, so that read belongs to this group.
                composerImpl.endReplaceGroup();
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl2 = composer3;
                // Same pattern as kind 1, with the secondary tint and its own key.
                composerImpl2.startReplaceGroup(-2087681433);
                obj3 = JavaComposables.boxColor(ColorTokens.secondaryTint((ColorScheme) composerImpl2.consume(ColorSchemeKt.getLocalColorScheme()), composerImpl2, 0));
                composerImpl2.endReplaceGroup();
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl3 = composer4;
                // Tertiary tint, inside its own replace group.
                composerImpl3.startReplaceGroup(-1085513315);
                obj3 = JavaComposables.boxColor(ColorTokens.tertiaryTint((ColorScheme) composerImpl3.consume(ColorSchemeKt.getLocalColorScheme()), composerImpl3, 0));
                composerImpl3.endReplaceGroup();
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl4 = composer5;
                // Error tint, inside its own replace group.
                composerImpl4.startReplaceGroup(-608523511);
                obj3 = JavaComposables.boxColor(ColorTokens.errorTint((ColorScheme) composerImpl4.consume(ColorSchemeKt.getLocalColorScheme()), composerImpl4, 0));
                composerImpl4.endReplaceGroup();
                break;
            default:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl5 = composer6;
                composerImpl5.startReplaceGroup(2096347361);
                // Fixed colour Color.Unspecified, not a ColorTokens tint; used for kind 5 and for
                // any unknown kind.
                obj3 = JavaComposables.boxColor(JavaComposables.unspecifiedColor());
                composerImpl5.endReplaceGroup();
                break;
        }
        // Callers of kinds 1 to 5 receive the colour box from here; kind 0 callers receive Unit.
        return obj3;
    }
}
