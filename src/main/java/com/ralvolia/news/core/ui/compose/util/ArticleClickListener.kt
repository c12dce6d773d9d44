/*
 * Turns an article click into an OpenArticleAction and offers it to an interceptor supplied
 * through composition, which may take the action over. If it does not, the action runs at once.
 * rememberArticleClickListener gathers the scope, context and both use cases from composition.
 * ArticleClickListener takes the same pieces as constructor arguments and follows the same steps.
 */
package com.ralvolia.news.core.ui.compose.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.article.model.Article
import com.ralvolia.news.core.ui.navigation.ArticleEventsViewModel
import io.fentevan.domain.usecase.ArticleStateUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * CompositionLocal that carries an optional interceptor for article clicks.
 * Returns true to intercept (the interceptor opens the article itself later), false to proceed immediately.
 */
val LocalArticleClickInterceptor: ProvidableCompositionLocal<((OpenArticleAction) -> Boolean)?> =
    compositionLocalOf { null }

@Composable
fun rememberArticleClickListener(
    navigator: ArticleEventsViewModel,
    startFrom: String,
): (Article) -> Unit {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val manageArticle = injectedViewModel<ArticleStateUseCase>()
    val manageSource = injectedViewModel<SourcePreferencesUseCase>()
    // rememberUpdatedState keeps one State object across recompositions, so the remembered lambda
    // always reads the newest interceptor.
    val interceptor = rememberUpdatedState(LocalArticleClickInterceptor.current)

    // interceptor is that same stable State, so a change in the provided interceptor does not
    // rebuild the lambda.
    return remember(navigator, context, startFrom, scope, manageArticle, manageSource, interceptor) {
        { article: Article ->
            Timber.d("onArticleClick: ${article.id}")
            // Each click builds a new action for this article, so an interceptor can keep it and
            // call it after this lambda returns.
            val openAction = OpenArticleAction(scope, navigator, context, article, startFrom, manageArticle, manageSource)
            // When no interceptor is provided the result is null, which counts as false, so the
            // article opens at once.
            val intercepted = interceptor.value?.invoke(openAction) ?: false
            if (!intercepted) {
                openAction()
            }
        }
    }
}

/**
 * The listener [rememberArticleClickListener] builds, as a class for the Java callers:
 * [interceptor] holds the current LocalArticleClickInterceptor value.
 */
class ArticleClickListener(
    private val interceptor: State<((OpenArticleAction) -> Boolean)?>,
    private val scope: CoroutineScope,
    private val navigator: ArticleEventsViewModel,
    private val context: Context,
    private val startFrom: String,
    private val manageArticle: ArticleStateUseCase,
    private val manageSource: SourcePreferencesUseCase,
) : (Article) -> Unit {
    override fun invoke(article: Article) {
        Timber.d("onArticleClick: ${article.id}")
        val openAction = OpenArticleAction(scope, navigator, context, article, startFrom, manageArticle, manageSource)
        // The State is read on each click, so whoever builds this class must keep its value
        // current.
        val intercepted = interceptor.value?.invoke(openAction) ?: false
        if (!intercepted) {
            openAction()
        }
    }
}
