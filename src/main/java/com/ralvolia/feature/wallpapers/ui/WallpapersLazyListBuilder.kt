/*
 * Fills either a lazy wallpaper grid or a lazy list, depending on the mode set by the constructor
 * used. Both public constructors store their callbacks in the same shared fields, and invoke casts
 * them back according to the mode. Because the primary constructor is private, each field holds
 * only the type its mode expects. In both modes invoke wraps the items in key, content-type and
 * item-body adapters and registers them with the scope it receives as p1 in one call. It also adds
 * an optional extra item: a footer after the grid items, or a header before the list items.
 */
package com.ralvolia.feature.wallpapers.ui

import com.ralvolia.feature.games.GamesActionDispatcher
import com.ralvolia.feature.weather.action.MultiCaseMapper
import com.ralvolia.news.core.ui.compose.follow.FollowingItemContent
import com.ralvolia.news.core.ui.compose.search.`SearchInputContentKt$SearchInputContent$lambda$22$lambda$20$lambda$19$$inlined$items$default$1`
import com.ralvolia.news.core.ui.compose.search.`SearchInputContentKt$SearchInputContent$lambda$22$lambda$20$lambda$19$$inlined$items$default$2`
import com.ralvolia.news.core.ui.compose.search.`SearchInputContentKt$SearchInputContent$lambda$22$lambda$20$lambda$19$$inlined$items$default$3`
import com.ralvolia.news.core.ui.compose.search.`SearchInputContentKt$SearchInputContent$lambda$22$lambda$20$lambda$19$$inlined$items$default$4`

/**
 * Lazy list content builder; [mode] 0 fills a wallpaper grid with an optional footer item,
 * mode 1 fills a list with an optional trending header.
 */
class WallpapersLazyListBuilder private constructor(
    val mode: Int,
    val items: List<*>,
    val spanOrHeader: Function<*>?,
    val showExtraItem: Boolean,
    val keyOrItemClick: Function<*>,
    val contentOrItemAction: Function<*>,
) : Function1<Any?, Any?> {

    /**
     * Grid mode (0): span may be null, key and itemContent are required, and any List is accepted.
     */
    constructor(
        items: List<*>,
        span: Function3<*, *, *, *>?,
        showExtraItem: Boolean,
        key: Function2<*, *, *>,
        itemContent: androidx.compose.runtime.internal.a_2,
    ) : this(0, items, span, showExtraItem, key, itemContent) {
        @Suppress("UNUSED_VARIABLE")
        val defaultItemContent = WallpapersComposableSingletons.defaultItemContent
    }

    /**
     * List mode (1): items must be an ArrayList because invoke casts them back to one;
     * onHeaderClick is stored in spanOrHeader and is used only when showExtraItem is true.
     */
    constructor(
        showExtraItem: Boolean,
        items: ArrayList<*>,
        onHeaderClick: Function0<*>,
        onItemClick: Function1<*, *>,
        onItemAction: Function1<*, *>,
    ) : this(1, items, onHeaderClick, showExtraItem, onItemClick, onItemAction)

    override fun invoke(p1: Any?): Any? {
        val mode = mode
        val contentOrItemAction = contentOrItemAction
        val keyOrItemClick = keyOrItemClick
        val spanOrHeader = spanOrHeader
        val items = items
        val showExtraItem = showExtraItem
        // Only 0 selects the grid branch; the constructors set 0 or 1, so the else branch is list
        // mode.
        when (mode) {
            0 -> {
                val span = spanOrHeader as Function3<*, *, *, *>?
                val key = keyOrItemClick as Function2<*, *, *>
                val itemContent = contentOrItemAction as androidx.compose.runtime.internal.a_2
                @Suppress("UNUSED_VARIABLE")
                val defaultItemContent = WallpapersComposableSingletons.defaultItemContent
                // In mode 0, p1 must be the grid scope; any other receiver makes this cast throw
                // ClassCastException.
                val gridScope = p1 as androidx.compose.foundation.lazy.grid.v_2
                // The caller's key function is wrapped before it is handed to the key adapter.
                val keyGenerator = ItemKeyGenerator(key, 1)
                // The count is read from the same list the adapters hold, so 30 wallpapers give a
                // count of 30; the footer is not part of this count.
                val size = items.size
                val keys = `TabbedWallpapersActivityKt$EndlessLazyGrid$lambda$8$lambda$7$$inlined$itemsIndexed$default$1`(
                    keyGenerator,
                    items,
                )
                // Without a span function, no span adapter is built and null is passed in its
                // place.
                val spans = if (span != null) {
                    `TabbedWallpapersActivityKt$EndlessLazyGrid$lambda$8$lambda$7$$inlined$itemsIndexed$default$2`(span, items)
                } else {
                    null
                }
                // Content types are derived from the items alone, with no caller function.
                val contentTypes = `TabbedWallpapersActivityKt$EndlessLazyGrid$lambda$8$lambda$7$$inlined$itemsIndexed$default$3`(items)
                val itemBody = `TabbedWallpapersActivityKt$EndlessLazyGrid$lambda$8$lambda$7$$inlined$itemsIndexed$default$4`(
                    items,
                    itemContent,
                )
                val content = androidx.compose.runtime.internal.a_2(1229287273, itemBody, true)
                val gridScopeImpl = gridScope as androidx.compose.foundation.lazy.grid.h_2
                // All grid items are registered in this single call, before the optional footer.
                gridScopeImpl.t(size, keys, spans, contentTypes, content)
                // The footer is added after the items call, and its span comes from
                // GamesActionDispatcher(28).
                if (showExtraItem) {
                    val footerSpan = GamesActionDispatcher(28)
                    val footerContent = GridItemContent()
                    androidx.compose.foundation.lazy.grid.v_2.b(
                        gridScopeImpl, null, footerSpan,
                        androidx.compose.runtime.internal.a_2(-1131194454, footerContent, true), 5,
                    )
                }
                return Unit
            }

            else -> {
                // This cast holds because the list constructor accepts only an ArrayList.
                val list = items as ArrayList<*>
                val onHeaderClick = spanOrHeader as Function0<*>
                val onItemClick = keyOrItemClick as Function1<*, *>
                val onItemAction = contentOrItemAction as Function1<*, *>
                val listScope = p1 as androidx.compose.foundation.lazy.o_2
                // The header is added before the items call, under the fixed key
                // "trending_header".
                if (showExtraItem) {
                    val header = FollowingItemContent(onHeaderClick, 8)
                    androidx.compose.foundation.lazy.o_2.a(
                        listScope, "trending_header",
                        androidx.compose.runtime.internal.a_2(-1060529587, header, true), 2,
                    )
                }
                // Keys and content types come from mappers applied to the list through adapters,
                // and the item body receives both item callbacks.
                val keyMapper = MultiCaseMapper(20)
                val contentTypeMapper =
                    `SearchInputContentKt$SearchInputContent$lambda$22$lambda$20$lambda$19$$inlined$items$default$1`.INSTANCE
                val size = list.size
                val keys = `SearchInputContentKt$SearchInputContent$lambda$22$lambda$20$lambda$19$$inlined$items$default$2`(
                    keyMapper,
                    list,
                )
                val contentTypes = `SearchInputContentKt$SearchInputContent$lambda$22$lambda$20$lambda$19$$inlined$items$default$3`(
                    contentTypeMapper,
                    list,
                )
                val itemBody = `SearchInputContentKt$SearchInputContent$lambda$22$lambda$20$lambda$19$$inlined$items$default$4`(
                    list,
                    onItemClick,
                    onItemAction,
                )
                val content = androidx.compose.runtime.internal.a_2(-632812321, itemBody, true)
                (listScope as androidx.compose.foundation.lazy.g_2).t(size, keys, contentTypes, content)
                return Unit
            }
        }
    }
}
