/*
 * Maps an XML source element, holding its url attribute and its text body; strict = false makes
 * Simple XML ignore unmapped attributes and children.
 */
package com.ralvolia.news.core.data.rss

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "source", strict = false)
data class TopStoriesSource(
    @field:Attribute(name = "url")
    var url: String = "",

    @field:Text
    var text: String = ""
) {
    override fun toString(): String {
        return "TopStoriesSource(url='$url', text='$text')"
    }
}
