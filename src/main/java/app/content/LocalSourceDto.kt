/*
 * An article's source, with a required name and an optional icon from JSON.
 */
package app.content

import json.JsonName

data class LocalSourceDto(
    @JsonName("name") val name: String,
    @JsonName("icon") val icon: String? = null,
)
