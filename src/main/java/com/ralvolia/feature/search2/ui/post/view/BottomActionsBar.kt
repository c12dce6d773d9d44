/*
 * Flips between a bar of react, share and more buttons and a text message, animating the swap.
 * Init inflates the layout and routes each button to a replaceable click property. setMessage
 * picks the visible child, and setReactionType restyles the react button.
 */
package com.ralvolia.feature.search2.ui.post.view

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.search2.R
import kotlin.jvm.JvmOverloads
import units.dpToPx

/**
 * A [android.widget.ViewFlipper] that hosts a [ImageView-based react bar][R.layout.feature_search2_bottom_actions_bar]
 * or a [TextView][R.id.message] (one at time).
 */
class BottomActionsBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    /**
     * Each child view is looked up once, on first use, and then kept; requireViewById throws if
     * the inflated layout has no view with that id.
     */
    @Suppress("PropertyName")
    private val _menuView by lazy { requireViewById<View>(R.id.actions_menu) }

    @Suppress("PropertyName")
    private val _messageView by lazy { requireViewById<TextView>(R.id.message) }

    @Suppress("PropertyName")
    private val _reactIconView by lazy { requireViewById<ImageView>(R.id.react_icon) }

    @Suppress("PropertyName")
    private val _reactLabelView by lazy { requireViewById<TextView>(R.id.react_label) }

    init {
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up)
        setBackgroundColor(ThemeAttrs.getColorSurfaceVariant(context))
        inflate(context, R.layout.feature_search2_bottom_actions_bar, this)
        // Listeners read the properties at click time, so later assignments take effect; the
        // properties are declared below and are still uninitialized while init runs.
        requireViewById<View>(R.id.reactions_button).setOnClickListener {
            onReactClick(it)
        }
        requireViewById<View>(R.id.share_button).setOnClickListener {
            onShareClick(it)
        }
        requireViewById<View>(R.id.more_button).setOnClickListener {
            onMoreClick(it)
        }
    }

    private fun getMenuView(): View = _menuView

    private fun getMessageView(): TextView = _messageView

    private fun getReactIcon(): ImageView = _reactIconView

    private fun getReactLabel(): TextView = _reactLabelView

    fun setMessage(message: String?) {
        getMessageView().text = message
        // Null or empty text goes back to the menu, and any other text shows the message. A flip
        // happens only when the wrong child is visible, so repeated calls of the same kind leave
        // the bar still.
        if (message.isNullOrEmpty()) {
            if (currentView != getMenuView())
                showPrevious()
        } else {
            if (currentView != getMessageView())
                showNext()
        }
    }

    fun setReactionType(type: SponsoredPostReaction.Type?) {
        // A null type or a 0 resource id gives the generic reactions icon and the action_react
        // label. A real icon gets an 8dp inset and falls back to the generic icon if it fails to
        // load.
        getReactIcon().setImageDrawable(
            type?.iconRes
                ?.takeUnless { it == 0 }
                ?.let {
                    context.getDrawable(it)?.run {
                        InsetDrawable(this, 8.dpToPx())
                    }
                } ?: context.getDrawable(R.drawable.feature_search2_ic_reactions)
        )

        getReactLabel().setText(type?.labelRes?.takeUnless { it == 0 } ?: R.string.action_react)
    }

    var onReactClick: ((View) -> Unit) = {}
    var onShareClick: ((View) -> Unit) = {}
    var onMoreClick: ((View) -> Unit) = {}

    companion object {
        /** The child shown first: the menu (the message is child 1). */
        const val DEFAULT_INDEX = 0
    }
}
