/*
 * Packs measured item groups into lines during the flow measure pass. Each call measures one keyed
 * group and then does one of three things: it appends the group to the current line, it closes
 * that line into the shared set and starts another, or it refuses the group. The current line and
 * the remaining height budget live in shared refs, so they carry over from call to call within one
 * pass.
 */
package com.ralvolia.core.ui.components.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * Measures the items for a key and adds them to the current line, or closes it and starts a new one.
 * Returns false when the items fit neither.
 */
internal class FlowLineAddLambda(
    val subcomposeScope: SubcomposeMeasureScope,
    val constraints: Constraints,
    val remainingSize: Ref.IntRef,
    val maxSize: Int,
    val currentLine: Ref.ObjectRef<FlowItemList>,
    val spacing: Int,
    val lineSpacing: Int,
    val lines: LinkedHashSet<FlowItemList>,
    val maxLineCount: Int,
    val measureCache: LazyFlowLayoutAnimationState?
) : (Any, @Composable () -> Unit) -> Boolean {
    override fun invoke(
        key: Any,
        content: @Composable () -> Unit
    ): Boolean {
        // Each group is measured with unbounded Constraints, so its natural size is used; a group
        // that emits nothing is skipped and still reports success.
        val placeables = subcomposeScope.subcompose(key) { content() }.map { it.measure(Constraints()) }
        if (placeables.isEmpty()) {
            return true
        }
        var mainAxisSize = 0
        for (placeable in placeables) {
            mainAxisSize += placeable.width
        }
        val flowLayoutDirection = FlowDefaults.defaults
        var crossAxisSize = 0
        for (placeable in placeables) {
            crossAxisSize += flowLayoutDirection.crossAxisSize(placeable)
        }
        val maxWidth = constraints.maxWidth
        // A group that is too wide for the layout, too tall for the remaining height, or has more
        // placeables than maxSize is left out, but true is still returned, so later groups are
        // tried.
        if (mainAxisSize <= maxWidth && crossAxisSize <= remainingSize.element && placeables.size <= maxSize) {
            if (placeables.size + currentLine.element.items.size <= maxSize) {
                val line = currentLine.element
                // line.count is the width used plus one trailing spacing per group. With maxWidth
                // 100 and spacing 8, groups of 40 and then 50 give 48 and then 106, and a
                // following group of 30 fails because 106 + 30 > 100.
                if (maxWidth >= line.count + mainAxisSize) {
                    line.count = mainAxisSize + spacing + line.count
                    line.items.addAll(placeables)
                    measureCache?.updatePlaceables(ArrayList(placeables))
                    return true
                }
            }
            // Closing a line reserves its cross size plus line spacing from the height budget.
            // This happens before the line-count check, so the budget shrinks even when false is
            // returned.
            remainingSize.element -= flowLayoutDirection.maxCrossAxisSize(currentLine.element) + lineSpacing
            // With maxLineCount 3, a line may be closed only while one or two lines are stored, so
            // at most three lines exist, counting the current one.
            if (lines.size + 1 < maxLineCount && remainingSize.element >= crossAxisSize) {
                val line = currentLine.element
                // Drops the spacing added after the last group, clamped at zero; for example, 106
                // becomes 98.
                line.count = max(line.count - spacing, 0)
                lines.add(line)
                val newLine = FlowItemList()
                currentLine.element = newLine
                val added = if (maxWidth >= newLine.count + mainAxisSize) {
                    newLine.count = mainAxisSize + spacing + newLine.count
                    newLine.items.addAll(placeables)
                    true
                } else {
                    false
                }
                if (added) {
                    measureCache?.updatePlaceables(ArrayList(placeables))
                }
                return added
            }
            // The current line stays open and is not stored here; the measure pass adds it
            // afterwards if it holds items.
            return false
        }
        return true
    }
}
