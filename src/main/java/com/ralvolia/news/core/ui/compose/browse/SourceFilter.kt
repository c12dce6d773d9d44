/*
 * Lists source filters, each paired with a SourceState except ALL, which carries null.
 */
package com.ralvolia.news.core.ui.compose.browse

import io.fentevan.domain.model.SourceState

internal enum class SourceFilter(
    val state: SourceState?,
) {
    ALL(null),
    ALLOWED(SourceState.ALLOWED),
    BLOCKED(SourceState.BLOCKED),
    FOLLOWED(SourceState.FOLLOWED),
}
