package app.content

/** Padding of a feed page as sent in its meta; every value may be absent. */
data class ContentPadding2(
    @json.JsonName(value = "horizontal")
    var horizontal: Int?,
    @json.JsonName(value = "vertical")
    var vertical: Int?,
    @json.JsonName(value = "item_spacing")
    var itemSpacing: Int?)
