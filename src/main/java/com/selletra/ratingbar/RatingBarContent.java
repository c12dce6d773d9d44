/*
 * Captures every argument of a RatingBar call so the call can be replayed later. The constructor
 * stores the arguments in final fields. invoke receives a composer and a boxed Integer, then
 * passes the stored values back to RatingBarKt.RatingBar along with that composer. The
 * changedFlags value has its lowest bit set and goes through c_2.C, while defaultFlags is
 * forwarded unchanged as the last argument.
 */
package com.selletra.ratingbar;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.t_2;

import com.selletra.ratingbar.model.GestureStrategy;
import com.selletra.ratingbar.model.RatingInterval;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.rating.ContentChange;

public final class RatingBarContent implements Function2 {
   public final boolean $enabled;
   public final Function4 $itemContent;
   public final ContentChange $painterSet;
   public final GestureStrategy $gestureStrategy;
   public final float $itemPadding;
   public final int $itemCount;
   public final Function1 $onRatingChanged;
   public final float $rating;
   public final RatingInterval $ratingInterval;
   public final float $itemSize;
   /**
    * Holds the constructor's defaultFlags argument, passed as the final RatingBar argument.
    */
   public final int $endIndex;
   public final t_2 $modifier;
   public final float $stepSize;
   public final float $itemSpacing;
   /**
    * Holds the constructor's changedFlags argument.
    */
   public final int $endIndex$1;

   public RatingBarContent(t_2 modifier, float rating, float itemSpacing, float itemSize, float itemPadding, ContentChange painterSet, GestureStrategy gestureStrategy, int itemCount, float stepSize, RatingInterval ratingInterval, boolean enabled, Function4 itemContent, Function1 onRatingChanged, int changedFlags, int defaultFlags) {
      this.$modifier = modifier;
      this.$rating = rating;
      this.$itemSpacing = itemSpacing;
      this.$itemSize = itemSize;
      this.$itemPadding = itemPadding;
      this.$painterSet = painterSet;
      this.$gestureStrategy = gestureStrategy;
      this.$itemCount = itemCount;
      this.$stepSize = stepSize;
      this.$ratingInterval = ratingInterval;
      this.$enabled = enabled;
      this.$itemContent = itemContent;
      this.$onRatingChanged = onRatingChanged;
      this.$endIndex$1 = changedFlags;
      this.$endIndex = defaultFlags;
   }

   // Restarts the RatingBar composable with the captured arguments.
   @Override
   public final Object invoke(Object composer, Object changed) {
      l_2 composerImpl = (l_2) composer;
      ((Integer) changed).getClass();
      // The arguments keep the constructor's order, with the composer after onRatingChanged; ORing
      // 1 into changedFlags before c_2.C turns 6 into 7, for example.
      RatingBarKt.RatingBar(
         this.$modifier,
         this.$rating,
         this.$itemSpacing,
         this.$itemSize,
         this.$itemPadding,
         this.$painterSet,
         this.$gestureStrategy,
         this.$itemCount,
         this.$stepSize,
         this.$ratingInterval,
         this.$enabled,
         this.$itemContent,
         this.$onRatingChanged,
         composerImpl,
         androidx.compose.runtime.c_2.C(this.$endIndex$1 | 1),
         this.$endIndex
      );
      // The call is made for its effect, so invoke always returns Unit.
      return Unit.INSTANCE;
   }
}
