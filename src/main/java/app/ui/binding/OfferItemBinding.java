/*
 * Abstract binding base for an icon with a title text and a value text. Besides these three fixed
 * views, it exposes mutable fields for a weather action card item, a card click handler and a
 * nullable Integer named localize, and subclasses fill them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import search.items.CardClickHandler;
import search.items.WeatherActionCardItem;

public abstract class OfferItemBinding extends androidx.databinding.ViewDataBinding {

  public OfferItemBinding(
      View _root,
      ImageView icon,
      TextView titleText,
      TextView valueText) {
    super(null, _root, 0);
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Nullable
  public WeatherActionCardItem item;

  @Nullable
  public CardClickHandler actionHandler;

  @NonNull
  public final ImageView icon;

  @Nullable
  public Integer localize;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

}
