package com.ralvolia.feature.offboarding

/** One-off events the offboarding screen reacts to. */
sealed class OffboardingEvent
