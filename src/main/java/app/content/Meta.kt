/*
 * Response metadata: the t key maps to timestamps as Longs, plus a required Pagination.
 */
package app.content

data class Meta(
    @json.JsonName(value = "t")
    var timestamps: List<Long>,
    @json.JsonName(value = "pagination")
    var pagination: Pagination,
    @json.JsonName(value = "contentPadding")
    var contentPadding: ContentPadding2?)
