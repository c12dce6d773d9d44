/*
 * Re-invokes one of two spacing composables with the model captured at construction, chosen by
 * classId: 0 draws the component as a Divider through DividerLine, and any other value draws it as
 * a Spacer through VerticalSpacer.
 */
package com.ralvolia.feature.search3.ui.components.misc;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.search3.data.model.Divider;
import com.ralvolia.feature.search3.data.model.SearchUiComponent;
import com.ralvolia.feature.search3.data.model.Spacer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerOrSpacerLambda implements Function2 {

  public final int classId;

  /**
   * Must be a Divider when classId is 0 and a Spacer otherwise, or the cast in invoke throws
   * ClassCastException.
   */
  public final SearchUiComponent component;

  /**
   * The change-flags argument is dropped, and invoke passes updateChangedFlags(1) instead.
   */
  public DividerOrSpacerLambda(SearchUiComponent component, int ignoredChanged, int classId) {
    this.classId = classId;
    this.component = component;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (classId) {
      case 0:
        {
          Divider divider = (Divider) this.component;
          Composer composer = (Composer) composerArg;
          SearchComponentsKt.DividerLine(divider, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
          return Unit.INSTANCE;
        }
      default:
        {
          Spacer spacer = (Spacer) this.component;
          Composer composer = (Composer) composerArg;
          SearchComponentsKt.VerticalSpacer(spacer, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
          return Unit.INSTANCE;
        }
    }
  }
}
