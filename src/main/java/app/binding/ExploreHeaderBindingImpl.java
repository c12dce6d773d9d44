/*
 * Applies the header's two variables to its views. setOffer and setAdapter store a value, set a
 * dirty bit and request a rebind; executeBindings later takes and clears the bits under the lock,
 * then writes the offer's app name into the title and the adapter into the list. invalidateAll
 * sets bit 4, which both masks include, so a full rebind refreshes both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cpa.CpaIdRes;

import com.ralvolia.core.search.data.model.CpaOffer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import adapters.TextBindingAdapters;

public final class ExploreHeaderBindingImpl extends ExploreHeaderBindingBase {

    public static final SparseIntArray viewIndexMap;

    static {
        // Id to slot table, built once at class load.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(CpaIdRes.appbar, 3);
        viewIndexMap.put(CpaIdRes.toolbar, 4);
        viewIndexMap.put(CpaIdRes.progress_bar, 5);
        viewIndexMap.put(CpaIdRes.bottom_bar, 6);
    }

    public ExploreHeaderBindingImpl(View root, AppBarLayout appBar, FrameLayout container,
                                    CircularProgressIndicator progressBar, RecyclerView recyclerView,
                                    MaterialToolbar toolbar, TextView titleText) {
        super(root, appBar, container, progressBar, recyclerView, toolbar, titleText);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and zeroing inside the lock means a setter running during this pass marks
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CpaOffer offer = this.offer;
        RecyclerView.Adapter adapter = this.adapter;
        String appName = null;

        // Mask 5 is offer bit 1 plus full bit 4: after setOffer, 1 & 5 = 1 and the title updates;
        // after invalidateAll, 4 & 5 = 4.
        final long bitFlags = dirtyFlags & 5;
        if (bitFlags != 0) {
            // A null offer leaves appName null, so the title is set to null.
            if (offer != null) {
                appName = offer.getAppName();
            }
        }
        // Mask 6 is adapter bit 2 plus full bit 4; offer-only flags 1 give 1 & 6 = 0, so the list
        // is left alone.
        long bindRecycler = dirtyFlags & 6;
        if (bindRecycler != 0) {
            this.recyclerView.setAdapter(adapter);
        }

        if (bitFlags != 0) {
            TextBindingAdapters.setText(this.titleText, appName);
        }
    }

    @Override
    public final void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setOffer(CpaOffer offer) {
        this.offer = offer;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes id 9 to setOffer and id 2 to setAdapter; a wrong type throws ClassCastException and
     * other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setOffer((CpaOffer) variable);
        } else if (2 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
