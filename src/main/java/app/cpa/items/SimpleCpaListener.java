/*
 * Marker listener type that adds no methods to ArticleHandlerHolder.
 */
package app.cpa.items;

import recycler.ArticleHandlerHolder;

public interface SimpleCpaListener extends ArticleHandlerHolder {
}
