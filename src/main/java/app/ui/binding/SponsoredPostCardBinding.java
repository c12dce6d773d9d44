/*
 * Fills a sponsored-post card from a SponsoredPostAltBItem and routes taps on the card to an
 * ItemBinder. setVariable stores the item (id 7), handler (id 6) or position (id 8), sets dirty
 * bit 1, 2 or 4, and requests a rebind; invalidateAll sets bit 8. executeBindings snapshots and
 * clears the flags under the lock. On bit 1 or bit 8 it copies the post's headline, scaled image,
 * reaction count, icon and affiliate text into the views; only bit 8 installs the click listener.
 * A tap goes through the ClickDispatcher sam to onItemClick, which reads handler, item and
 * position at that moment.
 */
package app.ui.binding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.list.ItemBinder;
import app.binding.OfferItemBindingBase2;
import app.listeners2.OnItemClickListener;
import app.search.res.FeatureSearchViewIds;
import app.ui.list.SponsoredPostAltBItem;
import app.ui.list.SponsoredPostItem;
import adapters.TextBindingAdapters;
import com.ralvolia.core.search.data.model.SponsoredPost;
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;
import listener.ClickDispatcher;

public final class SponsoredPostCardBinding extends OfferItemBindingBase2 implements OnItemClickListener {
    /**
     * Maps the reactions view id to slot 7, so mapBindings puts that view at index 7 of its 8-slot
     * array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    public final TextView mboundView5;
    public final ClickDispatcher sam;

    static {
        sViewsWithIds.put(FeatureSearchViewIds.reactions, 7);
    }

    public SponsoredPostCardBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private SponsoredPostCardBinding(View view, Object[] bindings) {
        super(view, (TextView) bindings[3], (ImageView) bindings[1], (ShapeableImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        // -1 marks every bit until invalidateAll below resets the flags to 8, the only bit that
        // attaches the click listener.
        this.mDirtyFlags = -1L;
        this.description.setTag(null);
        ((ImageView) this.button).setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[6];
        this.mboundView5.setTag(null);
        this.icon.setTag(null);
        this.ratingText.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        this.sam = new ClickDispatcher(this, 1, 2);
        invalidateAll();
    }

    @Override // app.listeners2.OnItemClickListener
    public final void onItemClick(int sourceId, View view) {
        ItemBinder itemBinder = (ItemBinder) this.handler;
        Integer position = this.position;
        SponsoredPostAltBItem sponsoredPostAltBItem = (SponsoredPostAltBItem) this.item;
        if (itemBinder != null) {
            itemBinder.bindView(view, sponsoredPostAltBItem, position);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The item is read through its SponsoredPostItem type to reach post.
        SponsoredPostItem sponsoredPostItem = (SponsoredPostAltBItem) this.item;
        // Nonzero when the item changed (bit 1) or a full rebind is pending (bit 8). Handler and
        // position changes, bits 2 and 4, write no view, since no view depends on them and
        // onItemClick reads them at tap time.
        long itemDirty = 9 & dirtyFlags;
        int adVisibility = 0;
        String totalReactions;
        String headline;
        String icon;
        String imageScaled;
        String affiliate;
        if (itemDirty != 0) {
            SponsoredPost sponsoredPost;
            if (sponsoredPostItem != null) {
                sponsoredPost = sponsoredPostItem.post;
            } else {
                sponsoredPost = null;
            }
            boolean isAd;
            if (sponsoredPost != null) {
                totalReactions = sponsoredPost.getTotalReactions();
                isAd = sponsoredPost.isAd();
                headline = sponsoredPost.getHeadline();
                icon = sponsoredPost.getIcon();
                imageScaled = sponsoredPost.getImageScaled();
                affiliate = sponsoredPost.getAffiliate();
            } else {
                // Without a post, every text and image source becomes null and isAd is false.
                isAd = false;
                totalReactions = null;
                affiliate = null;
                headline = null;
                icon = null;
                imageScaled = null;
            }
            if (itemDirty != 0) {
                if (isAd) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // The title view is visible only for ads. For example, a non-ad or a missing post
            // gives 8, which is View.GONE.
            if (!isAd) {
                adVisibility = 8;
            }
        } else {
            totalReactions = null;
            headline = null;
            icon = null;
            affiliate = null;
            imageScaled = null;
        }
        if ((dirtyFlags & 9) != 0) {
            TextBindingAdapters.setText(this.description, headline);
            ImageViewBindingAdapters.bindRemoteUri((ImageView) this.button, imageScaled, null, true, true,
                    Color.parseColor("#33000000"));
            TextBindingAdapters.setText(this.mboundView5, totalReactions);
            ImageViewBindingAdapters.bindRemoteUri(this.icon, icon, null, true, false, null);
            TextBindingAdapters.setText(this.ratingText, affiliate);
            this.title.setVisibility(adVisibility);
        }
        // Only invalidateAll sets bit 8, so item changes rebind the content without reattaching
        // the listener.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView0.setOnClickListener(this.sam);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Each accepted id casts and stores its value and sets its own bit; a value of the wrong
        // type fails the cast.
        if (7 == variableId) {
            this.item = (SponsoredPostAltBItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
            return true;
        }
        if (6 == variableId) {
            this.handler = (ItemBinder) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            return true;
        }
        // Ids other than 6, 7 and 8 return false and store nothing.
        if (8 != variableId) {
            return false;
        }
        this.position = (Integer) variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
        return true;
    }
}
