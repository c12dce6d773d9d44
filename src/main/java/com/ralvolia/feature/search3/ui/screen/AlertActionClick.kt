/*
 * Screen event that carries the alert banner whose action was clicked.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search3.data.model.AlertBanner

data class AlertActionClick(val banner: AlertBanner) : ScreenMarker()
