/*
 * Lists the three states a source can take: allowed, blocked or followed.
 */
package io.fentevan.domain.model

enum class SourceState {
    ALLOWED,
    BLOCKED,
    FOLLOWED,
    ;

    companion object
}
