/*
 * Provides two shared composable bodies, chosen by $category. Category 0 draws the filled settings
 * icon, labelled with the localized news-settings title and tinted with the theme's
 * onSurfaceVariant colour; any other category draws nothing. Both skip when the low two bits of
 * the changed flags equal 2 and the composer reports that it may skip.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.ralvolia.core.ui.compose.JavaComposables;

import app.resources.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsTitleBar implements Function2 {
    public static final SettingsTitleBar topBarInstance = new SettingsTitleBar(0);
    /**
     * Wrapped by MainContentComposables, while topBarInstance is wrapped by
     * SettingsTitleBarComposables.
     */
    public static final SettingsTitleBar contentInstance = new SettingsTitleBar(1);
    public final int $category;

    public SettingsTitleBar(int category) {
        this.$category = category;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.$category) {
            case 0: {
                Composer composer = (Composer) composerArg;
                Composer composerImpl;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ImageVector icon = SettingsKt.getSettings(Icons.Filled.INSTANCE);
                    // The localized title is read through the composer and passed to Icon as its
                    // label.
                    String title = org.slf4j.helpers.g_2.n0(composer, StringIds.activity_title_news_settings);
                    // The theme's onSurfaceVariant colour, read from its colour scheme local.
                    JavaComposables.Icon(icon, title, null, JavaComposables.onSurfaceVariantColor(composer, 0), composer, 0, 4);
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // This branch emits no content, so apart from the skip check it only returns Unit.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
