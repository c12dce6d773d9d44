package app.article.model

/**
 * total may be null while pageCount is not; data items need casting.
 */
data class PaginatedResult(
    val data : List<Any?>,
    val page : Int,
    val pageSize : Int,
    val pageCount : Int,
    val total : Int?
)
