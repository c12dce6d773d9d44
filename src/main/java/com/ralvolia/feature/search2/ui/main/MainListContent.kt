package com.ralvolia.feature.search2.ui.main

/**
 * The name SearchCardContent's saved-articles body gives this package's [DispatchingLambda]:
 * `MainListContent(15, articles, actions)` is its case 15, which lists the saved articles into a
 * LazyListScope.
 */
typealias MainListContent = DispatchingLambda
