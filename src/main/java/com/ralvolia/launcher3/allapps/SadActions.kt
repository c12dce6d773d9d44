package com.ralvolia.launcher3.allapps

/** Actions the set-as-default (SAD) flow takes from launcher surfaces such as the all-apps banner. */
object SadActions {
    /** Opens the system screen where the default home app is chosen. */
    const val ACTION_SHOW_HIDDEN_SURFACE = "com.ralvolia.launcher3.sad.SHOW_HIDDEN_SURFACE"
}
