// Stand-in for the Singular SDK (not served by Maven Central): the callback that receives device
// attribution data. The stand-in SDK never reports attribution, so it is never called.
package com.singular.sdk

fun interface SingularDeviceAttributionHandler {
    fun onDeviceAttributionInfoReceived(params: Map<String, Any?>)
}
