package app.applinks

/**
 * Marker bound in Koin for the deferred app link fetch: building it starts the fetch, and the
 * object itself carries nothing.
 */
object DeferredAppLinkInit
