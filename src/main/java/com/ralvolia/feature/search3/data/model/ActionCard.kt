/*
 * Models one action card with a required title and ActionCardProvider. Optional fields cover
 * subtitle, icon, background image or gradient, text styles and an action data string, and a
 * native ad may sit before or after it.
 */
package com.ralvolia.feature.search3.data.model

import android.net.Uri
import app.action.ActionCardProvider

data class ActionCard(
    override val id: String,
    override val adBefore: NativeAd?,
    override val adAfter: NativeAd?,
    val title: String,
    val subtitle: String? = null,
    val iconUri: Uri? = null,
    val backgroundUri: Uri? = null,
    val backgroundGradient: BackgroundGradient? = null,
    val titleTextStyle: TextStyleConfig? = null,
    val subtitleTextStyle: TextStyleConfig? = null,
    val actionCardProvider: ActionCardProvider,
    val actionData: String? = null
) : SearchUiComponent {
    /**
     * The type is fixed in the body, so it stays out of the constructor, copy and equals.
     */
    override val type: SearchComponentType = SearchComponentType.ACTION_CARD
}
