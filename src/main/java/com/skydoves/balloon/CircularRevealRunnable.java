/*
 * Plays a shrinking circular reveal on an anchor view when run, and calls onEnd when the animation
 * finishes. The check on the window comes first: a detached view gets no animation, and onEnd is
 * never invoked for it. The circle is centered on the midpoint of the view's left, right, top and
 * bottom edges.
 */
package com.skydoves.balloon;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import kotlin.jvm.functions.Function0;

public final class CircularRevealRunnable implements Runnable {
   public final View $anchor;
   public final long $duration;
   public final Function0 $onEnd;

   public CircularRevealRunnable(View $anchor, long $duration, Function0 $onEnd) {
      this.$anchor = $anchor;
      this.$duration = $duration;
      this.$onEnd = $onEnd;
   }

   @Override
   public final void run() {
      View $this$run$iv = this.$anchor;
      // createCircularReveal needs a view attached to a window, so a detached anchor is skipped
      // entirely.
      if ($this$run$iv.isAttachedToWindow()) {
         int left = $this$run$iv.getLeft();
         int centerX = ($this$run$iv.getRight() + left) / 2;
         int top = $this$run$iv.getTop();
         // Shrinks the circle from the view's full size down to nothing around its center.
         Animator animator = ViewAnimationUtils.createCircularReveal($this$run$iv, centerX, ($this$run$iv.getBottom() + top) / 2,
               Math.max($this$run$iv.getWidth(), $this$run$iv.getHeight()), 0.0F);
         // The duration is set before start so the whole animation runs for the requested length.
         animator.setDuration(this.$duration);
         animator.start();
         animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
               $onEnd.invoke();
            }
         });
      }
   }
}
