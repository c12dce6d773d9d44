/*
 * Supplies the fixed pieces of the Koin graph screen from one class, whose integer index chooses
 * what gets drawn. Indices 0 to 2 are vertical spacers for lazy-list items. Index 3 is the body of
 * the empty-state card, and any other index draws the multiple-implementations info card. The
 * companion holds one instance per index, so callers pass named constants. Item and CardContent
 * are independent of each other: Item draws nothing for 3 or 4, and CardContent draws the info
 * card for 0 to 2.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
// The debug palette as Compose colours, under the name these screens use.
import com.ralvolia.feature.debug.AppColors as DebugColors

/**
 * Spacer and card contents for the Koin dependency graph screen, selected by index
 */
internal class KoinGraphContentLambda(private val index: Int) {
    
    /**
     * Each constant's number must match the when branch it is meant to select in Item or
     * CardContent. Renumbering here without changing those branches changes what the constant
     * draws.
     */
    companion object {
        val SPACER_8 = KoinGraphContentLambda(0)
        val SPACER_16 = KoinGraphContentLambda(1)
        val SPACER_32 = KoinGraphContentLambda(2)
        val NO_BINDINGS_CARD = KoinGraphContentLambda(3)
        val MULTIPLE_IMPLEMENTATIONS_CARD = KoinGraphContentLambda(4)
    }
    
    @Composable
    fun LazyItemScope.Item() {
        // Any index outside 0..2 emits nothing, so a card constant used as a list item adds no
        // height.
        when (index) {
            0 -> Spacer(modifier = Modifier.height(8.dp))
            1 -> Spacer(modifier = Modifier.height(16.dp))
            2 -> Spacer(modifier = Modifier.height(32.dp))
            else -> {}
        }
    }
    
    @Composable
    fun ColumnScope.CardContent() {
        // Only 3 is matched explicitly. Every other index, including the spacer constants 0 to 2,
        // falls through to the info-card row.
        when (index) {
            3 -> {
                // 无绑定卡片内容
                Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "No Aggregated Bindings",
                        style = MaterialTheme.typography.titleMedium,
                        color = DebugColors.NoBindingsCardContent
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "No interfaces have multiple implementations.\nUse bind<Interface>() to create aggregatable bindings.",
                        style = MaterialTheme.typography.bodyMedium,
                        color = DebugColors.NoBindingsCardContent,
                        textAlign = TextAlign.Center
                    )
                }
            }
            else -> {
                // 多实现卡片内容
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = DebugColors.AggregationBadge
                    )
                    // This gap keeps the 20dp icon apart from the text beside it in the Row. The
                    // text can wrap while the icon stays vertically centred.
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = "These interfaces have multiple implementations and can be injected as List<T> using getAll()",
                        style = MaterialTheme.typography.bodyMedium,
                        color = DebugColors.AggregationBadgeText
                    )
                }
            }
        }
    }
}
