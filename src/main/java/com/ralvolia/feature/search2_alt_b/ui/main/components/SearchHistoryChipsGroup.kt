/*
 * Renders SearchHistoryChips for listItemData inside one ComposeView. Content is rebuilt on every
 * data assignment and on each attach, and emptied on detach. Taps and long taps go to the two
 * handler objects, which read listItemCallbacks when the event happens.
 */
package com.ralvolia.feature.search2_alt_b.ui.main.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.input.KoinContainer
import app.history.HistoryItem
import app.history.HistoryChipListener as HistoryItemCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class SearchHistoryChipsGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), KoinComponent {
    private val composeView: ComposeView

    init {
        composeView = ComposeView(context)
        addView(
            composeView,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Read at tap time. While it is null, both handlers return without doing anything.
     */
    var listItemCallbacks: HistoryItemCallbacks? = null

    /**
     * The current list item data to display
     */
    var listItemData: HistoryItem? = null
        set(value) {
            field = value
            // Rebuilds the content on every assignment, even the same value and even while the
            // view is detached.
            showContent()
        }

    override fun getKoin(): Koin {
        return KoinContainer.koin()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Needed because detach emptied the content, and listItemData may have been set before
        // attach.
        showContent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        composeView.setContent {}
    }

    private fun showContent() {
        // The lambda reads listItemData when it composes, so the chips show the latest value.
        composeView.setContent {
            SearchHistoryChips(
                data = listItemData,
                onItemClick = SearchHistoryHandlerFunction(this@SearchHistoryChipsGroup),
                onItemLongClick = SearchHistoryHandlerFunction1(this@SearchHistoryChipsGroup)
            )
        }
    }

}
