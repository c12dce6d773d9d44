// Stand-in for DeepLinkDispatch's @DeepLink annotation (com.airbnb:deeplinkdispatch, not served by the
// registry): it only marks the deep-link templates a class answers; no processor reads it here.
package com.airbnb.deeplinkdispatch

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DeepLink(vararg val value: String)
