/*
 * Holds one event's type and four optional, untyped property maps.
 */
package analytics2

data class Event(
    val eventType: String,
    val eventProperties: Map<*, *>?,
    val userProperties: Map<*, *>?,
    val groups: Map<*, *>?,
    val groupProperties: Map<*, *>?
)
