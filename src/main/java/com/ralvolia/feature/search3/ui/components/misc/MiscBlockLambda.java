/*
 * Repeats a LabeledButton call with the data, label, Color and both click callbacks captured at
 * construction. It passes the stored defaults unchanged and the stored flags with bit 0 set.
 */
package com.ralvolia.feature.search3.ui.components.misc;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MiscBlockLambda implements Function2 {

  public final Object data;

  public final String label;

  public final Color graphic;

  public final Function0 onClick;

  public final Function0 onLongClick;

  public final int changed;

  /**
   * Handed back as is, so the repeated call sees the same defaults mask as the call that created
   * this object.
   */
  public final int defaults;

  public MiscBlockLambda(Object data, String label, Color graphic, Function0 onClick,
      Function0 onLongClick, int changed, int defaults) {
    this.data = data;
    this.label = label;
    this.graphic = graphic;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // A changed of 0 becomes 1 and a changed of 2 becomes 3 before updateChangedFlags runs.
    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    SearchComponentsKt.LabeledButton(data, label, this.graphic, onClick, onLongClick, composer,
        updatedChanged, defaults);
    return Unit.INSTANCE;
  }
}
