/*
 * Marker listener type that adds no methods beyond those of ArticleHandlerHolder.
 */
package app.cpa.items;

import recycler.ArticleHandlerHolder;

public interface CpaListener extends ArticleHandlerHolder {
}
