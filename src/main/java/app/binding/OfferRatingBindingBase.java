/*
 * Holds the views of an offer rating layout (icon, title, description and a rating view) plus the
 * position, item and handler variables that a subclass sets and reads. The two constructors accept
 * the rating view either as a TextView or as a RatingBar and store it as a plain View, which
 * subclasses cast back.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import recycler.ArticleHandlerHolder;

public abstract class OfferRatingBindingBase extends BaseDataBinding {

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    @NonNull
    public final View ratingBar;

    public Integer mPosition;

    public Object mItem;

    public ArticleHandlerHolder mHandler;

    public OfferRatingBindingBase(View _root, @NonNull TextView description, @NonNull TextView title, @NonNull TextView ratingBar, @NonNull ShapeableImageView icon) {
        super(null, _root, 0);
        this.icon = icon;
        this.description = description;
        this.title = title;
        this.ratingBar = ratingBar;
    }

    public OfferRatingBindingBase(View _root, @NonNull ShapeableImageView icon, @NonNull RatingBar ratingBar, @NonNull TextView description, @NonNull TextView title) {
        super(null, _root, 0);
        this.icon = icon;
        this.ratingBar = ratingBar;
        this.description = description;
        this.title = title;
    }

}
