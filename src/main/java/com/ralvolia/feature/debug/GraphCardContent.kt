/*
 * Draws the body of one expandable card on the debug graph screen: a header row that spans the
 * card and can be tapped, with a details section below it that grows and shrinks vertically when
 * expanded changes. Each public constructor fixes the variant tag from the model's type, and
 * invoke relies on that tag to cast model back. The caller owns the expansion state and the arrow
 * angle. A tap only calls onClick, and the card shows the new expanded and arrowRotation values
 * when it recomposes. Reading arrowRotation.value during composition makes the arrow follow each
 * change of that State.
 */
package com.ralvolia.feature.debug

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountTree
import androidx.compose.material3.Badge
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.DebugIcons
// The debug palette as Compose colours, under the name these screens use.
import com.ralvolia.feature.debug.AppColors as DebugColors

/**
 * Card content of a binding row: a clickable header that toggles [expanded], followed by the
 * animated details. [variant] 0 renders an [AggregatedBinding], 1 a [KoinBindingGroup];
 * [arrowRotation] turns the expand arrow.
 */
class GraphCardContent private constructor(
    val variant: Int,
    val onClick: () -> Unit,
    val expanded: Boolean,
    val model: Any,
    val activity: KoinGraphActivity,
    val arrowRotation: State<Float>,
) {

    /**
     * Tags the card as variant 0. Here arrowRotation comes before activity, the reverse of the
     * KoinBindingGroup constructor, so callers must match the argument order to the overload.
     */
    constructor(
        onClick: () -> Unit,
        expanded: Boolean,
        model: AggregatedBinding,
        arrowRotation: State<Float>,
        activity: KoinGraphActivity,
    ) : this(0, onClick, expanded, model, activity, arrowRotation)

    /**
     * Tags the card as variant 1. Here activity comes before arrowRotation.
     */
    constructor(
        onClick: () -> Unit,
        expanded: Boolean,
        model: KoinBindingGroup,
        activity: KoinGraphActivity,
        arrowRotation: State<Float>,
    ) : this(1, onClick, expanded, model, activity, arrowRotation)

    /**
     * As an operator, invoke lets callers draw the card by calling the instance like a function
     * from a column's content block.
     */
    @Composable
    operator fun invoke(p1: ColumnScope) {
        // Variant 0 draws an aggregated binding. Variant 1, and any other value the private
        // constructor might receive, draws a binding group.
        when (variant) {
            0 -> {
                // The cast holds only because the variant-0 constructor accepts only
                // AggregatedBinding. A mismatched model would throw ClassCastException here.
                val binding = model as AggregatedBinding
                // These locals shadow the properties with the same values, and the click handler
                // and the code below read the locals.
                val onClick = onClick
                val expanded = expanded
                val activity = activity
                val arrowRotation = arrowRotation
                Column {
                    // clickable comes before padding in the chain, so the tap target covers the 16
                    // dp padding as well as the content.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onClick)
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A 28 dp rounded tile with the accent colour at 20% alpha holds a "[ ]"
                        // glyph, which sets aggregated rows apart from the coloured dot used by
                        // groups.
                        Box(
                            Modifier
                                .size(28.dp)
                                .clip(RoundedCornerShape(6.dp))
                                .background(DebugColors.Accent.copy(alpha = 0.2f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                "[ ]",
                                color = DebugColors.Accent,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Monospace,
                            )
                        }
                        Spacer(Modifier.width(12.dp))
                        // weight(1f) gives this column all the width left over, which keeps the
                        // badge and arrow at the right edge and makes a long name ellipsize
                        // instead of pushing them out.
                        Column(Modifier.weight(1f)) {
                            Text(
                                text = binding.boundInterfaceSimple,
                                color = DebugColors.Accent,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            // Shows the lookup as a call. For example, a boundInterfaceSimple of
                            // "Logger" shows as "getAll<Logger>()".
                            Text(
                                text = "getAll<${binding.boundInterfaceSimple}>()",
                                color = DebugColors.TextSecondary,
                                fontSize = 10.sp,
                                fontFamily = FontFamily.Monospace,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // This badge always reads "all", whatever the number of bindings behind
                        // it.
                        Badge(
                            containerColor = DebugColors.Accent.copy(alpha = 0.2f),
                            contentColor = DebugColors.Accent,
                        ) {
                            Text("all")
                        }
                        Spacer(Modifier.width(8.dp))
                        // The content description follows the current state, and rotate applies
                        // arrowRotation.value in degrees.
                        Icon(
                            imageVector = DebugIcons.expandArrow(),
                            contentDescription = if (expanded) "Collapse" else "Expand",
                            modifier = Modifier
                                .rotate(arrowRotation.value),
                            tint = DebugColors.TextSecondary,
                        )
                    }
                    // The details are composed only while they are visible. Their height animates
                    // open on entry and closed on exit.
                    AnimatedVisibility(
                        visible = expanded,
                        enter = expandVertically(),
                        exit = shrinkVertically(),
                    ) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            HorizontalDivider(
                                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                            )
                            // The lookup sits inside the visible content, so it runs only while
                            // the card is expanded, and again each time this block recomposes,
                            // because its result is not remembered.
                            val items = activity.getAll(binding.boundInterfaceSimple)
                            // Rows use 6 dp spacing, tighter than the 8 dp between the divider and
                            // this list.
                            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                                items.forEach { item ->
                                    activity.ItemRow(item)
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // The cast holds only because the variant-1 constructor accepts only
                // KoinBindingGroup.
                val group = model as KoinBindingGroup
                val onClick = onClick
                val expanded = expanded
                val activity = activity
                val arrowRotation = arrowRotation
                Column {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onClick)
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Dot colored by the kind of the first definition
                        val kind = group.definitions.first().kind
                        // A 10 dp circle is filled with the colour that toColor picks for that
                        // kind. first() throws NoSuchElementException if definitions is empty, so
                        // a group needs at least one definition.
                        Box(
                            Modifier
                                .size(10.dp)
                                .clip(CircleShape)
                                .background(KoinGraphActivity.toColor(kind)),
                        )
                        Spacer(Modifier.width(12.dp))
                        Column(Modifier.weight(1f)) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The simple class name is cut to one ellipsized line so the
                                // header keeps its height.
                                Text(
                                    text = group.boundClassSimple,
                                    color = DebugColors.TextPrimary,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                                // The tree icon appears only when isAggregatable is true, beside
                                // the name rather than in the badge area.
                                if (group.isAggregatable) {
                                    Spacer(Modifier.width(6.dp))
                                    Icon(
                                        imageVector = Icons.Filled.AccountTree,
                                        contentDescription = "Multiple implementations",
                                        modifier = Modifier.size(14.dp),
                                        tint = DebugColors.Accent,
                                    )
                                }
                            }
                            // The monospace second line shows the boundClass string, also kept to
                            // one line.
                            Text(
                                text = group.boundClass,
                                color = DebugColors.TextSecondary,
                                fontSize = 10.sp,
                                fontFamily = FontFamily.Monospace,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // Badge shown when more than one definition is bound
                        if (group.definitions.size > 1) {
                            // The badge uses the neutral badge background, not the accent tint of
                            // the aggregated variant.
                            Badge(
                                containerColor = DebugColors.BadgeBackground,
                                contentColor = DebugColors.TextPrimary,
                            ) {
                                // Counts the definitions beyond the first. For example, three
                                // definitions show "+2 more".
                                Text("+${group.definitions.size - 1} more")
                            }
                            // This spacer sits inside the condition, so without a badge the arrow
                            // follows the text column directly.
                            Spacer(Modifier.width(8.dp))
                        }
                        // This arrow is the same one as in variant 0, with the same
                        // state-dependent description and rotation.
                        Icon(
                            imageVector = DebugIcons.expandArrow(),
                            contentDescription = if (expanded) "Collapse" else "Expand",
                            modifier = Modifier
                                .rotate(arrowRotation.value),
                            tint = DebugColors.TextSecondary,
                        )
                    }
                    // These are the same expand and shrink animations as in variant 0, driven by
                    // the same expanded flag.
                    AnimatedVisibility(
                        visible = expanded,
                        enter = expandVertically(),
                        exit = shrinkVertically(),
                    ) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // The divider uses the full outline colour here, unlike the 20% alpha
                            // one in the aggregated card.
                            HorizontalDivider(
                                color = MaterialTheme.colorScheme.outline,
                            )
                            // Every definition, the first included, is listed as a line of its
                            // toString() text in list order.
                            group.definitions.forEach { item ->
                                Text(
                                    item.toString(),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
