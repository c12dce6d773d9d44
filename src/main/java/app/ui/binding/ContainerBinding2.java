/*
 * Abstract binding base for a layout with one LinearLayout container, plus a mutable click-handler
 * field that subclasses fill from setVariable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import items.ItemClickHandler;

public abstract class ContainerBinding2 extends androidx.databinding.ViewDataBinding {

  public ContainerBinding2(
      View _root,
      LinearLayout container) {
    super(null, _root, 0);
    this.container = container;
  }

  @Nullable
  public ItemClickHandler item;

  @NonNull
  public final LinearLayout container;

}
