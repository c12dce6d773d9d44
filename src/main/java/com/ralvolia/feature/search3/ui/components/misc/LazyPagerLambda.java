package com.ralvolia.feature.search3.ui.components.misc;

import androidx.compose.foundation.layout.t0_2;
import androidx.compose.foundation.pager.i_2;
import androidx.compose.runtime.l_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for InfinitePager. It holds every argument so that each invoke repeats the same
 * call.
 */
public final class LazyPagerLambda implements Function2 {

  public final List items;

  public final t0_2 padding;

  public final i_2 pagerState;

  public final float itemWidth;

  public final Function1 selectedCard;

  public final androidx.compose.runtime.internal.a_2 content;

  public final int changed;

  public LazyPagerLambda(List items, t0_2 padding, i_2 pagerState, float itemWidth,
      Function1 selectedCard, androidx.compose.runtime.internal.a_2 content, int changed) {
    this.items = items;
    this.padding = padding;
    this.pagerState = pagerState;
    this.itemWidth = itemWidth;
    this.selectedCard = selectedCard;
    this.content = content;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    l_2 composer = (l_2) composerArg;
    // Sets the low bit on the captured flags. The changedArg from the caller is not read.
    int updatedChanged = androidx.compose.runtime.c_2.C(changed | 1);
    SearchComponentsKt.InfinitePager(items, padding, this.pagerState, itemWidth, selectedCard,
        content, composer, updatedChanged);
    return Unit.INSTANCE;
  }
}
