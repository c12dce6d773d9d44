// Stand-in for com.google.firebase:firebase-perf (not served by Maven Central): no network trace is
// recorded; the connection is handed back as it is.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
