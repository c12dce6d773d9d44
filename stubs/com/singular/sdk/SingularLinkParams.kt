// Stand-in for the Singular SDK (not served by Maven Central): a resolved Singular link.
package com.singular.sdk

class SingularLinkParams(
    val deeplink: String?,
    val passthrough: String?,
    val isDeferred: Boolean,
)
