/*
 * Opens an email composer through a chooser, pre-filled with the feedback address, a subject
 * naming package and version, and the text; the returned Result tells the caller whether the
 * launch succeeded.
 */
package feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.extensions.getVersionName
import app.extensions.showToast
import app.res.Strings
import com.ralvolia.core.analytics.AnalyticsManager
import timber.log.Timber

internal class FeedbackSender {

  fun sendFeedback(activity: Activity, feedback: String): Result<Unit> {
    val result = runCatching {
      val title = "App Feedback: ${activity.packageName} v${activity.getVersionName()}"

      // ACTION_SENDTO with a mailto: URI limits handlers to email apps.
      val i: Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(Strings.feedback_email)))
        putExtra(Intent.EXTRA_SUBJECT, title)
        putExtra(Intent.EXTRA_TEXT, feedback)
      }

      activity.startActivity(Intent.createChooser(i, null))
    }

    if (result.isSuccess) AnalyticsManager.logEventWith("leaving_app") { put("destination", "feedback") }

    val exception = result.exceptionOrNull()
    // Any failure, such as no app able to handle the intent, is logged and shown as a toast but
    // still returned to the caller.
    exception?.let {
      Timber.e(exception, "Failed to send feedback, ${exception.message}")
      activity.showToast(Strings.toast_activity_not_found)
    }

    return result
  }

}
