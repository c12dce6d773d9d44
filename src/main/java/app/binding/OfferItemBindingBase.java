/*
 * Base binding for an offer card that holds its button, text and image views plus three public
 * variables: the offer item, its list position and the explore listener. The subclass reads these
 * variables when binding and when a click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cpa.items.LargeOfferItem;

import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreContent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class OfferItemBindingBase extends ViewDataBinding {

	public final MaterialButton expandButton;

	public final TextView titleText;

	public final ShapeableImageView primaryImage;

	public final ShapeableImageView secondaryImage;

	public final TextView ratingText;

	public final TextView priceText;

	// variables
	public LargeOfferItem offerItem;
	public Integer position;
	public ExploreContent exploreListener;

	/**
	 * Gives ViewDataBinding no component and zero observed fields; each view argument is stored in
	 * its field as given.
	 */
	public OfferItemBindingBase(View root, MaterialButton expandButton, TextView titleText,
                                   ShapeableImageView primaryImage,
                                   ShapeableImageView secondaryImage,
                                   TextView ratingText, TextView priceText) {
		super (null, root, 0);

		// assign
		this.expandButton = expandButton;
		this.titleText = titleText;
		this.primaryImage = primaryImage;
		this.secondaryImage = secondaryImage;
		this.ratingText = ratingText;
		this.priceText = priceText;

	}
}
