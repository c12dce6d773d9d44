package callbacks

import recycler.ArticleHandlerHolder
import recycler.ItemAdapter

/**
 * The list adapter of a screen: binds its rows through data binding and hands [owner] to them as
 * their click handler when it is one.
 */
class LifecycleCallbacks(owner: Any?) : ItemAdapter(owner as? ArticleHandlerHolder)
