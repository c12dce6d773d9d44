package com.ralvolia.feature.search3.ui.components.misc;

import androidx.compose.foundation.pager.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * classId 0 returns currentPageOf for a v_2 receiver. Any other value invokes the Function0 held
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
        return PagerKt$InfiniteHorizontalPager$2$1.currentPageOf((v_2) receiver);
      default:
        {
          ((Function0) ((androidx.work.impl.model.c_2) receiver).c).invoke();
          return Unit.INSTANCE;
        }
    }
  }
}
