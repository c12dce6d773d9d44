/*
 * Abstract data-binding base for a layout built around one LinearLayout. It keeps that container
 * as a final view reference and gives subclasses a nullable ContainerViewModel slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import search.items.ContainerViewModel;

public abstract class BaseLinearBinding extends ViewDataBinding {
   @Nullable
   public ContainerViewModel viewModel;
   @NonNull
   public final LinearLayout container;

   public BaseLinearBinding(@NonNull View root, LinearLayout container) {
      super(null, root, 0);
      this.container = container;
   }
}
