/*
 * Groups the feedback dialog's views. The dialog fragment looks them up and passes them in, the
 * constructor stores them unchanged, and getRoot returns the ConstraintLayout as the dialog's
 * content. Nothing here reads or checks the fields.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of dialog_feedback_input, looked up by the dialog fragment and handed in ready.
 */
public final class FeedbackDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton cancel;
    public final TextInputEditText email;
    public final TextInputLayout emailLayout;
    public final ImageView icon;
    public final TextInputEditText input;
    public final Button submit;

    /**
     * email and input share a type, so passing them in swapped order still compiles and only shows
     * when the dialog runs.
     */
    public FeedbackDialogBinding(
            ConstraintLayout rootView,
            MaterialButton cancel,
            TextInputEditText email,
            TextInputLayout emailLayout,
            ImageView icon,
            TextInputEditText input,
            Button submit) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.email = email;
        this.emailLayout = emailLayout;
        this.icon = icon;
        this.input = input;
        this.submit = submit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
