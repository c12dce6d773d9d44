/*
 * Draws one entry of a lazy list of articles. The untyped invoke unboxes its four arguments and
 * forwards them to the typed invoke. That method derives change flags for the item scope and index
 * and asks the composer whether to run. It then either renders the article at that index as a card
 * followed by a divider inside a replace group, or skips to the group end. The items list and
 * callbacks are fixed at construction and read on every run.
 */
package com.ralvolia.news.core.ui.compose.follow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.ralvolia.core.ui.compose.LoweredCalls
import io.fentevan.ui.components.article.ArticleCallbacks
import kotlin.jvm.internal.Lambda
import app.article.model.Article

@OptIn(InternalComposeApi::class)
class ArticlesSectionItems4(
    internal val items: List<*>,
    internal val callbacks: ArticleCallbacks,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(lazyItemScope: Any?, num: Any?, composer: Any?, num2: Any?) {
        invoke(lazyItemScope as LazyItemScope, (num as Number).toInt(), composer as Composer, (num2 as Number).toInt())
    }

    fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Change flags: 4/2 for the item scope, 32/16 for the index.
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Worked case: with changed 146 both checks above are skipped and 146 and 0x93 is 146, so
        // paramsChanged is false. With changed 0 and nothing reported changed, dirty becomes 2
        // then 18, 18 and 0x93 is 18, and paramsChanged is true.
        val paramsChanged = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val composerImpl = composer
        if (composerImpl.shouldExecute(paramsChanged, forceFlag)) {
            // The cast throws ClassCastException if the entry at that index is not an Article.
            val article = items[index] as Article
            composerImpl.startReplaceGroup(-331527448)
            LoweredCalls.ArticleClickableCard(article, callbacks, null, false, true, composerImpl, 24584, 12)
            LoweredCalls.HorizontalDivider(null, 1f, LoweredCalls.colorScheme(composerImpl).outlineVariant.value.toLong(), composerImpl, 48, 1)
            composerImpl.endReplaceGroup()
            return
        }
        composerImpl.skipToGroupEnd()
    }
}
