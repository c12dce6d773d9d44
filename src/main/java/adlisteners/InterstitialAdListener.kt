package adlisteners

/** Callbacks of an AppLovin MAX interstitial ad. */
open class InterstitialAdListener : MaxAdEventsListener()
