/*
 * Holds an action card's display fields, all nullable, for the UI. The secondary constructor
 * copies all seven fields from an ActionCard field by field. A field added to ActionCard therefore
 * shows up here only if it is also added to this state and to that constructor.
 */
package com.ralvolia.feature.search3.ui.components.actions

import android.net.Uri
import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.data.model.BackgroundGradient
import com.ralvolia.feature.search3.data.model.TextStyleConfig

/**
 * UI state for an action card.
 */
internal data class ActionCardState(
    val title: String?,
    val subtitle: String?,
    val iconUri: Uri?,
    val backgroundUri: Uri?,
    val backgroundGradient: BackgroundGradient?,
    val titleTextStyle: TextStyleConfig?,
    val subtitleTextStyle: TextStyleConfig?,
) {
    /**
     * Null fields on the card stay null here, because nothing is defaulted or checked.
     */
    constructor(actionCard: ActionCard) : this(
        title = actionCard.title,
        subtitle = actionCard.subtitle,
        iconUri = actionCard.iconUri,
        backgroundUri = actionCard.backgroundUri,
        backgroundGradient = actionCard.backgroundGradient,
        titleTextStyle = actionCard.titleTextStyle,
        subtitleTextStyle = actionCard.subtitleTextStyle,
    )
}
