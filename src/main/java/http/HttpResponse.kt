/*
 * Carries a response status, a body of any type, error text and any throwable.
 */
package http

data class HttpResponse(
    val status: Int,
    val body: Any?,
    val errorBody: String?,
    val error: Throwable?
){
}
