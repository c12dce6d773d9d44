package com.ralvolia.news.core.ui.navigation;

import androidx.compose.foundation.s_2;
import androidx.compose.material3.Q_2;
import androidx.compose.material3.T_2;
import androidx.compose.material3.h1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.v_2;

import app.resources.SearchResourceIds;
import app.resources.StringIds;
import app.theme.ColorTokens;
import io.ktor.util.pipeline.i_2;
import org.slf4j.helpers.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 class with six shared instances; the int kind picks the behaviour, so kinds 0 to 5
 * must stay matched to the static fields below.
 */
public final class SelectLocationComposables implements Function2 {
    public final int kind;

    public static final SelectLocationComposables draggedIcon;
    public static final SelectLocationComposables focusedIcon;
    public static final SelectLocationComposables hoveredIcon;
    public static final SelectLocationComposables locationIcon;
    public static final SelectLocationComposables pressedIcon;
    public static final SelectLocationComposables selectedIcon;

    static {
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

    public SelectLocationComposables(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The icon is drawn unless the low two bits of the flags equal 2 and B() returns
                // true; in that case T() is called instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
                    // The title string is passed along with the icon. The trailing 12 is a second
                    // flags value.
                    h1_2.a(i_2.F(SearchResourceIds.ic_baseline_my_location_24, composer, 0), g_2.n0(composer, StringIds.activity_title_select_location), null, 0L, composer, 0, 12);
                    obj3 = Unit.INSTANCE;
                    break;
                } else {
                    ((ComposerImpl) composer).T();
                    obj3 = Unit.INSTANCE;
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // Each tint kind passes its own constant to a0 before s_2.h, so no two kinds share
                // one.
                composerImpl.a0(2138970509);
                // The tint comes from ColorTokens, computed from the theme value read through
                // T_2.a.
                obj3 = s_2.h(composerImpl, false, ColorTokens.primaryTint((Q_2) composerImpl.k(T_2.a), composerImpl));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                composerImpl2.a0(-2087681433);
                obj3 = s_2.h(composerImpl2, false, ColorTokens.secondaryTint((Q_2) composerImpl2.k(T_2.a), composerImpl2));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer4;
                composerImpl3.a0(-1085513315);
                obj3 = s_2.h(composerImpl3, false, ColorTokens.tertiaryTint((Q_2) composerImpl3.k(T_2.a), composerImpl3));
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer5;
                composerImpl4.a0(-608523511);
                obj3 = s_2.h(composerImpl4, false, ColorTokens.errorTint((Q_2) composerImpl4.k(T_2.a), composerImpl4));
                break;
            default:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl5 = (ComposerImpl) composer6;
                composerImpl5.a0(2096347361);
                // Fixed colour v_2.m, not a ColorTokens tint; used for kind 5 and for any unknown
                // kind.
                obj3 = s_2.h(composerImpl5, false, v_2.m);
                break;
        }
        return obj3;
    }
}
