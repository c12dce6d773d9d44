/*
 * Captures the arguments of an image-backed action card. When invoked, it passes all of them to
 * MiscHelpersKt.ActionCardImageBackground with the composer taken from the first argument. The
 * second invoke argument is ignored, and the flags come from the stored changed value.
 */
package com.ralvolia.feature.search3.ui.components.actions;

import android.net.Uri;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;

import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt;
import com.ralvolia.feature.search3.data.model.BackgroundGradient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionCardBackgroundComposable implements Function2 {
    public final Modifier modifier;
    public final Uri uri;
    public final Uri iconUri;
    public final String title;
    public final String subtitle;
    public final Color startColors;
    public final Color endColors;
    public final BackgroundGradient gradient;
    public final Function0 onClick;
    /**
     * Flags from the original call. invoke sets the lowest bit before passing them through
     * updateChangedFlags, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;

    public ActionCardBackgroundComposable(Modifier modifier, Uri uri, Uri iconUri, String title, String subtitle,
            Color startColors, Color endColors, BackgroundGradient gradient, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.uri = uri;
        this.iconUri = iconUri;
        this.title = title;
        this.subtitle = subtitle;
        this.startColors = startColors;
        this.endColors = endColors;
        this.gradient = gradient;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // The first argument must be a Composer or the cast throws ClassCastException before
        // anything is composed.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MiscHelpersKt.ActionCardImageBackground(modifier, uri, this.iconUri, title, subtitle, startColors, endColors,
                gradient, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
