/*
 * Packs two unrelated actions behind one untyped two-argument function, chosen by kind. Kind 0
 * asks the launcher to pin a home-screen shortcut for a news source, passing a broadcast that is
 * sent once pinning succeeds, and logs an analytics event. Any other kind navigates a
 * NavHostController to the browse-source route. Callers must pass an ArticleSource and an optional
 * Bitmap for kind 0, or two Strings otherwise, or the casts throw.
 */
package com.ralvolia.news.core.ui.navigation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.receiver.ShortcutPinnedReceiver
import com.ralvolia.core.ui.recyclerview.loop.helpers.prepareForShortcut
import app.article.model.ArticleSource
import resources.R
import timber.log.Timber
import app.extensions.showToast
class NavActions(
    val payload: Any,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val context = payload as Context
                val source = p1 as ArticleSource
                val iconBitmap = p2 as Bitmap?
                val id = source.id
                val name = source.name
                // A source without an id gets no shortcut, because the id is used for the shortcut
                // id, the request code and the browse intent.
                if (id.isNullOrEmpty()) {
                    Timber.w("pinSourceShortcut: source.id is null or empty, skipping")
                    return
                }
                try {
                    val intent = ShortcutPinnedReceiver.createShortcutPinnedIntent(
                        context,
                        bundleOf("source_id" to source.id, "source" to name)
                    )
                    // The request code is id.hashCode(), so pinning the same source again reuses
                    // one PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        id.hashCode(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val stack = ArrayList<Intent>()
                    stack.add(NewsIntents.createMainIntent(context).setAction(Intent.ACTION_MAIN))
                    val browseIntent = NewsIntents.createBrowseSourceIntent(context, id, name).setAction(Intent.ACTION_VIEW)
                    browseIntent.prepareForShortcut()
                    stack.add(browseIntent)
                    // The first intent starts a fresh task so the back stack is main screen -> source
                    val intents = Array(stack.size) { index ->
                        if (index == 0) {
                            Intent(stack[0]).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
                            )
                        } else {
                            // Each entry is copied, so the task flags added to the first intent
                            // never alter the intents held in stack.
                            Intent(stack[index])
                        }
                    }
                    // The id "source_$id" makes repeated pins of the same source refer to the same
                    // shortcut.
                    val shortcut = ShortcutInfoCompat.Builder(context, "source_$id")
                        .setIntents(intents)
                        .setLongLabel(name)
                        .setShortLabel(name.split(" - ").getOrNull(0) ?: "")
                        .apply {
                            if (iconBitmap != null) {
                                setIcon(IconCompat.createWithAdaptiveBitmap(iconBitmap))
                            }
                        }
                        .build()
                    ShortcutManagerCompat.requestPinShortcut(context, shortcut, pendingIntent.intentSender)
                    AnalyticsManager.logEvent("shortcut_pin_request") { put("source_id", id); put("source", name) }
                } catch (throwable: Throwable) {
                    Timber.e(throwable, "pinSourceShortcut: cannot pin shortcut")
                    context.showToast(R.string.toast_an_error_occurred)
                }
            }
            else -> {
                val navController = payload as NavHostController
                val sourceId = p1 as String
                val sourceName = p2 as String
                // Both parts are URL-encoded so a slash in either value cannot split the path; for
                // example, id "a/b" becomes "a%2Fb". The order, id then name, must match the
                // news_browse_source route registered in NewsNavHostBuilder.
                navController.navigate("news_browse_source/${Uri.encode(sourceId)}/${Uri.encode(sourceName)}")
            }
        }
    }
}
