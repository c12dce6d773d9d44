/*
 * Case-insensitive URI tests: one for the gmsg scheme on the Google mobile ads host, one for http
 * or https.
 */
package ads.bridge

import android.net.Uri

/**
 * A null scheme or host yields false.
 */
val Uri.isGmsgUri: Boolean
    get() =
        "gmsg".equals(scheme, ignoreCase = true) &&
            "mobileads.google.com".equals(host, ignoreCase = true)

val Uri.isHttpUri: Boolean
    get() =
        "http".equals(scheme, ignoreCase = true) ||
            "https".equals(scheme, ignoreCase = true)
