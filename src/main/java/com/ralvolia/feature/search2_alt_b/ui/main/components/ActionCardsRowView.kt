/*
 * Hosts one ComposeView that draws the action cards row from the providers injected under the
 * SearchActionCardProviders qualifier. These are resolved through KoinContainer's instance.
 * Content is set on attach and emptied on detach. Clicks pass through ComponentDispatchFunction,
 * which reads callbacks at click time.
 */
package com.ralvolia.feature.search2_alt_b.ui.main.components

import app.action.ActionCardProvider
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import search.items.CardClickHandler
import com.ralvolia.feature.search2.di.SearchActionCardProviders
import app.input.KoinContainer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class ActionCardsRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), KoinComponent {

    /**
     * Read on each click, so it can be set or cleared at any time. While it is null, the card's
     * provider handles the click.
     */
    var callbacks: CardClickHandler? = null

    /**
     * inject is lazy, so the list is resolved on its first read inside setContent.
     */
    val providers: List<ActionCardProvider>
            by inject(named<SearchActionCardProviders>())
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
     * inject resolves through getKoin, so every injected value here comes from this container.
     */
    override fun getKoin(): Koin {
        return KoinContainer.koin()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        composeView.setContent {
            // ActionCardsRow is written in its compiled (Java) form: the composer is passed along.
            ActionCardsKt.ActionCardsRow(
                providers,
                ComponentDispatchFunction(this),
                currentComposer,
                0
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Empty content drops the composition while detached. The next attach sets the row again.
        composeView.setContent {}
    }

}
