/*
 * Captures the arguments of a RatingContentKt.Content call so the call can be replayed. The
 * constructor stores the modifier, rating, empty and filled painters, empty and filled brushes,
 * spacing, painter set, gesture strategy, count, step size, interval, enabled flag and rating
 * callback in final fields. invoke passes them back in the same order along with the supplied
 * composer. The last argument is always the constant 102457351 run through c_2.C, not a value
 * taken from the constructor.
 */
package com.selletra.ratingbar;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.graphics.v_2;
import androidx.compose.ui.t_2;

import com.selletra.ratingbar.model.GestureStrategy;
import com.selletra.ratingbar.model.RatingInterval;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.rating.ContentChange;

public final class RatingBarDrawContent implements Function2 {
   public final boolean $enabled;
   public final v_2 $emptyBrush;
   public final int $itemCount;
   public final v_2 $filledBrush;
   public final Function1 $onRatingChanged;
   public final androidx.compose.ui.graphics.painter.c_2 $filledPainter;
   public final ContentChange $painterSet;
   public final androidx.compose.ui.graphics.painter.c_2 $emptyPainter;
   public final GestureStrategy $gestureStrategy;
   public final float $itemSpacing;
   public final float $rating;
   public final RatingInterval $ratingInterval;
   public final float $stepSize;
   public final t_2 $modifier;

   public RatingBarDrawContent(
      t_2 modifier,
      float rating,
      androidx.compose.ui.graphics.painter.c_2 emptyPainter,
      androidx.compose.ui.graphics.painter.c_2 filledPainter,
      v_2 emptyBrush,
      v_2 filledBrush,
      float itemSpacing,
      ContentChange painterSet,
      GestureStrategy gestureStrategy,
      int itemCount,
      float stepSize,
      RatingInterval ratingInterval,
      boolean enabled,
      Function1 onRatingChanged,
      int changedFlags
   ) {
      this.$modifier = modifier;
      this.$rating = rating;
      this.$emptyPainter = emptyPainter;
      this.$filledPainter = filledPainter;
      this.$emptyBrush = emptyBrush;
      this.$filledBrush = filledBrush;
      this.$itemSpacing = itemSpacing;
      this.$painterSet = painterSet;
      this.$gestureStrategy = gestureStrategy;
      this.$itemCount = itemCount;
      this.$stepSize = stepSize;
      this.$ratingInterval = ratingInterval;
      this.$enabled = enabled;
      this.$onRatingChanged = onRatingChanged;
   }

   // Restarts the content composable with the captured arguments and fixed change flags.
   @Override
   public final Object invoke(Object composer, Object changed) {
      l_2 composerImpl = (l_2) composer;
      ((Integer) changed).getClass();
      // The arguments follow the constructor's order from modifier through onRatingChanged, and
      // the composer comes after them.
      RatingContentKt.Content(
         this.$modifier,
         this.$rating,
         this.$emptyPainter,
         this.$filledPainter,
         this.$emptyBrush,
         this.$filledBrush,
         this.$itemSpacing,
         this.$painterSet,
         this.$gestureStrategy,
         this.$itemCount,
         this.$stepSize,
         this.$ratingInterval,
         this.$enabled,
         this.$onRatingChanged,
         composerImpl,
         androidx.compose.runtime.c_2.C(102457351)
      );
      // The call is made for its effect, so invoke always returns Unit.
      return Unit.INSTANCE;
   }
}
