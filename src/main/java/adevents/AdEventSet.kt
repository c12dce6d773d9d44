package adevents

/** The analytics event names one ad placement reports its placer callbacks under. */
data class AdEventSet(
    val loadedEvent: String,
    val removedEvent: String,
    val clickedEvent: String,
    val revenueEvent: String
)
