/*
 * Handles pointer input for a rating bar by building a RatingDragCallback and passing it to H_2.j.
 * invoke reads the input area's width, then builds the callback from that width and the stored
 * item bounds, step size, item count, interval, enabled flag, rating callback, coroutine scope and
 * animation spec. It also passes H_2.j a SerializerProvider wrapping the same spec. All fields are
 * fixed at construction, and each invocation creates a fresh callback.
 */
package com.selletra.ratingbar;

import androidx.compose.animation.core.a_2;
import androidx.compose.foundation.gestures.H_2;
import androidx.compose.ui.input.pointer.D;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.s_2;

import com.ralvolia.launcher3.gestures.config.SerializerProvider;
import com.selletra.ratingbar.model.RatingInterval;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class RatingBarDragHandler implements PointerInputEventHandler {
   public final a_2 animationSpec;

   public final List itemBounds;

   public final float stepSize;

   public final int itemCount;

   public final RatingInterval ratingInterval;

   public final boolean enabled;

   public final Function1 onRatingChanged;

   public final CoroutineScope scope;

   public RatingBarDragHandler(a_2 animationSpec, List itemBounds, float stepSize, int itemCount, RatingInterval ratingInterval, boolean enabled, Function1 onRatingChanged, CoroutineScope scope) {
      super();
      this.animationSpec = animationSpec;
      this.itemBounds = itemBounds;
      this.stepSize = stepSize;
      this.itemCount = itemCount;
      this.ratingInterval = ratingInterval;
      this.enabled = enabled;
      this.onRatingChanged = onRatingChanged;
      this.scope = scope;
   }

   @Override
   public final Object invoke(s_2 pointerScope, Continuation continuation) {
      // Width of the pointer input area, taken from the high 32 bits of its packed size.
      float width = (float)((int)(((D)pointerScope).z >> 32));

      a_2 animatable;
      Object result;
      // The animatable local carries the same animationSpec object into both the
      // SerializerProvider and the callback; width is, e.g., 720.0F when the high half of the
      // packed size holds 720.
      Object dragResult = H_2.j(pointerScope, new SerializerProvider(animatable = this.animationSpec),
            new RatingDragCallback(this.itemBounds, width, this.stepSize, this.itemCount, this.ratingInterval, this.enabled, this.onRatingChanged, this.scope, animatable),
            continuation);
      // The suspended marker is passed up unchanged so the coroutine can resume later; any other
      // completion is reported as Unit.
      if (dragResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         result = dragResult;
      } else {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
