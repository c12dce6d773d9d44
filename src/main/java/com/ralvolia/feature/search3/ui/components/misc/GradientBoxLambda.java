/*
 * Captures every argument of a PageIndicator call so that invoke can repeat that call with the
 * Composer it is given. The final argument is fixed at 0 and the flags at updateChangedFlags(1).
 */
package com.ralvolia.feature.search3.ui.components.misc;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GradientBoxLambda implements Function2 {

  public final int totalPages;

  /**
   * Forwarded as given together with totalPages, with no range check here.
   */
  public final int currentPage;

  public final float spacing;

  public final float itemWidth;

  public final long borderColor;

  public final long color;

  /**
   * ignoredChanged is not stored, so flags a caller supplies here never reach PageIndicator.
   */
  public GradientBoxLambda(int totalPages, int currentPage, float spacing, float itemWidth,
      long borderColor, long color, int ignoredChanged) {
    this.totalPages = totalPages;
    this.currentPage = currentPage;
    this.spacing = spacing;
    this.itemWidth = itemWidth;
    this.borderColor = borderColor;
    this.color = color;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
    SearchComponentsKt.PageIndicator(totalPages, currentPage, this.spacing, itemWidth,
        borderColor, color, composer, updatedChanged, 0);
    return Unit.INSTANCE;
  }
}
