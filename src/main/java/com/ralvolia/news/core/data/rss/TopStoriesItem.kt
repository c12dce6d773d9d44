/*
 * Maps one RSS item. Title, link, pubDate and source are required, description may be absent, and
 * unknown elements are ignored.
 */
package com.ralvolia.news.core.data.rss

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class TopStoriesItem @JvmOverloads constructor(
    @field:Element(name = "title") var title: String = "",
    @field:Element(name = "description", required = false) var description: String = "",
    @field:Element(name = "link") var link: String = "",
    @field:Element(name = "pubDate") var publishDate: String = "",
    @field:Element(name = "source") var source: TopStoriesSource = TopStoriesSource()
) {
    override fun toString(): String =
        "TopStoriesItem(title='$title', description='$description', link='$link', " +
            "publishDate='$publishDate', source='$source')"
}
