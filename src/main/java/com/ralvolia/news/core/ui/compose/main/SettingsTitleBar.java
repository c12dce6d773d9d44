package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.material3.Q_2;
import androidx.compose.material3.T_2;
import androidx.compose.material3.h1_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p_2;

import app.resources.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two roles picked by $category: 0 draws the news settings title bar, and any
 * other value draws nothing.
 */
public final class SettingsTitleBar implements Function2 {
    public static final SettingsTitleBar topBarInstance = new SettingsTitleBar(0);
    public static final SettingsTitleBar contentInstance = new SettingsTitleBar(1);
    public final int $category;

    /**
     * Only 0 has its own branch in invoke, so every other category value behaves like 1.
     */
    public SettingsTitleBar(int category) {
        this.$category = category;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.$category) {
            case 0: {
                l_2 composer = (l_2) composerArg;
                p_2 composerImpl;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (p_2) composer).B()) {
                    composerImpl.T();
                } else {
                    androidx.compose.ui.graphics.vector.f_2 icon = org.slf4j.helpers.g_2.R();
                    String title = org.slf4j.helpers.g_2.n0(composer, StringIds.activity_title_news_settings);
                    f1_2 local = T_2.a;
                    h1_2.b(icon, title, null, ((Q_2) ((p_2) composer).k(local)).s, composer, 0, 4);
                }

                return Unit.INSTANCE;
            }
            default: {
                l_2 composer = (l_2) composerArg;
                // This case has nothing to draw, so it only takes the skip path when allowed and
                // otherwise just returns.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    p_2 composerImpl = (p_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.T();
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
