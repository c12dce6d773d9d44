/*
 * Groups the native ad overlay's views in one object. The activity finds each view itself and
 * passes all eight into the constructor, which only stores them. getRoot returns the outer
 * ConstraintLayout as the view to display. No lookup or null check happens here.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of activity_native_ad_overlay, looked up by the activity and handed in ready.
 */
public final class ActivityNativeAdOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialCardView adCard;
    public final ImageButton closeButton;
    public final LinearLayout adFrame;
    public final MaterialCardView continueButton;
    public final ShapeableImageView continueIcon;
    public final TextView continueSubtitle;
    public final ProgressBar progressBar;

    /**
     * Arguments must come in the declared order. adCard and continueButton share a type, so
     * swapping them still compiles.
     */
    public ActivityNativeAdOverlayBinding(
            ConstraintLayout rootView,
            MaterialCardView adCard,
            ImageButton closeButton,
            LinearLayout adFrame,
            MaterialCardView continueButton,
            ShapeableImageView continueIcon,
            TextView continueSubtitle,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.adCard = adCard;
        this.closeButton = closeButton;
        this.adFrame = adFrame;
        this.continueButton = continueButton;
        this.continueIcon = continueIcon;
        this.continueSubtitle = continueSubtitle;
        this.progressBar = progressBar;
    }

    /**
     * Narrowed to ConstraintLayout so callers of the ViewBinding root need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
