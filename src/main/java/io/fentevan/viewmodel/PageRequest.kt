package io.fentevan.viewmodel

/**
 * A request for one page of a paged list; [page] starts at 1.
 */
interface PageRequest {
    val page: Int
}
