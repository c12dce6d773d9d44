/*
 * Gives a FlowLayoutManager's smooth scroll a purely vertical vector, the estimated distance from
 * the top padding edge to the target's line. Targets that are attached are measured directly from
 * their child views. Other targets are reached by replaying the manager's line breaking with
 * calculateChildRect and advanceX over views taken from the manager's recycler.
 */
package flowlayout;

import app.codec.ResourceHelper;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.x0_2;

import com.ralvolia.core.ui.recyclerview.flow.lm.FlowLayoutManager;

public final class FlowSmoothScroller extends LinearSmoothScroller {
   public final FlowLayoutManager layoutManager;

   public FlowSmoothScroller(FlowLayoutManager layoutManager, Context context) {
      super(context);
      this.layoutManager = layoutManager;
   }

   @Override
   public final PointF computeScrollVectorForPosition(int targetPosition) {
      FlowLayoutManager layoutManager = this.layoutManager;
      x0_2 recycler = layoutManager.recycler;
      int firstPosition = layoutManager.getChildPosition(0);
      int top;
      // When the target is the first attached child, the distance is its decorated top minus the
      // top padding, which is negative when it sits partly above that edge.
      if (firstPosition == targetPosition) {
         top = layoutManager.getDecoratedTop(layoutManager.getChildAt(0)) - layoutManager.getPaddingTop();
      } else if (targetPosition <= firstPosition) {
         int x = layoutManager.getLayoutStart().x;
         // y starts as how far the first child sits above the padding. Replaying positions 0
         // through firstPosition adds each rect height whenever calculateChildRect returns true at
         // or after the target. Example: a first child 30px above the padding plus two such 100px
         // lines give top = -230, so the vector points upward.
         int y = layoutManager.getPaddingTop() - layoutManager.getDecoratedTop(layoutManager.getChildAt(0));
         Rect rect = new Rect();
         ResourceHelper helper = ResourceHelper.of(layoutManager.layoutOptions);
         int lineHeight = 0;

         for (int position = 0; position <= firstPosition; position++) {
            View view = recycler.d(position);
            if (layoutManager.calculateChildRect(view, x, y, lineHeight, ResourceHelper.of(layoutManager.layoutOptions), rect)) {
               x = FlowLayoutManager.advanceX(layoutManager.getLayoutStart().x, rect, ResourceHelper.of(layoutManager.layoutOptions));
               lineHeight = rect.height();
               if (position >= targetPosition) {
                  y += lineHeight;
               }

               // helper.size restarts at 1 when x restarts from the layout start and grows by one
               // otherwise, counting the items on the current line.
               helper.size = 1;
            } else {
               x = FlowLayoutManager.advanceX(x, rect, ResourceHelper.of(layoutManager.layoutOptions));
               lineHeight = Math.max(lineHeight, layoutManager.getDecoratedMeasuredHeight(view));
               helper.size++;
            }
         }

         top = -y;
      } else {
         int lastPosition = layoutManager.getChildPosition(layoutManager.getChildCount() - 1);
         if (lastPosition < targetPosition) {
            // Beyond the last child, top starts at that child's bottom and each missing position
            // before the target is laid out and then released with recycler.j. If the target
            // directly follows the last child, the loop is skipped and top stays at that bottom.
            top = layoutManager.getDecoratedBottom(layoutManager.getChildAt(layoutManager.getChildIndex(layoutManager.getChildCount() - 1))) - layoutManager.getPaddingTop();
            int x = layoutManager.getLayoutStart().x;
            Rect rect = new Rect();
            ResourceHelper helper = ResourceHelper.of(layoutManager.layoutOptions);
            int lineHeight = 0;

            for (int position = lastPosition + 1; position != targetPosition; position++) {
               View view = recycler.d(position);
               if (layoutManager.calculateChildRect(view, x, top, lineHeight, helper, rect)) {
                  x = FlowLayoutManager.advanceX(layoutManager.getLayoutStart().x, rect, helper);
                  top = rect.top;
                  lineHeight = rect.height();
                  helper.size = 1;
               } else {
                  x = FlowLayoutManager.advanceX(x, rect, helper);
                  lineHeight = Math.max(lineHeight, layoutManager.getDecoratedMeasuredHeight(view));
                  helper.size++;
               }

               recycler.j(view);
            }
         } else {
            // Children are indexed from the end: 5 children ending at position 20 put target 18 at
            // index 5-1-2 = 2.
            top = layoutManager.getDecoratedTop(layoutManager.getChildAt(layoutManager.getChildCount() - 1 - (lastPosition - targetPosition))) - layoutManager.getPaddingTop();
         }
      }

      return new PointF(0.0F, (float) top);
   }
}
