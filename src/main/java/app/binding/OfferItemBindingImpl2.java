/*
 * Binds one offer item to a card layout and forwards clicks on the card or on its call-to-action
 * button to a listener. setVariable stores the item (id 7, bit 1), handler (id 6, bit 2) or
 * position (id 8, bit 4) and requests a rebind; invalidateAll sets bit 8. executeBindings reads
 * the offer's icon, name, description, rating, pixel and CTA text into the views only when bit 1
 * or 8 is set, and it attaches click listeners only on bit 8. Handler and position are never
 * pushed to views; onItemClick reads them at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvolia.core.search.data.model.CpaOffer;
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import adapters.TextBindingAdapters;
import app.cpa.CpaIdRes;
import app.cpa.items.CpaOfferItem;
import app.cpa.items.CpaOfferListener;
import listener.ClickDispatcher;
import listener.ItemClickListener;

public final class OfferItemBindingImpl2 extends OfferItemBindingBase2 implements ItemClickListener {

    /**
     * Extra views with no bound expressions, found by id at slots 7 and 8 of the nine-slot array
     * from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    public final MaterialCardView mboundView0;

    public final ShapeableImageView mboundView2;

    public final ClickDispatcher mCallback1;

    public final ClickDispatcher mCallback2;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(CpaIdRes.price, 7);
        sparseIntArray.put(CpaIdRes.rating_bar, 8);
    }

    public OfferItemBindingImpl2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private OfferItemBindingImpl2(View root, Object[] bindings) {
        super(root, (MaterialButton) bindings[6], (TextView) bindings[5], (ShapeableImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        // All bits are set while the constructor runs; invalidateAll at the end replaces this with
        // 8, the full-rebind bit.
        this.mDirtyFlags = -1L;
        ((MaterialButton) this.button).setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.mboundView0 = materialCardView;
        materialCardView.setTag(null);
        ShapeableImageView shapeableImageView = (ShapeableImageView) bindings[2];
        this.mboundView2 = shapeableImageView;
        shapeableImageView.setTag(null);
        this.ratingText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The button gets dispatch id 2 and the card gets id 1; onItemClick receives these ids
        // back.
        this.mCallback1 = new ClickDispatcher(this, 2, 0);
        this.mCallback2 = new ClickDispatcher(this, 1, 0);
        invalidateAll();
    }

    /**
     * Both ids lead to the same onOfferClick call, so the listener can tell button from card only
     * by the view passed. A null handler or item drops the click, a null position is passed on as
     * is, and ids other than 1 and 2 are ignored.
     */
    @Override
    public void onItemClick(int i11, View view) {
        if (i11 == 1) {
            CpaOfferListener cpaOfferListener = (CpaOfferListener) this.handler;
            Integer position = this.position;
            CpaOfferItem item = (CpaOfferItem) this.item;
            if (cpaOfferListener != null && item != null) {
                cpaOfferListener.onOfferClick(view, item.offer, position);
            }
        } else if (i11 == 2) {
            CpaOfferListener cpaOfferListener2 = (CpaOfferListener) this.handler;
            Integer position2 = this.position;
            CpaOfferItem item2 = (CpaOfferItem) this.item;
            if (cpaOfferListener2 != null && item2 != null) {
                cpaOfferListener2.onOfferClick(view, item2.offer, position2);
            }
        }
    }

    @Override
    public void executeBindings() {
        long j11;
        CpaOffer cpaOffer;
        float f12;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        synchronized (this) {
            j11 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CpaOfferItem item = (CpaOfferItem) this.item;
        // Bit 1 (item) or bit 8 (full) selects the view refresh; e.g. flags 2 after a handler
        // change give 2 & 9 = 0, so no view is touched.
        long j12 = j11 & 9;
        String str8 = null;
        if (j12 != 0) {
            if (item != null) {
                cpaOffer = item.offer;
            } else {
                cpaOffer = null;
            }
            if (cpaOffer != null) {
                str2 = cpaOffer.getIcon();
                str3 = cpaOffer.getAppDescription();
                str4 = cpaOffer.getAppName();
                f12 = cpaOffer.getRating();
                str6 = cpaOffer.getPixel();
                str5 = cpaOffer.getCtaText();
            } else {
                str2 = null;
                str3 = null;
                str4 = null;
                f12 = 0.0f;
                str6 = null;
                str5 = null;
            }
            // Rating as text, e.g. 4.5f becomes "4.5"; with no offer it becomes "0.0".
            str = "" + f12;
            str8 = str5;
            str7 = str6;
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str7 = null;
        }
        // Listeners are attached only on a full rebind, which is first reached through
        // invalidateAll in the constructor.
        if ((j11 & 8) != 0) {
            ((MaterialButton) this.button).setOnClickListener(this.mCallback1);
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
        if (j12 != 0) {
            TextBindingAdapters.setText((MaterialButton) this.button, str8);
            TextBindingAdapters.setText(this.description, str3);
            ImageViewBindingAdapters.bindRemoteUri(this.icon, str2, null, false, false, null);
            // The second image view loads the offer's pixel URL the same way the icon is loaded.
            ImageViewBindingAdapters.bindRemoteUri(this.mboundView2, str7, null, false, false, null);
            TextBindingAdapters.setText(this.ratingText, str);
            TextBindingAdapters.setText(this.title, str4);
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
        // Each accepted id sets its own dirty bit, notifies observers of that id and schedules a
        // rebind; an object of the wrong type makes the cast throw ClassCastException. Unknown ids
        // return false so the caller can report them.
        if (i11 == 7) {
            this.item = (CpaOfferItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
            return true;
        } else if (i11 == 6) {
            this.handler = (CpaOfferListener) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            return true;
        } else if (i11 != 8) {
            return false;
        } else {
            this.position = (Integer) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
            return true;
        }
    }
}
