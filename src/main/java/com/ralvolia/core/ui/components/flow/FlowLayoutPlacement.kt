/*
 * Places every measured item of a horizontal flow layout, line by line. For each line the
 * arrangement turns item widths into x positions, and each item's y is its line's offset plus its
 * vertical alignment against the line's tallest item. The packed position then goes through
 * findPlaceablePosition, which may swap it for an animated in-between position, before the item is
 * placed.
 */
package com.ralvolia.core.ui.components.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

internal class FlowLayoutPlacement(
    private val lines: LinkedHashSet<FlowItemList>,
    private val arrangement: Arrangement.Horizontal,
    private val measureScope: MeasureScope,
    private val spacing: Int,
    private val animationState: LazyFlowLayoutAnimationState?,
    private val lineOffsets: IntArray,
    private val alignment: Alignment.Vertical,
    private val direction: FlowLayoutRowDirection
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        var lineIndex = 0
        // lines is a LinkedHashSet, so iteration keeps insertion order, and lineIndex pairs each
        // line with its entry in lineOffsets.
        for (itemList in lines) {
            val measuredItems = itemList.items as List<Placeable>
            val sizes = IntArray(measuredItems.size) { index -> measuredItems[index].width }
            
            val crossAxisPositions = IntArray(measuredItems.size)
            // arrange fills crossAxisPositions with each item's x along the row, using spacing
            // between items and honouring right-to-left layout direction.
            with(arrangement) { measureScope.arrange(this@FlowLayoutPlacement.spacing, sizes, measureScope.layoutDirection, crossAxisPositions) }
            
            var itemIndex = 0
            for (placeable in measuredItems) {
                val mainAxisPosition = crossAxisPositions[itemIndex]
                // lineOffsets needs at least one entry per line, or this index goes out of bounds.
                val lineOffset = lineOffsets[lineIndex]
                val maxCrossAxisSize = direction.maxCrossAxisSize(itemList)
                
                // E.g. line offset 40, item height 10, tallest item 30 and centred alignment give
                // 40 + 10 = 50.
                val crossAxisPosition = lineOffset + alignment.align(
                    placeable.height,
                    maxCrossAxisSize
                )
                
                // Packed offset: x in the high 32 bits, y in the low 32 bits.
                val pos = findPlaceablePosition(
                    animationState,
                    placeable,
                    ((crossAxisPosition.toLong() and 4294967295L) or (mainAxisPosition.toLong() shl 32))
                )
                
                // Unpacks x from the high half and y from the low half, matching the packing
                // above.
                with(scope) { placeable.place(
                    (pos shr 32).toInt(),
                    (pos and 4294967295L).toInt()
                ) }
                itemIndex++
            }
            lineIndex++
        }
    }
}
