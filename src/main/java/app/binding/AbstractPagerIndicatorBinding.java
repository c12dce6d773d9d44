/*
 * Abstract data binding base for a carousel: it keeps the pager indicator and recycler view handed
 * in by the subclass constructor, plus a carousel item model that subclasses read when binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cpa.items.CpaCarouselItem;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

abstract public class AbstractPagerIndicatorBinding extends ViewDataBinding {

    public AbstractPagerIndicatorBinding(View root, ScrollingPagerIndicator pagerIndicator, RecyclerView recyclerView) {
        super(null, root, 0);
        this.pagerIndicator = pagerIndicator;
        this.recyclerView = recyclerView;
    }

    public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator;
    public final RecyclerView recyclerView;
    public CpaCarouselItem model;
}
