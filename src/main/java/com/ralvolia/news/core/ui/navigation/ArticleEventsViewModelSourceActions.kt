package com.ralvolia.news.core.ui.navigation

import app.article.model.ArticleSource
import app.article.model.Source2

// ── Overflow actions ──────────────────────────────────────────

/** Blocks the given source. */
internal suspend fun handleOverflowActionBlock(self: ArticleEventsViewModel, domainSource: Source2) {
    // Blocking stores the name and icon along with the id.
    self.manageSource.repository.blockSource(
        sourceId = domainSource.sourceId,
        sourceName = domainSource.sourceName,
        iconUrl = domainSource.iconUrl,
    )
}

/** Unblocks the given source. */
internal suspend fun handleOverflowActionUnblock(self: ArticleEventsViewModel, domainSource: Source2) {
    // Unblocking needs only the id.
    self.manageSource.repository.unblockSource(domainSource.sourceId)
}

// ── Hide / undo hide ─────────────────────────────────────

/** Hides a source; a missing id is stored as an empty one. */
internal suspend fun hideSource(self: ArticleEventsViewModel, source: ArticleSource) {
    // Every source without an id shares the same empty id, so hiding one hides them all.
    self.manageSource.repository.blockSource(
        sourceId = source.id ?: "",
        sourceName = source.name,
        iconUrl = source.iconUrl,
    )
}

/** Undoes a hide of the given source. */
internal suspend fun undoHideSource(self: ArticleEventsViewModel, source: ArticleSource) {
    // Uses the same empty-id fallback as hideSource so the undo clears the entry the hide wrote.
    self.manageSource.repository.unblockSource(
        sourceId = source.id ?: "",
    )
}
