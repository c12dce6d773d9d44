// Stand-in for the IAB Open Measurement SDK (Vungle build), which no registry serves: who renders
// the measured ad.
package com.iab.omid.library.vungle.adsession

enum class Owner {
    NATIVE,
    JAVASCRIPT,
    NONE,
}
