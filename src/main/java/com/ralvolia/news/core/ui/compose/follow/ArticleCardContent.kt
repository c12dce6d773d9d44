/*
 * Renders one article entry as a Compose content lambda selected by index. Index 0 hands the whole
 * entry to ArticleClickableCard. Any other index, negatives included, builds a column directly
 * through the composer and places ArticleHeader, the trimmed title and ArticleActionsRow in it.
 * The article goes to every child, articleComponent goes only to the card and the actions row, and
 * the scope argument is never read.
 */
package com.ralvolia.news.core.ui.compose.follow

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.T_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.a_2
import androidx.compose.ui.e_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.q_2
import com.ralvolia.core.ui.recyclerview.loop.helpers.toSp
import helpers.updateCompositeKeyHash
import io.fentevan.ui.components.article.ArticleActionsRow
import io.fentevan.ui.components.article.ArticleCallbacks
import io.fentevan.ui.components.article.ArticleClickableCard
import io.fentevan.ui.components.article.ArticleHeader
import io.fentevan.ui.components.article.titleStyle
import app.article.model.Article

class ArticleCardContent(
    val index: Int,
    val articleComponent: ArticleCallbacks,
    val article: Article,
) : (Any, Composer, Int) -> Unit {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0x11) == 16 && (composer as p_2).B()) {
            composer.T()
            return
        }
        when (index) {
            0 -> {
                ArticleClickableCard(article, articleComponent, null, false, true, composer, 24584, 12)
            }

            else -> {
                // Column with 16dp padding and 16dp vertical spacing, emitted as a layout node.
                val spacing = 16f
                val modifier = b_2.s(q_2.a, spacing)
                val measurePolicy = u_2.a(k.h(spacing), e_2.m, composer, 6)
                val composerImpl = composer as p_2
                // The key hash, the m() value and the materialized modifier are all read before
                // e0() runs, and the hash is checked again once the node is set up.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = a_2.c(composer, modifier)
                val constructor = g_2.b
                composerImpl.e0()
                // The g_2.b constructor is passed to l only when O is set; otherwise o0 is called,
                // and the setters below run on both paths.
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.o0()
                }
                c_2.x(composer, measurePolicy, g_2.g)
                c_2.x(composer, localMap, g_2.f)
                val setCompositeKeyHash = g_2.j
                // The key hash is written only when O is set or N() differs from the hash read
                // earlier, so an unchanged hash skips the call.
                if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                    updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                c_2.x(composer, materializedModifier, g_2.d)

                // The children are called after the setters and before p(true), in the order
                // header, title, actions row, which is their order in the column.
                ArticleHeader(article, composer, 8)
                // The title colour is the q field of the Q_2 read through T_2.a, the size is 18
                // converted by toSp, and the style is titleStyle; the remaining flags and integers
                // are passed as they stand.
                v3_2.b(
                    article.getTrimmedTitle(),
                    null,
                    ((composer as p_2).k(T_2.a) as Q_2).q,
                    toSp(18),
                    null,
                    null,
                    titleStyle,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    4,
                    0,
                    null,
                    null,
                    composer,
                    1575936,
                    3120,
                    120754,
                )
                ArticleActionsRow(article, articleComponent, false, composer, 8)
                composerImpl.p(true)
            }
        }
    }
}
