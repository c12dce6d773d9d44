package com.ralvolia.welcome

import com.ralvolia.feature.weather.action.MultiCaseInvoker

/**
 * The onboarding's name for [MultiCaseInvoker]: its case 12 puts the search widget's ComponentName
 * into the bundle as "extra_widget_component", which WidgetPopupActivity reads.
 */
typealias WidgetComponentExtra = MultiCaseInvoker
