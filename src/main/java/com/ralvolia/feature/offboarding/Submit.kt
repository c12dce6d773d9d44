/*
 * Event carrying the OffboardingResult of one submit to its collector.
 */
package com.ralvolia.feature.offboarding

import app.onboarding.OffboardingResult

data class Submit(
    val result: OffboardingResult
) : OffboardingEvent()
