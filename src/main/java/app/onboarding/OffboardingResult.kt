package app.onboarding

/**
 * What the user gave on the offboarding screen: the rating score (0 for none), the feedback text
 * and the screen the offboarding was started from.
 */
data class OffboardingResult(
    val ratingScore: Int,
    val feedback: String,
    val startedFrom: String,
)
