/*
 * Abstract base for an ad card binding that holds the root view plus two child views, a disclaimer
 * text and a framing card, which subclasses pass in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public abstract class AdCardBinding extends androidx.databinding.ViewDataBinding {

  public AdCardBinding(View _root
      , TextView disclaimerText, MaterialCardView frameCard
  ) {
    super(null, _root, 0);
    this.disclaimerText = disclaimerText;
    this.frameCard = frameCard;
  }

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final MaterialCardView frameCard;

}
