// Stand-in for the LoopingLayoutManager library (com.github.beksomega:loopinglayout, not on Maven
// Central): only the members the project's code reads, written from those uses.
package com.bekawestberg.loopinglayout.library

/**
 * The looping list's visible range ([topLeftIndex] and [bottomRightIndex] are the adapter
 * positions of the first and last visible items) and its layout direction.
 */
open class LoopingLayoutManager(
    var isVertical: Boolean = true,
    var reverseLayout: Boolean = false,
) {
    var topLeftIndex: Int = 0
    var bottomRightIndex: Int = 0

    /** True when the layout runs right to left; only horizontal layouts mirror. */
    var isLayoutRtl: Boolean = false

    /**
     * Turns a direction in adapter order (-1 towards lower positions, 1 towards higher ones) into
     * a scroll movement direction: a reversed layout, or a right-to-left horizontal one, moves the
     * other way.
     */
    fun convertAdapterDirToMovementDir(adapterDir: Int): Int {
        val flipped = reverseLayout xor (!isVertical && isLayoutRtl)
        return if (flipped) -adapterDir else adapterDir
    }
}
