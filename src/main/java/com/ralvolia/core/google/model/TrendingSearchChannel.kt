/*
 * Maps an RSS channel element to an object through Simple XML. strict=false lets undeclared child
 * elements be skipped, and only title is required.
 */
package com.ralvolia.core.google.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "channel", strict = false)
data class TrendingSearchChannel @JvmOverloads constructor(
    @field:Element(name = "title") var title: String = "",
    @field:Element(name = "description", required = false) var description: String = "",
    @field:ElementList(inline = true, required = false) var items: ArrayList<TrendingSearchItem> = ArrayList()
) {

    override fun toString(): String {
        return "TrendingSearchChannel(title='$title', description='$description', items=$items)"
    }
}
