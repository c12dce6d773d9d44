@file:JvmName("SearchComponentsKt")

package com.ralvolia.feature.search3.ui.components.misc

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer as LayoutSpacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import colorutil.parseColor
import com.ralvolia.feature.search3.data.model.Divider
import com.ralvolia.feature.search3.data.model.Spacer
import locals.LocalContentPadding

/**
 * Shows content in a card. Shape, colors and elevation take the card defaults when not given.
 */
@Composable
fun Container(
    modifier: Modifier,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    content: @Composable ColumnScope.() -> Unit
) {
    Card(modifier = modifier, shape = shape, colors = colors, elevation = elevation, content = content)
}

@Composable
fun ClickableContainer(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    content: @Composable ColumnScope.() -> Unit
) {
    // A clickable card when there is a click handler, a plain card otherwise.
    if (onClick != null) {
        Card(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            colors = colors,
            elevation = elevation,
            content = content
        )
    } else {
        Card(modifier = modifier, shape = shape, colors = colors, elevation = elevation, content = content)
    }
}

/**
 * Lays listItems out at full width with the given arrangements and alignment.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> ListItemColumn(
    listItems: List<T>,
    listItem: @Composable (T) -> Unit,
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    itemVerticalAlignment: Alignment.Vertical,
    maxItemsInEachRow: Int,
    maxLines: Int
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The maxItemsInEachRow and maxLines arguments are not read here; the layout always gets
        // Int.MAX_VALUE for both.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            itemVerticalAlignment = itemVerticalAlignment,
            maxItemsInEachRow = Int.MAX_VALUE,
            maxLines = Int.MAX_VALUE
        ) {
            listItems.forEach { listItem(it) }
        }
    }
}

/**
 * Shows an icon and label inside a ClickableContainer. A null onClick gives a plain card.
 */
@JvmName("LabeledButton")
@Composable
fun LabeledButton(
    icon: Any?,
    label: String,
    iconTint: Color? = null,
    iconClick: () -> Unit = remember { {} },
    onClick: (() -> Unit)?
) {
    val chip = ChipContent(icon, iconClick, iconTint, label)
    ClickableContainer(onClick = onClick) {
        with(chip) { Content() }
    }
}

/**
 * Shows an optional header row of title and trailing action above content in a full-width column.
 * The trailing action is a holder made with a text and a click handler.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TitledRow(
    title: String?,
    trailingIcon: androidx.work.impl.model.c_2? = null,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null or empty title emits no header row, and the trailing action is then not shown
        // either.
        if (!title.isNullOrEmpty()) {
            // The same 40 height is used for the header row and the button. The row's horizontal
            // inset comes from LocalContentPadding.
            val headerHeight = 40.dp
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(headerHeight)
                    .padding(horizontal = LocalContentPadding.current.horizontal),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    title,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                if (trailingIcon != null) {
                    val onIconClick = remember(trailingIcon) {
                        { (trailingIcon.c as () -> Any?).invoke(); Unit }
                    }
                    TextButton(onClick = onIconClick, modifier = Modifier.height(headerHeight)) {
                        Text(trailingIcon.b as String)
                    }
                }
            }
        }
        // Content is emitted after the header inside the same column, so it always sits below it.
        content()
    }
}

/**
 * Draws a full-width line inside a box padded by the divider's horizontal and vertical padding.
 */
@Composable
fun DividerLine(divider: Divider) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = divider.paddingHorizontal, vertical = divider.paddingVertical),
        contentAlignment = Alignment.TopStart
    ) {
        // Thickness is never below 1 dp; thinner values are raised to it.
        val lineThickness = divider.thickness.coerceAtLeast(1.dp)
        val color = divider.color
        // A null color string skips parsing. It and a null parse result both fall back to the
        // theme color below.
        val parsedColor = if (color == null) null else parseColor(color)
        val lineColor = parsedColor ?: DividerDefaults.color
        HorizontalDivider(thickness = lineThickness, color = lineColor)
    }
}

/**
 * Draws one dot per page in a centered row.
 */
@JvmName("PageIndicator")
@Composable
fun PageIndicator(
    pagesCount: Int,
    currentPage: Int,
    dotSize: Dp = 6.dp,
    dotSpacing: Dp = 4.dp,
    activeColor: Color = MaterialTheme.colorScheme.primary,
    // The inactive color is built from the same scheme color as the active one, with 0.5f.
    inactiveColor: Color = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
) {
    Row(
        modifier = Modifier.wrapContentSize(Alignment.Center),
        horizontalArrangement = Arrangement.spacedBy(dotSpacing),
        verticalAlignment = Alignment.Top
    ) {
        // A count of zero or less draws no dots.
        for (index in 0 until pagesCount) {
            // A currentPage outside 0 until pagesCount leaves every dot inactive.
            val dotColor = if (currentPage == index) activeColor else inactiveColor
            Box(
                Modifier
                    .clip(CircleShape)
                    .background(dotColor)
                    .size(dotSize)
            )
        }
    }
}

/**
 * Shows pagerItems on a pager that starts deep in its page range. pagerItems must not be empty:
 * with size 0 the remainder for the initial page throws ArithmeticException. The initial page is
 * always a multiple of the item count, so initialPage % size == 0. For 10 items, 1073741823 % 10 =
 * 3 gives 1073741820; for 3 items the remainder is 0 and the page is 1073741823 itself.
 * onItemSelect receives the index in pagerItems of each page that becomes current.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalFoundationApi::class)
@JvmName("InfiniteHorizontalPager")
@Composable
fun <T> InfiniteHorizontalPager(
    pagerItems: List<T>,
    padding: PaddingValues,
    pageSize: PageSize,
    pageSpacing: Dp,
    onItemSelect: ((Int) -> Unit)?,
    pageContent: @Composable (T) -> Unit
) {
    // Initial page: the largest multiple of the item count not above 1073741823.
    val initialPage = 1073741823 - 1073741823 % pagerItems.size
    // The page-count provider is stored once on first composition and reused.
    val pageCountProvider = remember { { Int.MAX_VALUE } }
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = pageCountProvider)
    // Restarted when the item count changes (placeholders replaced by loaded items), so the
    // reported index wraps by the current count.
    LaunchedEffect(pagerState, pagerItems.size) {
        collectCurrentPage(pagerState, { page -> onItemSelect?.invoke(page) }, pagerItems as List<Any>)
    }
    // The pageSize argument is never read; the pager always gets PageSize.Fill.
    HorizontalPager(
        state = pagerState,
        contentPadding = padding,
        pageSize = PageSize.Fill,
        pageSpacing = pageSpacing
    ) { page ->
        pageContent(pagerItems[page % pagerItems.size])
    }
}

/**
 * Takes the full width and spacer.height as its height; nothing is drawn.
 */
@Composable
fun VerticalSpacer(spacer: Spacer) {
    LayoutSpacer(modifier = Modifier.fillMaxWidth().height(spacer.height))
}
