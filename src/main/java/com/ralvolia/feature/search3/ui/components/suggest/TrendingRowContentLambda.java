/*
 * Composes a trending-search row as a SectionCard unless the composer lets the group be skipped.
 * On the composing path it reads ContentPadding from ContentPaddingLocal and uses its horizontal
 * value in the card's modifier. It also reads colors through the composer and passes a
 * TrendingSearchCardLambda, built from the captured posts, row and screen state, as the card's
 * content.
 */
package com.ralvolia.feature.search3.ui.components.suggest;

import androidx.compose.foundation.layout.H0_2;
import androidx.compose.material3.Q_2;
import androidx.compose.material3.T_2;
import androidx.compose.runtime.B;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.q_2;
import androidx.compose.ui.Modifier;

import com.ralvolia.feature.search3.data.model.ContentPadding;
import com.ralvolia.feature.search3.data.model.TrendingSearchRow;
import com.ralvolia.feature.search3.ui.components.misc.SearchComponentsKt;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import locals.ContentPaddingLocal;

public final class TrendingRowContentLambda implements Function2 {

  public final List latestMediaPosts;

  public final TrendingSearchRow row;

  public final SearchScreenState screenState;

  public TrendingRowContentLambda(List latestMediaPosts, TrendingSearchRow row,
      SearchScreenState screenState) {
    this.latestMediaPosts = latestMediaPosts;
    this.row = row;
    this.screenState = screenState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // composerImpl is assigned inside the condition below only when changedArg's low two bits
    // equal 2. For example, changedArg 6 gives 6 & 3 = 2 and reaches that check, while 0 or 3 go
    // straight to the composing branch.
    p_2 composerImpl;
    // Nothing changed and the composer may skip: jump to the end of the group.
    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (p_2) composer).B()) {
      composerImpl.T();
    } else {
      Modifier fullWidth = H0_2.c(q_2.a, 1.0F);
      B contentPaddingLocal = ContentPaddingLocal.current;
      p_2 currentComposer = (p_2) composer;
      Modifier paddedModifier = androidx.compose.foundation.layout.b_2.u(fullWidth,
          ((ContentPadding) currentComposer.k(contentPaddingLocal)).getHorizontal_D9Ej5fM(),
          0.0F, 2);
      androidx.compose.material3.B colors = androidx.compose.material3.e_2.u(
          ((Q_2) currentComposer.k(T_2.a)).r, 0L, currentComposer, 0, 14);
      TrendingSearchRow currentRow = this.row;
      SearchScreenState currentScreenState = this.screenState;
      List posts = this.latestMediaPosts;
      // The inner lambda is built here from the three fields on every composing pass, and null is
      // passed for the second and fourth arguments.
      SearchComponentsKt.SectionCard(paddedModifier, null, colors, null,
          androidx.compose.runtime.internal.b_2.e(354889927,
              new TrendingSearchCardLambda(posts, currentRow, currentScreenState),
              currentComposer),
          currentComposer, 24576, 10);
    }
    return Unit.INSTANCE;
  }
}
