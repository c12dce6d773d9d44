/*
 * Binds a CpaOfferItem's offer (icon, app name and rating) into a card whose views are held in
 * RatingItemBindingBase, and sends clicks on the card and the install button to the content
 * handler. setVariable stores the offer (id 7), the handler (6) or the index (8), sets bit 1, 2 or
 * 4 in dirtyFlags and requests a rebind. executeBindings takes and clears the mask under the lock,
 * then refreshes the views only when the offer bit or the initial bit 8 is set. Listeners are
 * attached only on bit 8, which invalidateAll sets, so they are wired by the first pass after
 * construction.
 */
package ui.binding;

import launcher.feed.cards.ContentHandler;
import launcher.feed.cards.CpaOfferItem;
import app.resources2.ViewIds;
import listener.ClickDispatcher;
import app.binding.TextBindingAdapters;
import app.binding.DataBindingTarget;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvolia.core.search.data.model.CpaOffer;
import com.ralvolia.news.launcher.custom.CustomContentViewImpl;

public final class CpaOfferItemBinding extends RatingItemBindingBase implements DataBindingTarget {

    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    public long dirtyFlags;
    public final ClickDispatcher buttonClickListener;
    public final ClickDispatcher cardClickListener;

    /**
     * Maps views that have ids but no binding expressions to slots 6 and 7 of the array that
     * mapBindings fills. The views with binding tags take slots 0 to 5.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.skeleton_layout, 6);
        viewIdMap.put(ViewIds.rating, 7);
    }

    public CpaOfferItemBinding(@NonNull View rootView) {
        // mapBindings returns 8 slots: 0 card, 1 icon, 2 app name, 3 rating text, 4 rating bar, 5
        // install button, 6 skeleton, 7 rating row. The private constructor reads them by these
        // positions.
        this(rootView, mapBindings(null, rootView, 8, null, viewIdMap));
    }

    private CpaOfferItemBinding(@NonNull View rootView, Object[] buildBinding) {
        super(rootView,
                (com.google.android.material.button.MaterialButton) buildBinding[5],
                (com.google.android.material.imageview.ShapeableImageView) buildBinding[1],
                (android.widget.RatingBar) buildBinding[4],
                (com.faltenreich.skeletonlayout.SkeletonLayout) buildBinding[6],
                (android.widget.TextView) buildBinding[3],
                (android.widget.TextView) buildBinding[2]
        );
        // the rating row is only mapped, nothing is bound to it
        LinearLayout ratingLayout = (LinearLayout) buildBinding[7];

        // Setting -1 turns on every bit, so hasPendingBindings is true from the start.
        // invalidateAll at the end of the constructor replaces it with 8.
        dirtyFlags = -1;

        // Clears the tags on each captured view now that its reference is held in a field.
        installButton.setTag(null);
        iconView.setTag(null);
        card = (com.google.android.material.card.MaterialCardView) buildBinding[0];
        card.setTag(null);
        ratingBar.setTag(null);
        ratingText.setTag(null);
        appNameText.setTag(null);

        // Ties this binding to its root view so that the binding can later be looked up from that
        // view.
        setRootTag(rootView);

        cardClickListener = new ClickDispatcher(this, 1, 1);
        buttonClickListener = new ClickDispatcher(this, 2, 1);

        // Sets the mask to 8 and schedules a pass. Because 8 falls in both the listener test and
        // the mask of 9, the first pass wires the clicks and binds the offer.
        invalidateAll();
    }

    @Override
    public void onItemClick(int index, View v) {
        // Both cases read the handler and offer at click time and do the same thing. They cast the
        // handler to CustomContentViewImpl, so any other ContentHandler throws ClassCastException.
        // The offer may still be null when passed. A null handler makes the click do nothing.
        switch (index) {
            case 1: {
                ContentHandler handler = mHandler;
                CpaOfferItem item = mOffer;
                if (handler != null) {
                    CustomContentViewImpl impl = (CustomContentViewImpl) handler;
                    impl.onCpaOfferClicked(v, item);
                }
                break;
            }
            case 2: {
                ContentHandler handler = mHandler;
                CpaOfferItem item = mOffer;
                if (handler != null) {
                    CustomContentViewImpl impl = (CustomContentViewImpl) handler;
                    impl.onCpaOfferClicked(v, item);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the mask under the lock means bits that setVariable sets while
            // this pass runs are kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String icon = null;
        String appName = null;
        float rating_float = 0.0f;
        String rating = null;

        CpaOfferItem item = mOffer;
        // 9 combines offer bit 1 with initial bit 8. After setVariable(7, ...) the mask is 1, and
        // 1 & 9 = 1, so the views refresh. After only setVariable(6, ...) it is 2, and 2 & 9 = 0,
        // so nothing is redrawn, since the handler is read only when a click happens.
        long maskedDirtyFlags = dirtyFlags & 9L;

        if (maskedDirtyFlags != 0L) {
            CpaOffer offer = null;
            if (item != null) {
                offer = item.getOffer();
            }
            // With a null item or offer, icon and appName stay null and the rating stays 0.0f. The
            // views are reset instead of keeping stale content, and the rating text becomes "0.0".
            if (offer != null) {
                icon = offer.getIcon();
                appName = offer.getAppName();
                rating_float = offer.getRating();
            }
            // Float concatenation, so a rating of 4.5f gives "4.5".
            rating = "" + rating_float;
        }

        if ((dirtyFlags & 8L) != 0) {
            installButton.setOnClickListener(buttonClickListener);
            card.setOnClickListener(cardClickListener);
        }
        if (maskedDirtyFlags != 0L) {
            com.ralvolia.news.core.ui.databinding.BindingAdapters.bindArticleImageUrl(iconView, icon, 0, null);
            // The bar is set only when its current value differs, which avoids a redundant update
            // on each pass.
            if (!(ratingBar.getRating() == rating_float)) {
                ratingBar.setRating(rating_float);
            }
            TextBindingAdapters.bindText(ratingText, rating);
            TextBindingAdapters.bindText(appNameText, appName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits, but 8 alone triggers both the listener wiring
            // and the view refresh.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,  int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean updated = true;
        // A value of the wrong type for ids 7, 6 or 8 throws ClassCastException. Unknown ids
        // return false and change nothing.
        if (7 == variableId) {
            this.mOffer = (CpaOfferItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (6 == variableId) {
            this.mHandler = (ContentHandler) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (8 == variableId) {
            this.mIndex = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            updated = false;
        }
        return updated;
    }

}
