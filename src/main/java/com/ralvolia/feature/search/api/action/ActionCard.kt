/*
 * Models search action cards as a closed set of variants that share a feature id and a click
 * handler taking a Context. The variants differ only in the display data each carries.
 */
package com.ralvolia.feature.search.api.action

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * Being sealed, a when over Icon, FullBleed and Weather can be exhaustive without an else branch.
 */
sealed class ActionCard(
    val featureId: String,
    val onCardClicked: (Context) -> Unit,
) {
    class Icon(
        featureId: String,
        @DrawableRes val icon: Int,
        val title: String,
        val subtitle: String?,
        onCardClicked: (Context) -> Unit,
    ) : ActionCard(featureId, onCardClicked)

    class FullBleed(
        featureId: String,
        @DrawableRes val bg: Int,
        onCardClicked: (Context) -> Unit,
    ) : ActionCard(featureId, onCardClicked)

    /**
     * Icon, temp and name are all nullable, so code showing this card must cope with any of them
     * missing.
     */
    class Weather(
        featureId: String,
        @DrawableRes val icon: Int?,
        val temp: Int?,
        val name: String?,
        onCardClicked: (Context) -> Unit,
    ) : ActionCard(featureId, onCardClicked)
}
