/*
 * Immutable optional user and device IDs with string properties, empty by default.
 */
package app.identity

internal data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, String> = emptyMap()
)
