/*
 * Holds the views of the manage-topics layout as fields that the constructor sets once: the
 * toolbar, a chip group each for "your" and "other" topics, the title of the other topics, the
 * save button and the button frame. The superclass handles the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding for the manage-topics screen (feature_search2_activity_manage_topics). It has no
 * variables; the views are final and non-null.
 */
public abstract class ManageTopicsBinding extends androidx.databinding.ViewDataBinding {

  public ManageTopicsBinding(
      View _root,
      FrameLayout buttonFrame,
      ChipGroup otherTopicsChipGroup,
      TextView otherTopicsTitle,
      MaterialButton saveSelectionButton,
      MaterialToolbar toolbar,
      ChipGroup yourTopicsChipGroup) {
    // Null component and zero local fields: no observable fields drive rebinds.
    super(null, _root, 0);
    // Each view is stored as passed; @NonNull is not checked at runtime, so a null argument leaves
    // a null field.
    this.buttonFrame = buttonFrame;
    this.otherTopicsChipGroup = otherTopicsChipGroup;
    this.otherTopicsTitle = otherTopicsTitle;
    this.saveSelectionButton = saveSelectionButton;
    this.toolbar = toolbar;
    this.yourTopicsChipGroup = yourTopicsChipGroup;
  }

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final ChipGroup otherTopicsChipGroup;

  @NonNull
  public final TextView otherTopicsTitle;

  @NonNull
  public final MaterialButton saveSelectionButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ChipGroup yourTopicsChipGroup;
}
