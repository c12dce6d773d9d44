/*
 * Draws one tab per entry of the captured list. A tab is selected when its index equals the value
 * of pagerState.j(). For each tab it picks a color, gets an icon through a remembered loader, and
 * remembers a click action built from the captured coroutine scope, the pager state and that
 * index. When the low two bits of the incoming int are 2 and B() on the composer returns true, T()
 * is called instead and no tabs are drawn.
 */
package com.ralvolia.news.core.ui.compose.main;

import android.content.Context;

import androidx.compose.material3.T_2;
import androidx.compose.material3.i3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.k0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.f0_2;

import java.util.List;

import unit.DisplayDensity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NewsTabRowContent implements Function2 {
    public final CoroutineScope scope;
    public final androidx.compose.foundation.pager.v_2 pagerState;
    public final List tabs;
    public final long selectedColor;

    public NewsTabRowContent(List list, androidx.compose.foundation.pager.v_2 pagerState, long j, CoroutineScope coroutineScope) {
        this.tabs = list;
        this.pagerState = pagerState;
        this.selectedColor = j;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
            List list = this.tabs;
            int i = 0;
            for (Object item : list) {
                int nextIndex = i + 1;
                // A negative counter means the index wrapped past Integer.MAX_VALUE, and
                // throwIndexOverflow stops the loop instead of handing out a negative tab index.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                NewsTab newsTab = (NewsTab) item;
                androidx.compose.foundation.pager.v_2 pagerState = this.pagerState;
                boolean selected = pagerState.j() == i;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.a0(1737941123);
                long selectedColor = this.selectedColor;
                // Unselected tabs are dimmed to 64% alpha
                long tabColor = selected ? selectedColor : androidx.compose.ui.graphics.v_2.b(0.64f, ((androidx.compose.material3.Q_2) composerImpl.k(T_2.a)).q);
                composerImpl.p(false);
                String iconName = newsTab.iconName;
                composerImpl.a0(1703438231);
                Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
                DisplayDensity density = (DisplayDensity) composerImpl.k(f0_2.h);
                // The tint is derived from tabColor and is part of the icon cache key. So when
                // selecting a tab changes its color, a new loader is built for it.
                Integer tint = Integer.valueOf(androidx.compose.ui.graphics.d_2.C(tabColor));
                composerImpl.a0(669253939);
                // The checks are joined with | rather than ||, so every one of them runs each
                // time. A change in icon name, density, the size 16, context or tint marks the
                // stored loader as stale.
                boolean iconChanged = composerImpl.g(iconName) | composerImpl.g(density) | composerImpl.e(16) | composerImpl.i(context) | composerImpl.e(tint.intValue());
                Object cachedIconLoader = composerImpl.N();
                k0_2 empty = androidx.compose.runtime.k.a;
                // A new loader is built and stored when any input changed, or when the stored slot
                // still equals k.a.
                if (iconChanged || cachedIconLoader == empty) {
                    NewsTabRowKt$rememberFontAwesomeIcon$state$1$1 newsTabRowKt$rememberFontAwesomeIcon$state$1$1 = new NewsTabRowKt$rememberFontAwesomeIcon$state$1$1(iconName, density, context, 16, tint.intValue(), null);
                    composerImpl.l0(newsTabRowKt$rememberFontAwesomeIcon$state$1$1);
                    cachedIconLoader = newsTabRowKt$rememberFontAwesomeIcon$state$1$1;
                }
                Function2 function2 = (Function2) cachedIconLoader;
                composerImpl.p(false);
                androidx.compose.ui.graphics.G_2 icon = (androidx.compose.ui.graphics.G_2) androidx.compose.runtime.c_2.r(null, iconName, tint, function2, composerImpl, 6).getValue();
                composerImpl.p(false);
                composerImpl.a0(-1321989293);
                CoroutineScope coroutineScope = this.scope;
                // The click action is rebuilt only when the scope, pager state or index changes.
                // Otherwise each tab keeps the action stored on an earlier pass.
                boolean clickChanged = composerImpl.i(coroutineScope) | composerImpl.g(pagerState) | composerImpl.e(i);
                Object cachedOnClick = composerImpl.N();
                if (clickChanged || cachedOnClick == empty) {
                    cachedOnClick = new NewsTabRowScrollAction(coroutineScope, pagerState, i);
                    composerImpl.l0(cachedOnClick);
                }
                composerImpl.p(false);
                // The label is a composable lambda wrapping NewsTabLabelContent, built from the
                // loaded icon, the tab entry and the color chosen above.
                i3.b(selected, (Function0) cachedOnClick, null, false, androidx.compose.runtime.internal.b_2.e(-368381552, new NewsTabLabelContent(icon, newsTab, tabColor), composerImpl), null, 0L, 0L, null, composerImpl, 24576, 492);
                // i advances only after the tab is emitted, so the selection test and the click
                // action above both use this tab's own index.
                i = nextIndex;
            }
        } else {
            ((ComposerImpl) composer).T();
        }
        return Unit.INSTANCE;
    }
}
