/*
 * Stores the arguments of one of three composable calls in shared generic fields, and invoke casts
 * them back to their types and repeats that call with the given Composer. Each constructor fixes
 * classId and decides which argument lands in which field, so invoke's cast for each slot must
 * match the constructor that set it. Container and UiStateContent receive the stored changed value
 * with bit 0 set, plus the stored defaults. ItemsLayout receives both stored ints as ordinary
 * arguments and a constant flag value.
 */
package com.ralvolia.feature.search3.ui.components.misc;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.material3.B;
import androidx.compose.material3.C;
import androidx.compose.ui.graphics.a0_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.Modifier;

import com.ralvolia.core.ui.state.UiState;

import io.fentevan.ui.components.UiStateComponentsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by three composables; classId selects the one that is re-invoked.
public final class MiscComponentsLambda implements Function2 {

  /**
   * 0 comes from the Container constructor, 1 from the items constructor and 2 from the UiState
   * constructor; invoke reaches the UiState call through its default branch.
   */
  public final int classId;

  public final Modifier modifier;

  /**
   * onClick for classId 0 and 2, the item List for classId 1.
   */
  public final Object firstParam;

  /**
   * Shape for 0, horizontal arrangement for 1, UiState for 2.
   */
  public final Object secondParam;

  /**
   * Colors for 0, vertical arrangement for 1, primary text for 2.
   */
  public final Object thirdParam;

  /**
   * Elevation for 0, alignment for 1, secondary text for 2.
   */
  public final Object fourthParam;

  public final androidx.compose.runtime.internal.a_2 content;

  // For the items variant these two carry plain int arguments instead of change flags.
  public final int changed;

  /**
   * Every branch passes this on unchanged; it is never combined with other bits.
   */
  public final int defaults;

  public MiscComponentsLambda(Modifier modifier, Function0 onClick, a0_2 shape, B colors, C elevation,
      androidx.compose.runtime.internal.a_2 content, int changed, int defaults) {
    classId = 0;
    this.modifier = modifier;
    this.firstParam = onClick;
    this.secondParam = shape;
    this.thirdParam = colors;
    this.fourthParam = elevation;
    this.content = content;
    this.changed = changed;
    this.defaults = defaults;
  }

  public MiscComponentsLambda(UiState state, Modifier modifier, String primaryText,
      String secondaryText, Function0 onClick, androidx.compose.runtime.internal.a_2 content,
      int changed, int defaults) {
    classId = 2;
    this.secondParam = state;
    this.modifier = modifier;
    this.thirdParam = primaryText;
    this.fourthParam = secondaryText;
    this.firstParam = onClick;
    this.content = content;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * The trailing ignoredChanged is discarded, and firstValue and secondValue fill the changed and
   * defaults fields.
   */
  public MiscComponentsLambda(List items, androidx.compose.runtime.internal.a_2 content,
      Modifier modifier, androidx.compose.foundation.layout.h_2 horizontalArrangement,
      j_2 verticalArrangement, l_2 alignment, int firstValue, int secondValue,
      int ignoredChanged) {
    classId = 1;
    this.firstParam = items;
    this.content = content;
    this.modifier = modifier;
    this.secondParam = horizontalArrangement;
    this.thirdParam = verticalArrangement;
    this.fourthParam = alignment;
    this.changed = firstValue;
    this.defaults = secondValue;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (classId) {
      case 0:
        {
          Function0 onClick = (Function0) firstParam;
          a0_2 shape = (a0_2) secondParam;
          B colors = (B) thirdParam;
          C elevation = (C) fourthParam;
          androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
          int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
          SearchComponentsKt.Container(this.modifier, onClick, shape, colors, elevation, content,
              composer, updatedChanged, defaults);
          return Unit.INSTANCE;
        }
      case 1:
        {
          List items = (List) firstParam;
          androidx.compose.foundation.layout.h_2 horizontalArrangement =
              (androidx.compose.foundation.layout.h_2) secondParam;
          j_2 verticalArrangement = (j_2) thirdParam;
          l_2 alignment = (l_2) fourthParam;
          androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
          // A fixed constant is used here rather than changed | 1, because changed already carries
          // firstValue for ItemsLayout.
          int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196657);
          SearchComponentsKt.ItemsLayout(items, content, this.modifier, horizontalArrangement,
              verticalArrangement, alignment, changed, defaults, composer, updatedChanged);
          return Unit.INSTANCE;
        }
      default:
        {
          UiState state = (UiState) secondParam;
          String primaryText = (String) thirdParam;
          String secondaryText = (String) fourthParam;
          Function0 onClick = (Function0) firstParam;
          androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
          // Same flag rule as the Container branch: a stored changed of 6 is passed as
          // updateChangedFlags(7).
          int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
          UiStateComponentsKt.UiStateContent(state, this.modifier, primaryText, secondaryText,
              onClick, content, composer, updatedChanged, defaults);
          return Unit.INSTANCE;
        }
    }
  }
}
