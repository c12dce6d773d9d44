/*
 * Builds a Material alert dialog that collects free-text feedback and hands it to FeedbackSender.
 * onCreateDialog inflates the layout, checks that each expected child view exists, wires the
 * buttons and returns the dialog. Submit trims the text, flags blank input on the field, and
 * dismisses only when sending reports success.
 */
package feedback

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.res.Layouts
import app.res.ViewIds
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.FeedbackDialogBinding

internal class FeedbackDialogFragment : DialogFragment() {

  private val feedbackSender = FeedbackSender()

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = MaterialAlertDialogBuilder(requireActivity())
    // No parent is given, so the root's own layout params are not applied; the builder hosts the
    // view through setView.
    val root = requireActivity().layoutInflater.inflate(Layouts.dialog_feedback_input, null, false)

    // Look up every required child view; the first missing one is reported by its resource name
    var id = ViewIds.cancel
    val cancel = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id) as MaterialButton?
    if (cancel != null) {
      id = ViewIds.email
      val email = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id) as TextInputEditText?
      if (email != null) {
        id = ViewIds.email_layout
        val emailLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id) as TextInputLayout?
        if (emailLayout != null) {
          id = ViewIds.icon
          val icon = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id) as ImageView?
          if (icon != null) {
            id = ViewIds.input
            val input = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id) as TextInputEditText?
            if (input != null) {
              id = ViewIds.input_layout
              // input_layout is only checked for presence here, and the binding does not take it.
              if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id) as TextInputLayout?) != null) {
                id = ViewIds.submit
                val submit = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id) as Button?
                if (submit != null) {
                  id = ViewIds.title
                  // title is likewise only checked for presence, never kept.
                  if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id) as TextView?) != null) {
                    val binding = FeedbackDialogBinding(root as ConstraintLayout, cancel, email, emailLayout, icon, input, submit)

                    // Loads the host app's icon through the package manager for the header image.
                    icon.setImageDrawable(requireActivity().packageManager.getApplicationIcon(requireActivity().packageName))
                    // The email field stays hidden; only the feedback text is sent.
                    emailLayout.visibility = View.GONE

                    cancel.setOnClickListener { dismiss() }
                    submit.setOnClickListener {
                      // Null text becomes an empty string, and surrounding whitespace is dropped
                      // before the blank check, so "   " counts as empty.
                      val feedback = binding.input.text?.toString()?.trim().orEmpty()
                      if (feedback.isNotBlank()) {
                        // On failure the sender has already logged and shown a toast, so the
                        // dialog stays open for another try.
                        feedbackSender.sendFeedback(requireActivity(), feedback).onSuccess {
                          dismiss()
                        }
                      } else {
                        binding.input.error = "Empty feedback"
                      }
                    }

                    return builder.setView(root).create()
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still holds the last lookup attempted, which is the one that returned null; for example,
    // a missing submit button leaves ViewIds.submit here.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

}
