/*
 * Maps the RSS channel element with Simple XML. Only title is required, and unknown elements are
 * skipped because strict is false.
 */
package com.ralvolia.news.core.data.rss

import java.util.ArrayList
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "channel", strict = false)
data class TopStoriesChannel @JvmOverloads constructor(
    @field:Element(name = "title") var title: String = "",
    @field:Element(name = "description", required = false) var description: String = "",
    @field:Element(name = "link", required = false) var link: String = "",
    @field:ElementList(inline = true, required = false) var items: ArrayList<TopStoriesItem> = ArrayList()
) {
    override fun toString(): String =
        "TopStoriesChannel(title='$title', description='$description', link='$link', items=$items)"
}
