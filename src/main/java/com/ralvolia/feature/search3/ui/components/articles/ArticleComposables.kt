/*
 * Turns a topic's loaded articles into clickable cards, shown either as a looping snap row
 * (ArticleCarousel) or as an infinite pager with a page indicator (ArticlePager). Each of those
 * two entry points collects the uiState of its topic-keyed ArticleViewModel and maps it to a list
 * of Article items: five placeholders while loading, and an early return on error or empty data.
 * The list is wrapped in a TitledRow, with the adBefore and adAfter values handled around it.
 * ArticleItem picks a stacked title layout or a side-by-side subtitle layout, and both go through
 * ClickableContainer. Clicks and view-more actions go to SearchScreenState, together with the
 * ArticleHandler that ArticleRow or ArticleList filled with the current list.
 */
@file:JvmName("ArticleComposables")

package com.ralvolia.feature.search3.ui.components.articles

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.LocalContext
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import androidx.compose.foundation.pager.PageSize
import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.core.ui.components.lists.LoopingLazyRow
import com.ralvolia.core.ui.components.lists.rememberLoopingListState
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.feature.search3.data.model.ArticleCarousel
import com.ralvolia.feature.search3.data.model.ArticlePager
import com.ralvolia.feature.search3.ui.components.misc.ClickableContainer
import com.ralvolia.feature.search3.ui.components.misc.InfiniteHorizontalPager
import com.ralvolia.feature.search3.ui.components.misc.PageIndicator
import com.ralvolia.feature.search3.ui.components.misc.TitledRow
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import composables.rememberArticleHandler
import handler.ArticleHandler
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import resources.R
import locals.LocalContentPadding

/**
 * Stand-in item shown while articles are loading.
 */
val placeholderArticle = PlaceholderArticle()

// The publisher is shown as the caption above the headline and the article's own content, if
// any, as the footer below it. Articles carry no separate subtitle.
private val Article.caption: String? get() = publisher
private val Article.subtitle: String? get() = null
private val Article.footer: (@Composable () -> Unit)? get() = content()

/** The loaded articles as article items; news articles become items of the section with the given topic. */
private fun List<*>.toArticleList(sectionName: String?): List<Article> =
    map { it as? Article ?: NewsArticleItem(it as NewsArticle, sectionName) }

/**
 * Renders a single article, either as a title card or as a subtitle card.
 */
@Composable
fun ArticleItem(
    article: Article,
    modifier: Modifier,
    shape: Shape = CardDefaults.shape,
    enabled: Boolean = false,
    onClick: () -> Unit,
) {
    // Here enabled does not toggle clicking. True selects the stacked title layout (used by
    // ArticleList), and false selects the side-by-side subtitle layout (the default, used by
    // ArticleRow). Both branches set isPlaceholder by equality with the shared placeholderArticle,
    // so the five loading items draw no image or text.
    if (enabled) {
        ArticleTitle(
            headline = article.headline,
            imageUrl = article.imageUrl,
            subtitle = article.subtitle,
            caption = article.caption,
            modifier = modifier,
            shape = shape,
            isPlaceholder = article == placeholderArticle,
            footer = article.footer,
            onClick = onClick
        )
    } else {
        ArticleSubtitle(
            headline = article.headline,
            imageUrl = article.imageUrl,
            subtitle = article.subtitle,
            caption = article.caption,
            modifier = modifier,
            shape = shape,
            isPlaceholder = article == placeholderArticle,
            footer = article.footer,
            onClick = onClick
        )
    }
}

/**
 * Renders an article title card as a clickable container.
 */
@Composable
fun ArticleTitle(
    headline: String,
    imageUrl: String?,
    subtitle: String?,
    caption: String?,
    modifier: Modifier,
    shape: Shape,
    isPlaceholder: Boolean,
    footer: (@Composable () -> Unit)?,
    onClick: () -> Unit,
) {
    // The onClick and shape go to the container, while the inner content only lays out the image
    // and the text.
    ClickableContainer(
        modifier = modifier,
        onClick = onClick,
        shape = shape
    ) {
        ArticleTitleContent(
            imageUrl = imageUrl,
            isPlaceholder = isPlaceholder,
            headline = headline,
            caption = caption,
            subtitle = subtitle,
            footer = footer
        )
    }
}

/**
 * Renders an article subtitle card as a clickable container.
 */
@Composable
fun ArticleSubtitle(
    headline: String,
    imageUrl: String?,
    subtitle: String?,
    caption: String?,
    modifier: Modifier,
    shape: Shape,
    isPlaceholder: Boolean,
    footer: (@Composable () -> Unit)?,
    onClick: () -> Unit,
) {
    // This is wired the same way as ArticleTitle; only the inner layout differs, with the image
    // beside the text instead of above it.
    ClickableContainer(
        modifier = modifier,
        onClick = onClick,
        shape = shape
    ) {
        ArticleSubtitleContent(
            imageUrl = imageUrl,
            isPlaceholder = isPlaceholder,
            headline = headline,
            caption = caption,
            subtitle = subtitle,
            footer = footer
        )
    }
}

/**
 * Renders articles in a horizontally scrolling row that snaps to its items.
 */
@Composable
fun ArticleRow(
    articles: List<Article>,
    itemSpacing: Dp,
    userScrollEnabled: Boolean,
    handler: ArticleHandler = rememberArticleHandler(),
    onItemClick: (Article, ArticleHandler) -> Unit,
) {
    // This is assigned on every recomposition, so the handler holds the list currently on screen,
    // including the placeholder list while loading; onItemClick receives this same handler.
    handler.articles = articles
    // The looping state is sized by the article count, and the snap fling behavior is built from
    // this same listState, so snapping aligns to the items of this row.
    val listState = rememberLoopingListState(articles.size)
    val flingBehavior = rememberSnapFlingBehavior(listState)
    // Every item uses ArticleItem's default enabled = false, so the row shows subtitle-style
    // cards.
    LoopingLazyRow(
        listItems = articles,
        listItem = { article, _ ->
            ArticleItem(
                article = article,
                modifier = Modifier,
                onClick = { onItemClick(article, handler) }
            )
        },
        listState = listState,
        padding = PaddingValues(horizontal = LocalContentPadding.current.horizontal),
        arrangement = Arrangement.spacedBy(itemSpacing),
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled
    )
}

/**
 * Renders a titled carousel of the articles loaded for the carousel's topic.
 */
@Composable
fun ArticleCarousel(
    carousel: ArticleCarousel,
    screenName: String = "search",
    articlesViewModel: ArticleViewModel = koinViewModel(
        key = carousel.topic,
        parameters = { parametersOf(screenName, carousel.topic.orEmpty()) }
    ),
    viewModel: SearchScreenState = koinViewModel(),
) {
    // The koin key is the topic, so each topic gets its own ArticleViewModel instance, created
    // with the screen name and the topic (or an empty string when the topic is null).
    // collectAsState recomposes this function on every emission, and the articles below are
    // rebuilt from the latest value; NewsArticle entries get the topic as their section name.
    val uiState = articlesViewModel.uiState.collectAsState()
    // Placeholders while loading; nothing at all on error or without data (the looping row and the
    // pager need at least one article).
    val articles: List<Article> = when (val state = uiState.value) {
        is LoadingState -> List(5) { placeholderArticle }
        is UiStateSuccess -> state.dataOrNull()?.toArticleList(carousel.topic)?.takeIf { it.isNotEmpty() } ?: return
        is ErrorUiState -> return
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalContentPadding.current.itemSpacing)
    ) {
        // The block runs only when adBefore is non-null; with a null adBefore nothing is added
        // above the title.
        carousel.adBefore?.let { android.support.v4.media.session.b_2.j(it, 0) }
        // The second argument is the view-more action. It is built only on success, so during
        // loading the title row gets null and the placeholder list can never reach onViewMore.
        TitledRow(
            carousel.title,
            if (uiState.value is UiStateSuccess && articles.isNotEmpty()) {
                // stringResource must be read during composition, which is why the label is
                // resolved here and not inside the click lambda.
                val viewMore = stringResource(R.string.view_more)
                androidx.work.impl.model.c_2(viewMore) { viewModel.onViewMore(articles) }
            } else {
                null
            }
        ) {
            // Scrolling is off while loading, so the five placeholder cards stay still until real
            // articles arrive.
            ArticleRow(
                articles = articles,
                itemSpacing = LocalContentPadding.current.itemSpacing,
                userScrollEnabled = uiState.value is UiStateSuccess,
                onItemClick = { article, handler -> viewModel.onArticleClick(article, handler) }
            )
        }
        // This mirrors the adBefore handling, below the row.
        carousel.adAfter?.let { android.support.v4.media.session.b_2.j(it, 0) }
    }
}

/**
 * Renders articles in a pager with a page indicator below it.
 */
@Composable
fun ArticleList(
    articles: List<Article>,
    handler: ArticleHandler = rememberArticleHandler(),
    footer: (@Composable () -> Unit)? = null,
    onItemClick: (Article, ArticleHandler) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalContentPadding.current.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page is remembered across recompositions so the indicator keeps its position; it
        // stores the page already reduced modulo the article count.
        val currentPage = remember { mutableIntStateOf(0) }
        // As in ArticleRow, the handler is refreshed with the current list on every recomposition
        // before any click can use it.
        handler.articles = articles
        // The pager gets horizontal padding twice the content padding, full-width pages and
        // itemSpacing between pages. The lambda maps the unbounded page index to an article index:
        // page 12 with 5 articles gives 2.
        InfiniteHorizontalPager(
            articles,
            PaddingValues(horizontal = LocalContentPadding.current.horizontal * 2),
            PageSize.Fill,
            LocalContentPadding.current.itemSpacing,
            { page -> currentPage.intValue = if (articles.isEmpty()) 0 else page % articles.size }
        ) { article ->
            ArticleItem(
                article = article,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                onClick = { onItemClick(article, handler) }
            )
            // The optional footer is drawn after each page's card, inside the same page content.
            footer?.invoke()
        }
        // The empty check and the extra modulo keep the index inside 0 until size; with no
        // articles the index passed is 0. For example, with 5 articles a stored value of 2 stays
        // 2.
        PageIndicator(articles.size, if (articles.isEmpty()) 0 else currentPage.intValue % articles.size)
    }
}

/**
 * Renders a titled pager of the articles loaded for the pager's topic.
 */
@Composable
fun ArticlePager(
    pager: ArticlePager,
    screenName: String = "search",
    articlesViewModel: ArticleViewModel = koinViewModel(
        key = pager.topic,
        parameters = { parametersOf(screenName, pager.topic.orEmpty()) }
    ),
    viewModel: SearchScreenState = koinViewModel(),
) {
    // Loading, error and empty data are handled as in ArticleCarousel, but the view model is keyed
    // by pager.topic.
    val uiState = articlesViewModel.uiState.collectAsState()
    // Placeholders while loading; nothing at all on error or without data (the looping row and the
    // pager need at least one article).
    val articles: List<Article> = when (val state = uiState.value) {
        is LoadingState -> List(5) { placeholderArticle }
        is UiStateSuccess -> state.dataOrNull()?.toArticleList(pager.topic)?.takeIf { it.isNotEmpty() } ?: return
        is ErrorUiState -> return
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalContentPadding.current.itemSpacing)
    ) {
        // The block runs only for a non-null adBefore, above the title row.
        pager.adBefore?.let { android.support.v4.media.session.b_2.j(it, 0) }
        // As in the carousel, the view-more action exists only on success and is null while
        // placeholders are shown.
        TitledRow(
            pager.title,
            if (uiState.value is UiStateSuccess && articles.isNotEmpty()) {
                val viewMore = stringResource(R.string.view_more)
                androidx.work.impl.model.c_2(viewMore) { viewModel.onViewMore(articles) }
            } else {
                null
            }
        ) {
            // ArticleList uses its own remembered default handler, and that handler is what
            // reaches onArticleClick.
            ArticleList(
                articles = articles,
                onItemClick = { article, handler -> viewModel.onArticleClick(article, handler) }
            )
        }
        // The block runs only for a non-null adAfter, below the pager.
        pager.adAfter?.let { android.support.v4.media.session.b_2.j(it, 0) }
    }
}

/**
 * The stacked layout shows a full-width image, then the caption, headline, subtitle and footer.
 * For a placeholder the column stays empty, so only the container is drawn.
 */
@Composable
private fun ArticleTitleContent(
    imageUrl: String?,
    isPlaceholder: Boolean,
    headline: String,
    caption: String?,
    subtitle: String?,
    footer: (@Composable () -> Unit)?,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        if (!isPlaceholder) {
            AsyncImage(
                model = imageUrl,
                contentDescription = headline,
                imageLoader = SingletonImageLoader.get(LocalContext.current),
                modifier = Modifier.fillMaxWidth()
            )
            // For cards built by ArticleItem, the caption is the publisher and the subtitle is
            // always null, so only the caption, headline and footer texts can appear there.
            caption?.let { Text(text = it) }
            Text(text = headline)
            subtitle?.let { Text(text = it) }
            footer?.invoke()
        }
    }
}

/**
 * The side-by-side layout puts the image, sized by AsyncImage with no width modifier, on the left
 * and a text column on the right. It uses the same placeholder rule as ArticleTitleContent.
 */
@Composable
private fun ArticleSubtitleContent(
    imageUrl: String?,
    isPlaceholder: Boolean,
    headline: String,
    caption: String?,
    subtitle: String?,
    footer: (@Composable () -> Unit)?,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        if (!isPlaceholder) {
            AsyncImage(
                model = imageUrl,
                contentDescription = headline,
                imageLoader = SingletonImageLoader.get(LocalContext.current)
            )
            // The texts are stacked in the same order as the title layout, so switching layouts
            // changes only where the image sits.
            Column {
                caption?.let { Text(text = it) }
                Text(text = headline)
                subtitle?.let { Text(text = it) }
                footer?.invoke()
            }
        }
    }
}
