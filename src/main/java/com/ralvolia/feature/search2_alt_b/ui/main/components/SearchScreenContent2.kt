/*
 * Renders one list or pager item, with the branch chosen by kind: 0 draws a search-history
 * suggestion, 1 an article card, 2 a sponsored link, and any other value an onboarding page. Each
 * branch casts the four arguments to the item (or pager scope), its index or page, the Composer
 * and a changed-bit mask. It then reads the two captured values as callbacks, a color scheme,
 * state or an activity. Click lambdas are cached in the composer's remembered slots and rebuilt
 * only when an input they close over changes. Each cache sits in its own replace group, so slots
 * line up on every pass.
 */
package com.ralvolia.feature.search2_alt_b.ui.main.components

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.c_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.feature.games.GamesActionDispatcher
import com.ralvolia.feature.mru.appwidget.DeferredAction
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import com.ralvolia.feature.search3.ui.components.articles.Article
import com.ralvolia.feature.search3.ui.components.articles.ArticleCardKt
import com.ralvolia.feature.search3.ui.components.articles.ArticleClickAction
import com.ralvolia.feature.search3.ui.components.misc.SearchComponentsKt
import com.ralvolia.welcome.OnboardingActivity
import ads.nativead.DispatchAction
import app.input.KoinContainer
import helpers.NodeUpdates
import app.search.ui.Screen
import app.extensions.StringExtKt
import theme.ArticleColorScheme

/**
 * Item content for the search history list, article rows, sponsored links and the
 * onboarding pager, selected by [kind].
 */
class SearchScreenContent2(
    @JvmField val kind: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Takes the captured function before the kind and stores it as firstCapture; kinds 0 and 2
     * cast it to a two-argument callback, and kind 1 to a nullable one.
     */
    constructor(function: Function2<*, *, *>, kind: Int, secondCapture: Any?) : this(kind, function, secondCapture)

    /**
     * Every branch returns Unit; any argument or capture whose type does not match what the chosen
     * kind casts it to fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // In this branch the index comes first and the item second, the reverse of kinds 1
                // and 2.
                val index = (p1 as Number).toInt()
                val item = p2 as SearchHistorySuggestItem
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onSecondary = secondCapture as Function2<*, *, *>
                val text = item.text
                composer.startReplaceGroup(935358194)
                val onPrimary = firstCapture as Function2<*, *, *>
                val primaryChanged = composer.changed(onPrimary) or composer.changedInstance(item)
                // The xor turns the index bits into a test: above 4 means the index's state is
                // unknown and must be compared. For example changed = 0 gives 6, so
                // composer.changed(index) decides; changed = 4 gives 2, and (changed and 6) == 4
                // marks it changed; changed = 2 gives 4 and counts as unchanged.
                val indexBits = (changed and 0xe) xor 6
                // The primary action is rebuilt when the primary callback, the item instance or
                // the index changed.
                val primaryInvalid = primaryChanged or ((indexBits > 4 && composer.changed(index)) || (changed and 6) == 4)
                var primaryAction = composer.rememberedValue()
                // Composer.Empty means nothing is remembered in this slot yet, so the lambda is
                // created on first composition even when no input changed.
                if (primaryInvalid || primaryAction === Composer.Empty) {
                    // The two SuggestionClickAction instances differ only in their callback and
                    // the last argument, 0 here and 1 for the secondary action.
                    primaryAction = SuggestionClickAction(onPrimary, item, index, 0)
                    composer.updateRememberedValue(primaryAction)
                }
                val onPrimaryClick = primaryAction as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(935359990)
                // Reuses indexBits from the first group, so both actions react to the same index
                // change.
                val secondaryInvalid = composer.changed(onSecondary) or composer.changedInstance(item) or
                    ((indexBits > 4 && composer.changed(index)) || (changed and 6) == 4)
                var secondaryAction = composer.rememberedValue()
                if (secondaryInvalid || secondaryAction === Composer.Empty) {
                    secondaryAction = SuggestionClickAction(onSecondary, item, index, 1)
                    composer.updateRememberedValue(secondaryAction)
                }
                val onSecondaryClick = secondaryAction as Function0<*>
                composer.endReplaceGroup()
                ActionCardsKt.SearchHistorySuggestion(text, onPrimaryClick, onSecondaryClick, composer, 0)
                return Unit
            }
            1 -> {
                val article = p1 as Article
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When the article bits of changed are 0 the article's state is unknown. Bit 8
                // then picks changedInstance (identity) over changed (equality), and the result
                // ORs in 4 for changed or 2 for unchanged. For example changed = 0 with a new
                // article gives dirty = 4.
                var dirty = if ((changed and 6) == 0) {
                    (if (if ((changed and 8) == 0) composer.changed(article) else composer.changedInstance(article)) 4 else 2) or changed
                } else {
                    changed
                }
                // Same for the index in bits 0x30: 32 is ORed in when it changed, 16 when it did
                // not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skips only when the masked dirty equals 146 (article bits 2, index bits 16, bit
                // 128 set, bit 1 clear) and the composer allows skipping; dirty = 0x94 (article
                // changed) masks to 0x90 and composes again.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val width = 280f
                    val sized = H0_2.r(Modifier, width)
                    val uid = article.uid
                    val colorScheme = secondCapture as ArticleColorScheme
                    composer.startReplaceGroup(-226888906)
                    // The remembered GamesActionDispatcher is rebuilt when the article changed
                    // (articleBits == 4, or a new instance when bit 8 is set) or the index changed
                    // (indexBits == 32).
                    val nullChanged = composer.changed(null)
                    val articleBits = dirty and 0xe
                    val articleChanged = nullChanged or (articleBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(article)))
                    val indexBits = dirty and 0x70
                    val visibleInvalid = articleChanged or (indexBits == 32)
                    var visibleAction = composer.rememberedValue()
                    if (visibleInvalid || visibleAction === Composer.Empty) {
                        visibleAction = GamesActionDispatcher(article, index)
                        composer.updateRememberedValue(visibleAction)
                    }
                    val onVisible = visibleAction as Function1<*, *>
                    composer.endReplaceGroup()
                    // The result, built from the sized modifier, the article uid, the color scheme
                    // and onVisible, is passed to ArticleCard as its second argument.
                    val tracked = KoinContainer.trackImpression(sized, uid, colorScheme, onVisible, composer)
                    val onItemClick = firstCapture as Function2<*, *, *>?
                    composer.startReplaceGroup(-226883993)
                    val onClick: Function0<*>?
                    if (onItemClick == null) {
                        onClick = null
                    } else {
                        composer.startReplaceGroup(811394984)
                        val clickChanged = composer.changed(onItemClick)
                        // Rebuilt on the same article and index conditions as the visible action,
                        // plus a change of the click callback itself.
                        val clickInvalid = (articleBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(article))) or
                            clickChanged or (indexBits == 32)
                        var clickAction = composer.rememberedValue()
                        if (clickInvalid || clickAction === Composer.Empty) {
                            clickAction = ArticleClickAction(onItemClick, article, index, 0)
                            composer.updateRememberedValue(clickAction)
                        }
                        onClick = clickAction as Function0<*>
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    // Forwards articleBits as the article card's changed mask.
                    ArticleCardKt.ArticleCard(article, tracked, null, false, onClick, composer, articleBits, 12)
                }
                return Unit
            }
            2 -> {
                val link = p1 as SponsoredLink
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onLinkAction = firstCapture as Function2<*, *, *>
                val onLinkClick = secondCapture as Function1<*, *>
                // Builds dirty exactly as the article branch does, here for the link and its
                // index.
                var dirty = if ((changed and 6) == 0) {
                    (if (if ((changed and 8) == 0) composer.changed(link) else composer.changedInstance(link)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val iurl = link.iurl
                    val brand = StringExtKt.toDisplayText(link.brand)
                    composer.startReplaceGroup(179624401)
                    val clickChanged = composer.changed(onLinkClick)
                    val linkBits = dirty and 0xe
                    // The click action depends only on onLinkClick and the link, so an index
                    // change alone does not rebuild it, unlike the deferred action below, which
                    // also checks bits 0x70.
                    val clickInvalid = clickChanged or (linkBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(link)))
                    var clickAction = composer.rememberedValue()
                    if (clickInvalid || clickAction === Composer.Empty) {
                        clickAction = DispatchAction(28, onLinkClick, link)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(179625878)
                    val actionInvalid = composer.changed(onLinkAction) or
                        (linkBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(link))) or
                        ((dirty and 0x70) == 32)
                    var linkAction = composer.rememberedValue()
                    if (actionInvalid || linkAction === Composer.Empty) {
                        linkAction = DeferredAction(onLinkAction, link, index, 2)
                        composer.updateRememberedValue(linkAction)
                    }
                    val onAction = linkAction as Function0<*>
                    composer.endReplaceGroup()
                    SearchComponentsKt.SponsoredLinkItem(iurl, brand, null, onClick, onAction, composer, 0, 4)
                }
                return Unit
            }
            else -> {
                val pagerScope = p1 as PagerScope
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // A page beyond the list, or a null entry, yields null and the page draws nothing;
                // reading value during composition ties this item to later changes of that state.
                val screen = ((firstCapture as State<*>).value as List<*>).getOrNull(page) as Screen?
                if (screen != null) {
                    val activity = secondCapture as OnboardingActivity
                    val clipped = androidx.compose.ui.draw.a_2.d(Modifier)
                    composer.startReplaceGroup(708669895)
                    val screenChanged = composer.changedInstance(activity) or composer.changed(screen)
                    // Here the page sits in bits 0x70, behind the pager scope. After the xor, a
                    // value above 32 means unknown and the page is compared, while 0x30 bits of 32
                    // mean it changed. For example changed = 0 gives 48, so composer.changed(page)
                    // decides; changed = 0x10 gives 32 and counts as unchanged.
                    val clickInvalid = ((((changed and 0x70) xor 0x30) > 32 && composer.changed(page)) || (changed and 0x30) == 32) or screenChanged
                    var clickAction = composer.rememberedValue()
                    if (clickInvalid || clickAction === Composer.Empty) {
                        clickAction = DeferredAction(screen, activity, page, 4)
                        composer.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as Function0<*>
                    composer.endReplaceGroup()
                    val clickable = androidx.compose.foundation.t_2.b(clipped, null, null, false, null, onClick, 28)
                    val content = screen.content
                    // Box layout node holding the page content
                    val measurePolicy = o_2.d(androidx.compose.ui.e_2.a, false)
                    // Read before the node starts, these values feed the property setters that
                    // follow.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a_2.c(composer, clickable)
                    val factory = ComposeUiNode.Constructor
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused and only the properties below are updated on it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    c_2.x(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    c_2.x(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert, or when the remembered slot value differs
                    // from the current compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c_2.x(composer, materialized, ComposeUiNode.SetModifier)
                    // Page content is composed inside this node, so it must stay between
                    // startReusableNode and endNode, which have to pair up.
                    content.invoke(BoxScopeInstance, composer, 6)
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
