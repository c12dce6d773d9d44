package state

/** The state of content that is still loading. */
object Loading
