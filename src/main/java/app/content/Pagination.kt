/*
 * Holds offset and limit as non-null Ints under JsonName keys.
 */
package app.content

data class Pagination(
    @json.JsonName(value = "offset")
    var offset: Int,
    @json.JsonName(value = "limit")
    var limit: Int)
