package views

import android.graphics.Rect
import android.view.View

/**
 * One laid-out child of the looping list seen from one of its edges (FeedRepositoryImpl gives the
 * four): how much of it is hidden past that edge, its size along the scroll axis, and where the
 * next child goes after it or where it sits when anchored at the edge.
 */
abstract class KoinLogger(val view: View) {
    abstract fun hiddenSize(): Int

    abstract fun size(): Int

    abstract fun positionAfter(item: KoinLogger, rect: Rect): Rect

    abstract fun positionAtEdge(offset: Int, rect: Rect): Rect
}
