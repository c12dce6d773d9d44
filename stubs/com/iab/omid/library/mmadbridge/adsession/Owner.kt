// Stand-in for the IAB Open Measurement SDK (Mintegral build), which no registry serves: who renders
// the measured ad.
package com.iab.omid.library.mmadbridge.adsession

enum class Owner {
    NATIVE,
    JAVASCRIPT,
    NONE,
}
