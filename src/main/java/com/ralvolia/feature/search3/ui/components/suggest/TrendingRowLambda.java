/*
 * Repeats a CommonUtils.TrendingSearchRowItem call with the row, view model and screen state
 * captured at construction, passing flags of updateChangedFlags(1) and a final argument of 0. Both
 * classId branches make the same call, so classId does not change the result.
 */
package com.ralvolia.feature.search3.ui.components.suggest;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.search3.data.model.TrendingSearchRow;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import app.util3.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrendingRowLambda implements Function2 {

  public final int classId;

  public final TrendingSearchRow row;

  /**
   * Typed as TrendingSearchViewModel and passed as the second argument of TrendingSearchRowItem.
   */
  public final TrendingSearchViewModel uiState;

  public final SearchScreenState screenState;

  /**
   * ignoredChanged is not stored; classId is kept only to choose a branch in invoke.
   */
  public TrendingRowLambda(TrendingSearchRow row, TrendingSearchViewModel uiState,
      SearchScreenState screenState, int ignoredChanged, int classId) {
    this.classId = classId;
    this.row = row;
    this.uiState = uiState;
    this.screenState = screenState;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int classId = this.classId;
    Composer composer = (Composer) composerArg;
    switch (classId) {
      case 0:
        {
          int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
          CommonUtils.TrendingSearchRowItem(row, this.uiState, screenState, composer,
              updatedChanged, 0);
          return Unit.INSTANCE;
        }
      default:
        {
          int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
          CommonUtils.TrendingSearchRowItem(row, this.uiState, screenState, composer,
              updatedChanged, 0);
          return Unit.INSTANCE;
        }
    }
  }
}
