/*
 * Each invoke casts the stored content to Function3. It passes the captured list, padding,
 * PageSize, width and click callback, with freshly computed flags, to InfiniteHorizontalPager and
 * returns Unit.
 */
package com.ralvolia.feature.search3.ui.components.misc;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for InfiniteHorizontalPager. It holds every argument so that each invoke repeats the same
 * call.
 */
public final class LazyPagerLambda implements Function2 {

  public final List items;

  public final PaddingValues padding;

  /**
   * Holds a PageSize, which is passed as the third argument of InfiniteHorizontalPager.
   */
  public final PageSize pagerState;

  public final float itemWidth;

  public final Function1 selectedCard;

  public final androidx.compose.runtime.internal.ComposableLambda content;

  /**
   * Flags recorded by the first call. invoke sets bit 0 before passing them on, so a stored 4
   * becomes 5 and a stored 5 stays 5.
   */
  public final int changed;

  public LazyPagerLambda(List items, PaddingValues padding, PageSize pagerState, float itemWidth,
      Function1 selectedCard, androidx.compose.runtime.internal.ComposableLambda content, int changed) {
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
    Composer composer = (Composer) composerArg;
    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    // Throws ClassCastException if content does not implement Function3.
    SearchComponentsKt.InfiniteHorizontalPager(items, padding, this.pagerState, itemWidth, selectedCard,
        (kotlin.jvm.functions.Function3) content, composer, updatedChanged);
    return Unit.INSTANCE;
  }
}
