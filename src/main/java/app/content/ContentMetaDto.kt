/*
 * Content response meta: its paging only, which may be absent.
 */
package app.content

data class ContentMetaDto(
    @json.JsonName(value = "pagination")
    var pagination: ContentPaginationDto?)
