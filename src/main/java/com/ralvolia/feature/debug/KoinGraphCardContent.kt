/*
 * Wraps one KoinGraphActivity and one KoinDebugGraph into two composable lambdas: graphItem is a
 * lazy list row that draws the graph, and summary is the body of the overview card. Both run with
 * the activity as receiver, so helpers such as GraphContent and CountRow are looked up on it
 * first. The graph data is fixed when the instance is built and nothing here changes it, so
 * showing a different graph needs a new instance.
 */
package com.ralvolia.feature.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Graph content of the Koin graph screen.
 */
internal class KoinGraphCardContent(
    private val activity: KoinGraphActivity,
    private val graphInfo: KoinDebugGraph
) {

    /** Lazy list item showing the graph. */
    val graphItem: @Composable LazyItemScope.() -> Unit = {
        with(activity) {
            // The same graphInfo given to the constructor is passed on, so this row and the
            // summary always describe one graph.
            GraphContent(graphInfo)
        }
    }

    /** Body of the overview card: definition counts and, if known, the estimated memory. */
    val summary: @Composable ColumnScope.() -> Unit = {
        with(activity) {
            // The title, the count row and the optional memory block are stacked inside one padded
            // column.
            Column(modifier = Modifier.padding(20.dp)) {
                Text(
                    text = "Overview",
                    color = AppColors.TextPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(16.dp))
                // SpaceEvenly spreads the four counts across the full card width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Each count is read straight from its own field. Total is not summed here
                    // from the three kinds, so it shows whatever the graph holds.
                    CountRow(graphInfo.totalDefinitions, "Total", AppColors.TextPrimary)
                    CountRow(graphInfo.singletonCount, "Singletons", AppColors.KoinSingleton)
                    CountRow(graphInfo.factoryCount, "Factories", AppColors.KoinFactory)
                    CountRow(graphInfo.scopedCount, "Scoped", AppColors.KoinScoped)
                }
                // The memory block appears only for a positive total. With 0L or less, the divider
                // and all three texts are skipped and the card ends after the count row.
                if (graphInfo.totalEstimatedMemoryBytes > 0L) {
                    Spacer(modifier = Modifier.height(16.dp))
                    HorizontalDivider(thickness = 1.dp, color = AppColors.Divider)
                    Spacer(modifier = Modifier.height(16.dp))
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Turning the raw byte total into readable text is left to
                        // KoinGraphActivity.formatBytes.
                        Text(
                            text = KoinGraphActivity.formatBytes(graphInfo.totalEstimatedMemoryBytes),
                            color = Color(0xFFFF6F00),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.headlineMedium
                        )
                        Text(
                            text = "Estimated Memory (Shallow)",
                            color = AppColors.TextSecondary,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The footnote takes the secondary text colour at 0.7 alpha, so it reads
                        // fainter than the label above it.
                        Text(
                            text = "Shallow size = object itself only, not referenced objects",
                            color = AppColors.TextSecondary.copy(alpha = 0.7f),
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
