package appwidget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ralvolia.core.ui.appwidget.AppWidgetTrampolineActivity

/**
 * PendingIntents that open [AppWidgetTrampolineActivity], which logs the click for the given
 * provider and then starts the wrapped intent.
 */
object TrampolineIntents {

    @JvmStatic
    fun pendingIntentFor(
        context: Context,
        requestCode: Int,
        provider: Class<*>,
        intent: Intent,
    ): PendingIntent {
        val trampoline = Intent(context, AppWidgetTrampolineActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Intent.EXTRA_INTENT, intent)
            .putExtra("appWidgetProvider", provider.simpleName)
        return PendingIntent.getActivity(
            context,
            requestCode,
            trampoline,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }
}
