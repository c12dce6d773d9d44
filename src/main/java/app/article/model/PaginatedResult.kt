package app.article.model

/**
 * total may be null while pageCount is not.
 */
data class PaginatedResult<out T>(
    val data : List<T>,
    val page : Int,
    val pageSize : Int,
    val pageCount : Int,
    val total : Int?
)
