package adlisteners

/** Callbacks of an AppLovin MAX app-open ad. */
open class AppOpenAdListener : MaxAdEventsListener()
