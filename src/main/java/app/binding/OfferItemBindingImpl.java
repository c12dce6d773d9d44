/*
 * Binds a large offer item to an offer card and routes its clicks. The constructor pulls ten views
 * from the root with mapBindings, clears their tags, creates two click dispatchers and calls
 * invalidateAll. setVariable stores the item, listener or position, sets a dirty bit and requests
 * a rebind; executeBindings then copies the offer's fields into the texts and images, and
 * onItemClick forwards clicks to the listener cast to ExploreFragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.cpa.CpaIdRes;
import app.cpa.items.LargeOfferItem;

import com.ralvolia.core.search.data.model.CpaOffer;
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters;
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreContent;
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import adapters.TextBindingAdapters;
import listener.ClickDispatcher;
import listener.ItemClickListener;

public final class OfferItemBindingImpl extends OfferItemBindingBase implements ItemClickListener {

	public static final SparseIntArray viewIndexMap;

	static {
		// Tells mapBindings to put the price view at slot 8 and the rating bar at slot 9 of its
		// array.
		viewIndexMap = new SparseIntArray();
		viewIndexMap.put(CpaIdRes.price, 8);
		viewIndexMap.put(CpaIdRes.rating_bar, 9);
	}

	public final MaterialCardView cardView;

	// views
	public final ShapeableImageView pixelImage;

	public OfferItemBindingImpl(View root)  {
		// Ten slots: 0 is the card, 1 the pixel image, 2 to 7 the views passed to the base, and 8
		// and 9 the price and rating bar.
		this(root, mapBindings(null, root,
				10, null, viewIndexMap));
	}

	private OfferItemBindingImpl(View root,
                                 Object[] bindings) {

		super (root, (MaterialButton) bindings[7], (TextView) bindings[5], (ShapeableImageView) bindings[2],
				(ShapeableImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);

		// assign
		final TextView price = (TextView) bindings[8];
		final RatingBar ratingBar = (RatingBar) bindings[9];

		// Each bound view's tag is cleared once the view has been found.
		this.expandButton.setTag(null);

		this.titleText.setTag(null);

		this.primaryImage.setTag(null);

		this.secondaryImage.setTag(null);

		this.cardView = (MaterialCardView) bindings[0];
		this.cardView.setTag(null);

		this.pixelImage = (ShapeableImageView) bindings[1];
		this.pixelImage.setTag(null);

		this.ratingText.setTag(null);

		this.priceText.setTag(null);

		// setRootTag links the root view back to this binding.
		setRootTag(root);

		// Source id 1 marks a card click and 2 a call-to-action button click; onItemClick switches
		// on these ids.
		this.offerClickCallback = new ClickDispatcher(this, 1, 0);
		this.ctaClickCallback = new ClickDispatcher(this, 2, 0);
		// Sets flag 8, so the first executeBindings attaches both click listeners and fills every
		// view.
		invalidateAll();
	}

	public final ClickDispatcher offerClickCallback;

	public final ClickDispatcher ctaClickCallback;

	/**
	 * Bits: 1 item, 2 listener, 4 position, 8 full rebind. The -1 start value is replaced by 8
	 * when the constructor calls invalidateAll.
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
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Ids 7, 6 and 8 set the item, listener and position; each cast throws ClassCastException on a
	 * wrong type, and other ids return false.
	 */
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (7 == variableId) {
			this.offerItem = (LargeOfferItem) variable;
			synchronized(this) {
				dirtyFlags |= 1;
			}
			notifyPropertyChanged(7);
			super.requestRebind();

		} else if (6 == variableId) {
			this.exploreListener = (ExploreContent) variable;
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
		String featuredImage = null;
		String appName = null;
		String ratingString = null;
		String pixel = null;
		String appDescription = null;
		String ctaText = null;

		final LargeOfferItem item = this.offerItem;
		final CpaOffer offer = item == null ? null : item.offer;

		// Mask 9 is item bit 1 plus full bit 8; a listener or position change alone (bit 2 or 4)
		// reads and updates nothing.
		if ((dirtyFlags & 9L) != 0) {

			float rating = 0.0f;
			// With no item or no offer every string stays null and rating stays 0.0, so
			// ratingString becomes "0.0".
			if (offer != null) {
				// read offer.icon
				iconUrl = offer.getIcon();
				// read offer.featuredImage
				featuredImage = offer.getFeaturedImage();
				// read offer.appName
				appName = offer.getAppName();
				// read offer.rating
				rating = offer.getRating();
				// read offer.pixel
				pixel = offer.getPixel();
				// read offer.appDescription
				appDescription = offer.getAppDescription();
				ctaText = offer.getCtaText();
			}
			// read String.valueOf(offer.rating)
			ratingString = String.valueOf(rating);
		}

		// Listeners are attached only on a full rebind; they read the variables at click time, so
		// later changes need no reattach.
		if ((dirtyFlags & 8L) != 0) {
			this.expandButton.setOnClickListener(this.ctaClickCallback);
			this.cardView.setOnClickListener(this.offerClickCallback);
		}

		if ((dirtyFlags & 9L) != 0) {
			// The views get fields by this pairing, not by their names: the button shows ctaText,
			// titleText the description and priceText the app name.
			TextBindingAdapters.setText(this.expandButton, ctaText);
			TextBindingAdapters.setText(this.titleText, appDescription);

			ImageViewBindingAdapters.bindRemoteUri(this.primaryImage, iconUrl, null, false, false, null);

			ImageViewBindingAdapters.bindRemoteUri(this.secondaryImage, featuredImage, null, false, false, null);

			ImageViewBindingAdapters.bindRemoteUri(this.pixelImage, pixel, null, false, false, null);

			TextBindingAdapters.setText(this.ratingText, ratingString);

			TextBindingAdapters.setText(this.priceText, appName);

		}
	}

	/**
	 * Both cases run the same steps. When the listener and item are non-null, the listener is cast
	 * to ExploreFragment and given the view, the offer and the position, which may be null. The
	 * listener must be an ExploreFragment.
	 */
	@Override
	public final void onItemClick(int sourceId, View view) {
		switch (sourceId) {
		case 1: {
			final ExploreContent exploreListener = this.exploreListener;
			final Integer position = this.position;
			final LargeOfferItem item = this.offerItem;
			final boolean run = exploreListener != null && item != null;
			if (run) {
				((ExploreFragment) exploreListener).onOfferClick(view, item.offer, position);
			}
			break;
		}
		case 2: {
			final ExploreContent exploreListener = this.exploreListener;
			final Integer position = this.position;
			final LargeOfferItem item = this.offerItem;
			final boolean run = exploreListener != null && item != null;
			if (run) {
				((ExploreFragment) exploreListener).onOfferClick(view, item.offer, position);
			}
			break;
		}
		}
	}
}
