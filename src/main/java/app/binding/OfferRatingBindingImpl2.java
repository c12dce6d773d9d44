/*
 * Binds a category offer item to a card with an icon, a title, rating stars and a description
 * line, and routes clicks on the card to a listener. setVariable stores the item (id 7, bit 1),
 * handler (id 6, bit 2) or position (id 8, bit 4) and requests a rebind; invalidateAll sets bit 8.
 * executeBindings refreshes the views only on bit 1 or 8 and attaches the card's click listener
 * only on bit 8, while handler and position are read only inside onItemClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvolia.core.search.data.model.CpaOffer;
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import adapters.TextBindingAdapters;
import app.cpa.CpaIdRes;
import app.cpa.items.CpaCategoryOfferItem;
import app.cpa.items.CpaOfferListener;
import listener.ClickDispatcher;
import listener.ItemClickListener;

public final class OfferRatingBindingImpl2 extends OfferRatingBindingBase implements ItemClickListener {

    /**
     * The price and arrow views are found by id into slots 5 and 6 of the seven-slot array from
     * mapBindings but get no bound values.
     */
    public static final SparseIntArray sViewsWithIds;

    public final MaterialCardView mboundView0;

    public final ClickDispatcher mCallback1;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(CpaIdRes.price, 5);
        sparseIntArray.put(CpaIdRes.arrow, 6);
    }

    public OfferRatingBindingImpl2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private OfferRatingBindingImpl2(View root, Object[] bindings) {
        // Slot 0 is the root card, 1 the icon, 2 the title, 3 the description and 4 the RatingBar.
        super(root, (ShapeableImageView) bindings[1], (RatingBar) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.mboundView0 = materialCardView;
        materialCardView.setTag(null);
        ((RatingBar) this.ratingBar).setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Only one dispatcher exists, so onItemClick ignores the id it gets back.
        this.mCallback1 = new ClickDispatcher(this, 1, 0);
        invalidateAll();
    }

    @Override
    public void onItemClick(int i11, View view) {
        // A null handler or item drops the click; a null position is passed on to onOfferClick
        // unchanged.
        CpaOfferListener cpaOfferListener = (CpaOfferListener) this.mHandler;
        Integer position = this.mPosition;
        CpaCategoryOfferItem item = (CpaCategoryOfferItem) this.mItem;
        if (cpaOfferListener != null && item != null) {
            cpaOfferListener.onOfferClick(view, item.offer, position);
        }
    }

    @Override
    public void executeBindings() {
        long j11;
        float f11;
        CpaOffer cpaOffer;
        float f12;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            j11 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CpaCategoryOfferItem item = (CpaCategoryOfferItem) this.mItem;
        // Bit 1 or 8 triggers the refresh; e.g. a position change alone leaves flags 4, and 4 & 9
        // = 0 leaves all views untouched.
        long j12 = j11 & 9;
        String str4 = null;
        if (j12 != 0) {
            if (item != null) {
                cpaOffer = item.offer;
            } else {
                cpaOffer = null;
            }
            if (cpaOffer != null) {
                str2 = cpaOffer.getIcon();
                str3 = cpaOffer.getAppName();
                f12 = cpaOffer.getRating();
                f11 = f12;
            } else {
                str2 = null;
                f11 = 0.0f;
                f12 = 0.0f;
                str3 = null;
            }
            // The description view gets the rating as text, e.g. 3.5f becomes "3.5", or "0.0" when
            // the item or offer is null; the same float drives the RatingBar.
            str = "" + f12;
            str4 = str2;
        } else {
            f11 = 0.0f;
            str = null;
            str3 = null;
        }
        if (j12 != 0) {
            ImageViewBindingAdapters.bindRemoteUri(this.icon, str4, null, false, false, null);
            // Only touch the rating bar when the value actually changed
            RatingBar ratingBar = (RatingBar) this.ratingBar;
            if (ratingBar.getRating() != f11) {
                ratingBar.setRating(f11);
            }
            TextBindingAdapters.setText(this.description, str);
            TextBindingAdapters.setText(this.title, str3);
        }
        // The card listener is set only on a full rebind, which is first reached through
        // invalidateAll in the constructor.
        if ((j11 & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i11, Object obj, int i12) {
        return false;
    }

    @Override
    public boolean setVariable(int i11, Object obj) {
        // Each accepted id sets its own bit and requests a rebind; ids other than 6, 7 and 8
        // return false.
        if (7 == i11) {
            this.mItem = (CpaCategoryOfferItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
            return true;
        } else if (6 == i11) {
            this.mHandler = (CpaOfferListener) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            return true;
        } else if (8 != i11) {
            return false;
        } else {
            this.mPosition = (Integer) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
            return true;
        }
    }
}
