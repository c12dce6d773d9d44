/*
 * Binds one CPA offer row: the offer's icon, app name, rating text and rating bar, with the whole
 * row clickable. Setting the offer, listener or position stores the value, ORs in bit 0x1, 0x2 or
 * 0x4 and schedules a rebind, while invalidateAll sets the full bit 0x8. executeBindings refreshes
 * the views only for the offer bit or the full bit. A row click reaches onItemClick through
 * ClickDispatcher.
 */
package app.ui.binding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.ralvolia.core.search.data.model.CpaOffer;
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;

import adapters.TextBindingAdapters;
import app.listeners2.OnItemClickListener;
import listener.ClickDispatcher;
import search.items.CpaOfferItem;
import items.ItemClickHandler;

public final class CpaOfferItemBinding extends androidx.databinding.ViewDataBinding implements OnItemClickListener {

    /**
     * No observable fields are tracked, so onFieldChange has nothing to react to.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    // variables
    @Nullable
    public CpaOfferItem mOffer;
    @Nullable
    public ItemClickHandler mListener;
    @Nullable
    public Integer mPosition;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    public long mDirtyFlags = -1;
    // views
    public final LinearLayout mboundView0;
    public final ImageView cpaOfferItemIcon;
    public final TextView cpaOfferItemName;
    public final TextView cpaOfferItemRatingCount;
    public final AppCompatRatingBar cpaOfferItemRatingbar;
    /**
     * Sends row clicks back into onItemClick; it is built once, so the same instance is reattached
     * on each full rebind.
     */
    public final ClickDispatcher mCallback22;
  public CpaOfferItemBinding(View root) {
    // mapBindings returns an array of five entries, which the private constructor casts by index
    // into the root and the four child views.
    this(root, mapBindings(null, root, 5, null, null));
  }
  private CpaOfferItemBinding(View root, Object[] bindings) {
    super(null, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cpaOfferItemIcon = (ImageView) bindings[1];
    this.cpaOfferItemIcon.setTag(null);
    this.cpaOfferItemName = (TextView) bindings[2];
    this.cpaOfferItemName.setTag(null);
    this.cpaOfferItemRatingCount = (TextView) bindings[3];
    this.cpaOfferItemRatingCount.setTag(null);
    this.cpaOfferItemRatingbar = (AppCompatRatingBar) bindings[4];
    this.cpaOfferItemRatingbar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback22 = new ClickDispatcher(this, 1, 2);
    // Runs after mCallback22 is created because the full-rebind pass attaches that callback to the
    // row.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 7, 6 and 8 go to the offer, listener and position setters; any other id returns false,
    // so the caller knows the value was not consumed.
    boolean variableSet = true;
      if (7 == variableId) {
        setOffer((CpaOfferItem) variable);
      }
      else if (6 == variableId) {
        setListener((ItemClickHandler) variable);
      }
      else if (8 == variableId) {
        setPosition((Integer) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public static CpaOfferItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, app.search.res.FeatureSearchLayouts.feature_search2_item_cpa_offer, root, attachToRoot);
  }

  @Nullable
  public final CpaOfferItem getOffer() {
    return mOffer;
  }

  @Nullable
  public final ItemClickHandler getListener() {
    return mListener;
  }

  @Nullable
  public final Integer getPosition() {
    return mPosition;
  }

  /**
   * Only bit 0x1 drives view updates; the listener and position bits are never tested in
   * executeBindings, because onItemClick reads those values at click time.
   */
  public final void setOffer(@Nullable CpaOfferItem Offer) {
    this.mOffer = Offer;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  public final void setListener(@Nullable ItemClickHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public final void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter that runs during this pass
    // marks a fresh rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringOfferRatingEmptyJavaLangStringString0 = null;
    CpaOfferItem offer = this.mOffer;
    java.lang.String offerOfferGetAppName = null;
    CpaOffer offerOffer = null;
    float offerOfferGetRating = 0f;
    java.lang.String offerOfferGetIcon = null;
    java.lang.String stringOfferOfferRatingJavaLangObjectString01 = null;

    // 0x9 is the offer bit plus the full bit, so a listener or position change alone skips this
    // block.
    if ((dirtyFlags & 0x9L) != 0) {

        // A null offer, or one with no inner offer, leaves the icon and name null and the rating
        // at 0f, so the rating text becomes "0.0".
        if (offer != null) {
            // read offer.offer
            offerOffer = offer.offer;
        }

        if (offerOffer != null) {
            // read offer.offer.getIcon()
            offerOfferGetIcon = offerOffer.getIcon();
            // read offer.offer.getAppName()
            offerOfferGetAppName = offerOffer.getAppName();
            // read offer.offer.getRating()
            offerOfferGetRating = offerOffer.getRating();
        }

        // read Float.toString(offer.offer.getRating())
        stringOfferOfferRatingJavaLangObjectString01 = Float.toString(offerOfferGetRating);
        // The rating text is the float's default string form; for example, 4.5f gives "4.5".
        stringOfferRatingEmptyJavaLangStringString0 = stringOfferOfferRatingJavaLangObjectString01;
    }
    // The listener is attached only on a full rebind, since mCallback22 never changes.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView0.setOnClickListener(mCallback22);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        ImageViewBindingAdapters.bindRemoteUri(this.cpaOfferItemIcon, offerOfferGetIcon, null, false, false, Color.parseColor("#33000000"));
        TextBindingAdapters.setText(this.cpaOfferItemName, offerOfferGetAppName);
        TextBindingAdapters.setText(this.cpaOfferItemRatingCount, stringOfferRatingEmptyJavaLangStringString0);
        RatingBar ratingBar = this.cpaOfferItemRatingbar;
        // The rating is compared first so that an unchanged value does not call setRating again.
        if (ratingBar.getRating() != offerOfferGetRating) {
            ratingBar.setRating(offerOfferGetRating);
        }
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // listener
    ItemClickHandler listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // position
    Integer position = mPosition;
    // offer
    CpaOfferItem offer = mOffer;

    // Listener, position and offer are read when the click happens, so the latest values are used
    // even if no rebind has run since they were set. With no listener the click is ignored.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
        // position is still null here if setPosition was never called.
        listener.onCpaOfferClicked(callbackArg_0, offer, position);
    }
  }
}
