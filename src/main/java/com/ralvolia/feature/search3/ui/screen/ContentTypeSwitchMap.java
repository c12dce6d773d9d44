/*
 * Builds, once at class load, a table indexed by ContentType ordinal that gives six constants the
 * numbers 1 to 6 for use in switch statements.
 */
package com.ralvolia.feature.search3.ui.screen;

import io.fentevan.api.ContentType;

/** Maps ContentType ordinals to switch case numbers. */
public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$io$fentevan$api$ContentType;

    static {
        // The array is sized from ContentType.values() at runtime, so every ordinal has a slot,
        // and slots not set below stay 0.
        int[] ordinals = new int[ContentType.values().length];
        // Each constant is set in its own try, so a constant missing at runtime raises
        // NoSuchFieldError, which is caught; its slot stays 0 while the others are still filled.
        try {
            ordinals[ContentType.PRESENTATION_CAROUSEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ContentType.PRESENTATION_SECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ContentType.PRESENTATION_NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ContentType.CONTENT_ARTICLES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ContentType.CONTENT_EXTERNAL_ARTICLES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ContentType.CONFIGURATION_LISTS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$fentevan$api$ContentType = ordinals;
    }
}
