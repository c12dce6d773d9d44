/*
 * Base for the offer card binding. It holds the six views that the subclass constructor passes in,
 * plus the offer, index and handler variables that the subclass's setVariable writes and its
 * executeBindings and onItemClick read. It passes a null binding component and zero observable
 * local fields to ViewDataBinding, so no field observers are registered.
 */
package ui.binding;

import launcher.feed.cards.ContentHandler;
import launcher.feed.cards.CpaOfferItem;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RatingItemBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton installButton;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView iconView;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final com.faltenreich.skeletonlayout.SkeletonLayout skeleton;
    @NonNull
    public final android.widget.TextView ratingText;
    @NonNull
    public final android.widget.TextView appNameText;
    /**
     * These stay null until setVariable assigns them. Readers treat null as having no offer or no
     * handler.
     */
    public CpaOfferItem mOffer;
    public Integer mIndex;
    public ContentHandler mHandler;

    public RatingItemBindingBase(View rootView, com.google.android.material.button.MaterialButton installButton, com.google.android.material.imageview.ShapeableImageView iconView, android.widget.RatingBar ratingBar, com.faltenreich.skeletonlayout.SkeletonLayout skeleton, android.widget.TextView ratingText, android.widget.TextView appNameText) {
        super(null, rootView, 0);
        this.installButton = installButton;
        this.iconView = iconView;
        this.ratingBar = ratingBar;
        this.skeleton = skeleton;
        this.ratingText = ratingText;
        this.appNameText = appNameText;
    }

}
