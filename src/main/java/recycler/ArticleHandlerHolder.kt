package recycler

/**
 * The click handler an adapter hands to every row binding (binding variable 6); each row's
 * binding casts it to the listener type it calls.
 */
interface ArticleHandlerHolder
