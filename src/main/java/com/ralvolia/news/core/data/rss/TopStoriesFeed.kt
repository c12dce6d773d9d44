/*
 * Maps the root rss element to its single required channel and ignores unknown children.
 */
package com.ralvolia.news.core.data.rss

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "rss", strict = false)
data class TopStoriesFeed(
    @field:Element(name = "channel") var channel: TopStoriesChannel = TopStoriesChannel()
)
