package com.ralvolia.core.ads.activity

/** When an app-open ad slot loads a new ad. */
enum class ReloadBehavior {
    /** A held ad is reset and reloaded on every load, and may be shown again after a reset. */
    ReloadAlways,

    /** A new ad is loaded when a show finds none ready. */
    ReloadAfterHidden,
}
