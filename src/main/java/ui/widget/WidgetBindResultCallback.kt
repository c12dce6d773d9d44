package ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralvolia.launcher3.settings.SettingsPrefs
import timber.log.Timber

/**
 * Result of the widget bind request that WidgetHostFragment launches from its placeholder. When
 * the user allows binding, the new id is stored under "main_widget_id" and the widget is built
 * again; otherwise the id allocated for the request is released.
 */
class WidgetBindResultCallback(private val fragment: WidgetHostFragment<*, *>) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val widgetId = result.data?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) ?: -1
        Timber.d("onActivityResult: result = [${result.resultCode}], widgetId = $widgetId")
        val activity = fragment.activity ?: return
        if (result.resultCode == Activity.RESULT_OK && widgetId != -1) {
            SettingsPrefs.instance.get(activity).put("main_widget_id", widgetId)
            fragment.refreshWidget()
        } else if (widgetId != -1) {
            fragment.widgetHost.deleteAppWidgetId(widgetId)
        }
    }
}
