/*
 * Describes a banner with a message and optional icon, action and colour strings; it is
 * dismissible unless told otherwise.
 */
package com.ralvolia.feature.search3.data.model

import android.net.Uri

data class AlertBanner(
    override val id: String,
    val message: String,
    val iconUri: Uri? = null,
    val actionText: String? = null,
    val actionUrl: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val dismissible: Boolean = true
) : SearchUiComponent {
    /**
     * Set in the body rather than the constructor, so neither the constructor nor copy can change
     * it.
     */
    override val type: SearchComponentType = SearchComponentType.ALERT_BANNER
}
