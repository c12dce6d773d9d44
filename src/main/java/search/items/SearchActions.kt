package search.items

/**
 * A search-screen list fragment whose rows (such as recent-search chips) start searches through
 * the hosting search activity.
 */
interface SearchActions
