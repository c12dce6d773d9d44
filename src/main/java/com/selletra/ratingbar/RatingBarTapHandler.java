/*
 * Handles pointer input for a rating bar by building a RatingTapCallback and passing it to s0.g.
 * invoke reads the input area's width, then builds the callback from that width and the stored
 * items, step width, item count, interval, enabled flag, rating callback, coroutine scope, painter
 * set and animation spec. The call to s0.g also takes two null arguments and the trailing value 7.
 * All fields are fixed at construction, and each invocation creates a fresh callback.
 */
package com.selletra.ratingbar;

import androidx.compose.animation.core.a_2;
import androidx.compose.foundation.gestures.s0;
import androidx.compose.ui.input.pointer.D;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.s_2;

import com.selletra.ratingbar.model.RatingInterval;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import app.rating.ContentChange;

public final class RatingBarTapHandler implements PointerInputEventHandler {
   public final a_2 $animationSpec;

   public final List items;

   public final float stepWidth;

   public final int itemCount;

   public final RatingInterval ratingInterval;

   public final boolean enabled;

   public final Function1 onRatingChanged;

   public final CoroutineScope scope;

   public final ContentChange painterSet;

   public RatingBarTapHandler(List items, float stepWidth, int itemCount, RatingInterval ratingInterval, boolean enabled, Function1 onRatingChanged, CoroutineScope scope, ContentChange painterSet, a_2 animationSpec) {
      super();
      this.items = items;
      this.stepWidth = stepWidth;
      this.itemCount = itemCount;
      this.ratingInterval = ratingInterval;
      this.enabled = enabled;
      this.onRatingChanged = onRatingChanged;
      this.scope = scope;
      this.painterSet = painterSet;
      this.$animationSpec = animationSpec;
   }

   @Override
   public final Object invoke(s_2 pointerScope, Continuation continuation) {
      // Width of the pointer input area, taken from the high 32 bits of its packed size.
      float width = (float)((int)(((D)pointerScope).z >> 32));

      Object result;
      // The callback is the fourth argument to s0.g; the two nulls and the trailing 7 go through
      // as given, and width is, e.g., 720.0F when the high half of the packed size holds 720.
      Object tapResult = s0.g(
         pointerScope,
         null,
         null,
         new RatingTapCallback(this.items, width, this.stepWidth, this.itemCount, this.ratingInterval, this.enabled, this.onRatingChanged, this.scope, this.painterSet, this.$animationSpec),
         continuation,
         7
      );
      // The suspended marker is passed up unchanged so the coroutine can resume later; any other
      // completion is reported as Unit.
      if (tapResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         result = tapResult;
      } else {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
