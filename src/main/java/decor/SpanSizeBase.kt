package decor

/**
 * An [OffsetItemDecoration] for span-based lists: the rows for which [isFullSpan] answers true get
 * the offsets.
 */
abstract class SpanSizeBase(left: Int, top: Int, right: Int, bottom: Int) :
    OffsetItemDecoration(left, top, right, bottom) {

    /** Whether the row at adapter [position] gets the offsets. */
    abstract fun isFullSpan(position: Int): Boolean

    final override fun shouldOffset(position: Int): Boolean = isFullSpan(position)
}
