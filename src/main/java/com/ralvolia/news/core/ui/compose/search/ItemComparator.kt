package com.ralvolia.news.core.ui.compose.search

import java.util.Comparator
import app.article.model.Article
import app.article.model.Source2

// Mode 0 sorts sources by name ignoring case; any other mode sorts articles by publish date, descending.
class ItemComparator(private val mode: Int) : Comparator<Any> {
    /**
     * Casts are unchecked, so mixing types with the wrong mode throws ClassCastException. The date
     * branch passes b before a to sort descending.
     */
    override fun compare(a: Any?, b: Any?): Int = when (mode) {
        0 -> compareValues((a as Source2).sourceName.lowercase(), (b as Source2).sourceName.lowercase())
        else -> compareValues((b as Article).datePublished, (a as Article).datePublished)
    }
}
