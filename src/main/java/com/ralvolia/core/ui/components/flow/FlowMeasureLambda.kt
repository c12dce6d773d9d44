/*
 * Measures the flow content and places it. A FlowLineAddLambda runs over every item to split the
 * items into lines within the height budget, and the unfinished last line is added afterwards. The
 * layout width comes from the widest line and the height from the stacked line sizes. The vertical
 * arrangement gives each line's offset, and FlowLinesPlacement positions the items within the
 * lines. When an animation state exists, its placement states are swapped around the pass.
 */
package com.ralvolia.core.ui.components.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.jvm.internal.Ref
import kotlin.math.max

class FlowMeasureLambda(
    val measureCache: LazyFlowLayoutAnimationState?,
    val subcomposeContent: FlowLayoutItems,
    val maxMainAxisSize: Int,
    val itemAlignment: m2.d_2,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical,
    val horizontalSpacing: Int,
    val maxLines: Int,
    val maxItems: Int
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(subcomposeMeasureScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val boundMainAxisSize = Ref.IntRef()
        // The height budget starts at the maximum height and is reduced each time a line is
        // closed.
        boundMainAxisSize.element = constraints.maxHeight
        val currentRow = Ref.ObjectRef<FlowItemList>()
        currentRow.element = FlowItemList()
        val flowItemList = LinkedHashSet<FlowItemList>()

        // Before measuring, the last pass's placement states become previousStates and a fresh map
        // collects the new ones; when the old map is empty, it is shared rather than replaced.
        this.measureCache?.let { cacheData ->
            cacheData.previousStates = cacheData.placementStates
            if (cacheData.placementStates.isNotEmpty()) {
                cacheData.placementStates = LinkedHashMap(cacheData.placementStates.size)
            }
        }

        // Arguments bind by position: horizontalSpacing becomes the per-line item limit,
        // maxMainAxisSize the item spacing, maxLines the line spacing and maxItems the line limit.
        val measureFlowItemList =
            FlowLineAddLambda(
                subcomposeMeasureScope,
                constraints,
                boundMainAxisSize,
                horizontalSpacing,
                currentRow,
                maxMainAxisSize,
                maxLines,
                flowItemList,
                maxItems,
                measureCache
            )

        this.subcomposeContent.forEachItem(measureFlowItemList)

        // previousStates is only set while forEachItem runs and is cleared afterwards.
        this.measureCache?.let { cacheData ->
            cacheData.previousStates = null
        }

        if (currentRow.element.items.size > 0) {
            val lastRow = currentRow.element
            // The last line's trailing spacing is removed, as it is for closed lines, because
            // maxMainAxisSize holds the main-axis spacing.
            lastRow.count = max(lastRow.count - maxMainAxisSize, 0)
            flowItemList.add(lastRow)
        }

        val flowLayoutDirection = HorizontalFlowLayoutDirection
        // Width is the widest line's used width, or 0 when there are no lines, clamped into the
        // constraints.
        val widestLine = flowItemList.maxOfOrNull { it.count }
        val width = constraints.constrainWidth(widestLine ?: 0)
        val lineSpacing = with(subcomposeMeasureScope) { verticalArrangement.spacing.roundToPx() }

        // Cross-axis size of every line, plus the total including spacing between lines
        val lineSizes = IntArray(flowItemList.size)
        var totalSize = 0
        flowItemList.forEachIndexed { index, line ->
            val lineSize = lineCrossAxisSize(flowLayoutDirection, line)
            totalSize += lineSize + lineSpacing
            lineSizes[index] = lineSize
        }
        // Each line adds a spacing after itself, so one spacing is removed. Lines of 20 and 30
        // with spacing 8 give 66 - 8 = 58; with no lines, -8 is clamped to 0.
        val height = constraints.constrainHeight(max(0, totalSize - lineSpacing))

        val linePositions = IntArray(lineSizes.size)
        // The arrangement writes each line's cross-axis offset into linePositions, measured within
        // the final height.
        with(verticalArrangement) {
            subcomposeMeasureScope.arrange(height, lineSizes, linePositions)
        }

        // Placement is deferred to FlowLinesPlacement, which receives the lines, their offsets,
        // the final width and the animation state.
        return subcomposeMeasureScope.layout(
            width,
            height,
            placementBlock = FlowLinesPlacement(
                flowItemList,
                horizontalArrangement,
                subcomposeMeasureScope,
                width,
                measureCache,
                linePositions,
                itemAlignment,
                flowLayoutDirection
            )
        )
    }
}
