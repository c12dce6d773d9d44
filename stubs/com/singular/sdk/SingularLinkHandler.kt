// Stand-in for the Singular SDK (not served by Maven Central): receives resolved Singular links.
// The stand-in SDK resolves no links, so it is never called.
package com.singular.sdk

fun interface SingularLinkHandler {
    fun onResolved(params: SingularLinkParams?)
}
