package com.ralvolia.feature.search3.ui.components.misc;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * classId 0 returns the current page of a PagerState receiver. Any other value invokes the Function0 held
 * in the receiver's c field and returns Unit.
 */
public final class PagerActionLambda implements Function0 {

  public final int classId;

  public final Object receiver;

  public PagerActionLambda(Object receiver, int classId) {
    this.classId = classId;
    this.receiver = receiver;
  }

  @Override
  public final Object invoke() {
    switch (classId) {
      case 0:
        return ((PagerState) receiver).getCurrentPage();
      default:
        {
          ((Function0) ((androidx.work.impl.model.c_2) receiver).c).invoke();
          return Unit.INSTANCE;
        }
    }
  }
}
