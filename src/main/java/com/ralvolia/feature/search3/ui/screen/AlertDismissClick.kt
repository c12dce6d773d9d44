/*
 * Screen marker carrying the alert banner the user dismissed.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search3.data.model.AlertBanner

data class AlertDismissClick(val banner: AlertBanner) : ScreenMarker()
