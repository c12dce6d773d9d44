/*
 * Binds a small offer item to a card that shows an icon, a pixel image, a description, a title,
 * rating stars and rating text, and forwards card clicks. The constructor finds nine views with
 * mapBindings, clears their tags and calls invalidateAll. setVariable stores the item, handler or
 * position with dirty bits 1, 2 or 4. executeBindings reads the offer only when bit 1 or 8 is set,
 * and onItemClick hands the offer to the handler cast to ExploreFragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cpa.CpaIdRes;
import app.cpa.items.SmallOfferItem;

import com.ralvolia.core.search.data.model.CpaOffer;
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreContent;
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import adapters.TextBindingAdapters;
import listener.ClickDispatcher;
import listener.ItemClickListener;

public final class OfferRatingBindingImpl  extends OfferItemBindingBase2 implements ItemClickListener {

	public static final SparseIntArray viewIndexMap;

	static {
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(CpaIdRes.price, 7);
		viewIndexMap.put(CpaIdRes.arrow, 8);
	}

	public final MaterialCardView cardView;

	// views
	public final ShapeableImageView iconImage;

	public OfferRatingBindingImpl(@NonNull View root) {
		this(root, mapBindings(null, root,
				9, null, viewIndexMap));
	}

	private OfferRatingBindingImpl(@NonNull View root, @NonNull Object[] bindings) {

		// Slots given to the base are 6, 2, 5 (as a RatingBar), 4 and 3; slot 0 is the card, 1 the
		// pixel image, and 7 and 8 the price and arrow.
		super (root, (TextView) bindings[6], (ShapeableImageView) bindings[2],
				(RatingBar) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);

		// assign
		final ShapeableImageView arrow = (ShapeableImageView) bindings[8];
		final TextView price = (TextView) bindings[7];

		this.description.setTag(null);

		this.icon.setTag(null);

		this.cardView = (MaterialCardView) bindings[0];
		this.cardView.setTag(null);

		this.iconImage = (ShapeableImageView) bindings[1];
		this.iconImage.setTag(null);

		// this.button holds a RatingBar, so it is cast back here and again in executeBindings.
		RatingBar ratingBar = (RatingBar) this.button;
		ratingBar.setTag(null);

		this.ratingText.setTag(null);

		this.title.setTag(null);

		setRootTag(root);

		// A single dispatcher with source id 1 serves the card.
		this.offerClickCallback = new ClickDispatcher(this, 1, 0);
		invalidateAll();
	}

	public final ClickDispatcher offerClickCallback;

	/**
	 * Bits: 1 item, 2 handler, 4 position, 8 full rebind. The -1 start value is replaced by the
	 * constructor's invalidateAll.
	 */
	public long dirtyFlags = -1;

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}

	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Ids 7, 6 and 8 set the item, handler and position, the same ids OfferItemBindingImpl uses; a
	 * wrong type throws ClassCastException and other ids return false.
	 */
	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (7 == variableId) {
			this.item = (SmallOfferItem) variable;
			synchronized(this) {
				dirtyFlags |= 1;
			}
			notifyPropertyChanged(7);
			super.requestRebind();

		} else if (6 == variableId) {
			this.handler = (ExploreContent) variable;
			synchronized(this) {
				dirtyFlags |= 2;
			}
			notifyPropertyChanged(6);
			super.requestRebind();

		} else if (8 == variableId) {
			this.position = (Integer) variable;
			synchronized(this) {
				dirtyFlags |= 4;
			}
			notifyPropertyChanged(8);
			super.requestRebind();

		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		String iconUrl = null;
		String ratingString = null;
		String appName = null;
		String pixel = null;
		String appDescription = null;

		float rating = 0.0f;

		final SmallOfferItem offerItem = (SmallOfferItem) this.item;
		final CpaOffer offer = offerItem == null ? null : offerItem.offer;

		// Mask 9 covers item bit 1 and full bit 8; a handler or position change alone updates no
		// view.
		if ((dirtyFlags & 9L) != 0) {

			// Without an item or offer the strings stay null and rating stays 0.0, so the text
			// reads "0.0" and the bar shows zero.
			if (offer != null) {
				// read offer.icon
				iconUrl = offer.getIcon();
				// read offer.appDescription
				appDescription = offer.getAppDescription();
				// read offer.appName
				appName = offer.getAppName();
				// read offer.rating
				rating = offer.getRating();
				// read offer.pixel
				pixel = offer.getPixel();
			}
			// read String.valueOf(offer.rating)
			ratingString = String.valueOf(rating);
		}

		// This repeats the first mask, so views are written exactly when their values were read
		// above.
		if ((dirtyFlags & 9L) != 0) {
			TextBindingAdapters.setText(this.description, appDescription);
			ImageViewBindingAdapters.bindRemoteUri(this.icon, iconUrl, null, false, false, null);
			// iconImage shows the pixel URL, while icon shows the icon URL.
			ImageViewBindingAdapters.bindRemoteUri(this.iconImage, pixel, null, false, false, null);

			RatingBar ratingBar = (RatingBar) this.button;

			// setRating is skipped when the value has not changed; for example, an old 4.5 and a
			// new 4.5 leave the bar untouched.
			float oldRating = ratingBar.getRating();
			if (oldRating != rating) {
				ratingBar.setRating(rating);
			}
			TextBindingAdapters.setText(this.ratingText, ratingString);

			TextBindingAdapters.setText(title, appName);

		}
		// Only a full rebind (bit 8) attaches the click listener, which reads the variables when
		// clicked.
		if ((dirtyFlags & 8L) != 0) {
			this.cardView.setOnClickListener(this.offerClickCallback);

		}

	}

	/**
	 * Ignores sourceId because only one dispatcher exists. It needs a non-null handler and item,
	 * the handler must be an ExploreFragment, and position may be null.
	 */
	@Override
	public final void onItemClick(int sourceId, @Nullable View view) {
		final ExploreContent handler = (ExploreContent) this.handler;
		final Integer position = this.position;
		final SmallOfferItem item = (SmallOfferItem) this.item;

		final boolean run = handler != null && item != null;
		if (run) {
			((ExploreFragment) handler).onOfferClick(view, item.offer, position);
		}
	}

}
