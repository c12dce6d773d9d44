/*
 * Binds a carousel item's adapter onto a RecyclerView through the data-binding cycle. setVariable
 * stores the model and sets a dirty bit, requestRebind schedules executeBindings, and
 * executeBindings takes and clears the dirty bits under the object's lock before it pushes the
 * adapter to the list. Bit 1 marks a new model and bit 2 a full rebind; hasPendingBindings reports
 * whether either is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.cpa.CpaIdRes;
import carousel.CarouselAdapter;
import app.cpa.items.CpaCarouselItem;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class IndicatorPagerBindingImpl extends AbstractPagerIndicatorBinding {
    /**
     * Maps the indicator view id to binding slot 2 for the layout's view lookup.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public IndicatorPagerBindingImpl(View view, ScrollingPagerIndicator scrollingPagerIndicator, RecyclerView recyclerView) {
        super(view, scrollingPagerIndicator, recyclerView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(CpaIdRes.indicator, 2);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        CarouselAdapter adapter;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CpaCarouselItem model = this.model;
        // Either the model bit (1) or the full-rebind bit (2) triggers the update; e.g. after
        // setVariable(7, item) the flags are 1, so item.adapter is set. A null model sets a null
        // adapter, which detaches any previous one.
        long j = dirtyFlags & 3;
        if (j == 0 || model == null) {
            adapter = null;
        } else {
            adapter = model.adapter;
        }
        if (j != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            this.model = (CpaCarouselItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
