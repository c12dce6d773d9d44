// Stand-in for DeepLinkDispatch's @DeepLink annotation (com.airbnb:deeplinkdispatch, not served by the
// registry): it only marks the deep-link templates a class answers and names the extras key of the
// link's uri; no processor reads it here.
package com.airbnb.deeplinkdispatch

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DeepLink(vararg val value: String) {
    companion object {
        /** The extras key under which a handler is given the deep link's uri. */
        const val URI = "deep_link_uri"
    }
}
