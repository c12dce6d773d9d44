package recycler

import articlecontent.ArticleContentAdapter

/** Shows [items] in [adapter] in place of its rows. */
fun submitItems(adapter: ArticleContentAdapter, items: List<Any>) {
    adapter.setItems(items)
}
