package search.items

import recycler.ArticleHandlerHolder

/**
 * The click handler of a row of sponsored links; the row's inner adapter hands it to each link
 * row's binding.
 */
interface SponsoredLinkCallbacks : ArticleHandlerHolder
