/*
 * Callback for a tap on a category chip, given the chip, its category item and position.
 */
package app.cpa.items;

import com.ralvolia.core.search.data.model.CpaCategoryItem;
import com.google.android.material.chip.Chip;

import recycler.ArticleHandlerHolder;

public interface CategoryChipListener extends ArticleHandlerHolder {
    void onCategoryClick(Chip view, CpaCategoryItem item, int position);
}
