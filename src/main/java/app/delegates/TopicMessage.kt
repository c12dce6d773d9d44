/*
 * Holds one topic message: an optional title and text, plus string data.
 */
package app.delegates

data class TopicMessage(
    val topic: String,
    val title: String?,
    val text: String?,
    val data: Map<String, String>
)
