package app.content

/** Page-based paging of a list response; total may be absent. */
data class ContentPaginationDto(
    @json.JsonName(value = "page")
    var page: Int?,
    @json.JsonName(value = "pageSize")
    var pageSize: Int?,
    @json.JsonName(value = "pageCount")
    var pageCount: Int?,
    @json.JsonName(value = "total")
    var total: Int?)
