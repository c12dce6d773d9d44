/*
 * Holds the view references and bound variables of an offer item layout: description, title,
 * rating text, icon and a clickable button, plus the position, item and handler that a subclass
 * fills through setVariable and reads during binding and clicks. The three constructors differ
 * only in parameter order and in the button's static type; each passes no component and zero
 * observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import recycler.ArticleHandlerHolder;

public abstract class OfferItemBindingBase2 extends ViewDataBinding {

    @NonNull
    public final TextView description;

    /**
     * Typed as a plain View so it can hold an ImageView, any View or a MaterialButton; subclasses
     * cast it back to the type they passed in.
     */
    @NonNull
    public final View button;

    public Integer position;

    public Object item;

    public Object handler;

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView title;

    public OfferItemBindingBase2(View _root, @NonNull TextView description, @NonNull ImageView button, @NonNull ShapeableImageView icon, @NonNull TextView ratingText, @NonNull TextView title) {
        super(null, _root, 0);
        this.description = description;
        this.button = button;
        this.icon = icon;
        this.ratingText = ratingText;
        this.title = title;
    }

    public OfferItemBindingBase2(View _root, @NonNull TextView description, @NonNull ShapeableImageView icon, @NonNull View button, @NonNull TextView ratingText, @NonNull TextView title) {
        super(null, _root, 0);
        this.description = description;
        this.icon = icon;
        this.button = button;
        this.ratingText = ratingText;
        this.title = title;
    }

    public OfferItemBindingBase2(View _root, @NonNull MaterialButton button, @NonNull TextView description, @NonNull ShapeableImageView icon, @NonNull TextView ratingText, @NonNull TextView title) {
        super(null, _root, 0);
        this.button = button;
        this.description = description;
        this.icon = icon;
        this.ratingText = ratingText;
        this.title = title;
    }

}
