package braze

import androidx.core.content.edit
import app.extensions.getDefaultPrefs
import com.braze.Braze
import com.braze.events.IValueCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ralvolia.service.braze.push.BrazeInitWorker
import timber.log.Timber

/**
 * Results that [BrazeInitWorker] asks for once Braze is configured: the FCM token, which is
 * registered with Braze, and the Braze device id, which is stored in the default preferences as
 * "braze_device_id" (read by the Singular setup and the developer settings).
 */
class BrazeInitCallback(private val worker: BrazeInitWorker) : OnCompleteListener<String>, IValueCallback<String> {

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.e(task.exception, "onComplete: failed to get the FCM token")
            return
        }
        val token = task.result
        Timber.d("onComplete: token = $token")
        if (!token.isNullOrEmpty()) {
            Braze.getInstance(worker.applicationContext).registeredPushToken = token
        }
    }

    override fun onSuccess(value: String) {
        Timber.d("onSuccess: Braze device id = $value")
        worker.applicationContext.getDefaultPrefs().edit { putString("braze_device_id", value) }
    }

    override fun onError() {
        Timber.e("onError: failed to get the Braze device id")
    }
}
