/*
 * Asks the user to make this app the default home app, either through the system home settings
 * screen or through a role request intent supplied by a subclass. Role requests go through an
 * activity result launcher and are limited to one per minute unless forced, while the settings
 * path falls back to a role request when it fails. Each shown request is logged, which bumps the
 * start count read by later events. The default launcher state is also mirrored into an analytics
 * user property.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.DeferredAction
import app.analytics.Analytics
import app.color.ProviderDispatcher
import app.dispatch.SwitchFunction
import app.util.isDefaultLauncher
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class DefaultLauncherRequester(val activity: ComponentActivity) {
    /**
     * Zero lets the first role request pass the frequency check.
     */
    var lastRequestTime = 0L
    /**
     * Raised by one each time logDialogShown builds its event.
     */
    var startCount = 0
    /**
     * Set only by a launched role request, never by the settings path, and not reset in this
     * class.
     */
    var requested = false
    var finishOnResume = false
    /**
     * Registered during construction, since an activity result launcher must be registered before
     * the activity is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProviderDispatcher(2))

    init {
        // The deferred action runs on every resume of the activity.
        activity.lifecycle.addObserver(ResumeActionObserver(DeferredAction(this, 6)))
    }

    /**
     * Logs that the select default dialog was shown; this increments the start count.
     */
    fun logDialogShown() {
        Timber.tag(TAG).d("logSelectDefaultDialogShown: ")
        AnalyticsManager2.logEventWith(
            "select_default_dialog_shown",
            StartEventProperties(activity, this, 1)
        )
    }

    /**
     * Asks the user to set this launcher as the default launcher, either through the home settings
     * screen or through the role request. Returns whether a request was started.
     */
    fun requestRole(
        finishOnResume: Boolean = false,
        useHomeSettings: Boolean = false,
        force: Boolean = false
    ): Boolean {
        val context: Context = activity
        Timber.tag(TAG).d("requestRole: finishOnResume = [$finishOnResume], useHomeSettings = [$useHomeSettings]")
        // Stored before either path is taken, so a failed or frequency-limited request still
        // changes it.
        this.finishOnResume = finishOnResume

        if (useHomeSettings) {
            // Any exception from the package query or from starting the settings screen is caught
            // here instead of propagating.
            val result: kotlin.Result<*> = runCatching {
                val excludeList = context.packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_HOME), 0
                ).mapNotNull {
                    // This app's own home activity is left out of the excluded components.
                    return@mapNotNull if (it.activityInfo.packageName == context.packageName) {
                        null
                    } else {
                        ComponentName(it.activityInfo.packageName, it.activityInfo.name)
                    }
                }.toTypedArray()
                val action = Settings.ACTION_HOME_SETTINGS
                val intent = Intent(action)
                intent.addNewTaskClearTopFlags()
                context.startActivity(intent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludeList))
                AnalyticsManager2.logEventWith("leaving_app") { SwitchFunction(context, 5)(this) }
            }
            // Success logs the request and stamps the time, but leaves requested unchanged.
            if (result.isSuccess) {
                logDialogShown()
                this.lastRequestTime = System.currentTimeMillis()
            }
            result.exceptionOrNull()?.let {
                Timber.tag(TAG).e(it, "requestRole: failed to launch home settings")
                AnalyticsManager2.logExceptionSimple(it)
            }
            if (result.isSuccess) return true
            // On failure, the role request path runs with force false, so the frequency limit
            // applies to this fallback.
            return requestRole(finishOnResume, false)
        }
        val lastRequestTime = this.lastRequestTime
        // Example: with lastRequestTime 0 the elapsed time far exceeds 60000 ms and the request
        // goes ahead; a call 30 s after a shown request returns false unless force is true.
        return if (force || System.currentTimeMillis() - lastRequestTime >= FREQUENCY_LIMIT_MILLIS) {
            val intent = createRequestIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            resultLauncher.launch(intent)
            logDialogShown()
            this.lastRequestTime = System.currentTimeMillis()
            this.requested = true
            true
        } else {
            Timber.tag(TAG).d("requestRole: not show role request, frequency limited")
            false
        }
    }

    abstract fun isRoleHeld(): Boolean

    abstract fun isRoleAvailable(): Boolean

    /**
     * Creates an intent that is used to start the intent for requesting the role.
     */
    abstract fun createRequestIntent(): Intent

    /**
     * Syncs the is_default_launcher user property and logs an event when the state changed.
     */
    fun updateDefaultLauncherState() {
        val isDefaultLauncherPackage = activity.isDefaultLauncher()
        // Read before the property is written below, so the comparison sees the previous value.
        val currentUserPropertyValue =
            Analytics.getInstance(activity).getUserProperty("is_default_launcher", null)?.toBoolean()
        Timber.d("updateDefaultLauncherState: isDefaultLauncherPackage=$isDefaultLauncherPackage, currentUserPropertyValue=$currentUserPropertyValue")
        Timber.d("updateDefaultLauncherState: setting user property to $isDefaultLauncherPackage")
        // Written on every call, even when the value has not changed.
        AnalyticsManager2.setUserProperty(
            Analytics.getInstance(activity),
            "is_default_launcher",
            isDefaultLauncherPackage.toString()
        )
        // Example: stored null and not default sends nothing; stored null and default sends
        // launcher_set_as_default; stored true and now false sends launcher_not_set_as_default.
        if ((currentUserPropertyValue != null || isDefaultLauncherPackage)
            && currentUserPropertyValue != isDefaultLauncherPackage
        ) {
            // Log a change of a known value, or the first value when the app is the default launcher.
            Timber.d("updateDefaultLauncherState: sending event")
            AnalyticsManager2.logEventWith(
                if (isDefaultLauncherPackage) "launcher_set_as_default" else "launcher_not_set_as_default",
                StartEventProperties(activity, this, 0)
            )
        }
    }

    companion object {
        /**
         * Also used by ResumeActionObserver for its log lines.
         */
        internal const val TAG = "e"

        /**
         * Minimum time between two role requests.
         */
        private val FREQUENCY_LIMIT_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
