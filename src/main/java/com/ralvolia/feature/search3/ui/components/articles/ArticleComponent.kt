package com.ralvolia.feature.search3.ui.components.articles

/**
 * An article section of the search screen (carousel or pager).
 */
interface ArticleComponent
