/*
 * A launcher activity that adds two behaviors. After custom content has been hidden at least
 * twice, it shows a one-time shortcut balloon anchored on the workspace icon for the news main
 * activity. It also handles push-message extras, both on creation and on each new intent: it logs
 * an analytics event, and for breaking-news senders it opens the main screen with a custom tab for
 * the pushed URL. Lifecycle logging observers are attached at construction, one of them only in
 * debuggable builds.
 */
package com.ralvolia.news.launcher

import app.flow.PreferenceStore
import analytics.Analytics
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.a0_2
import balloon.ShortcutBalloon
import app.extensions.isDebuggable
import com.android.launcher3.model.data.ItemInfo
import com.ralvolia.feature.notes.ui.NavigationCallbacks
import com.ralvolia.launcher3.AbstractEetLauncher
import com.ralvolia.launcher3.ComponentItemMatcher
import com.ralvolia.news.core.ui.navigation.NewsIntents
import com.ralvolia.news.core.ui.navigation.NewsMainActivity
import com.ralvolia.news.core.util.CustomTabUtils
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import kotlin.jvm.internal.Ref
import listeners.TimberCreatedState
import observers.StateChangeObserver
import observers.LifecycleEventLogger
import app.resources2.DrawableResources
import app.resources2.StringResources
import timber.log.Timber

class NewsLauncher : AbstractEetLauncher() {
    val activityHelper = a0_2(18)

    val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Observers are added in init, before onCreate runs, so they also receive the creation event.
     */
    init {
        lifecycle.addObserver(StateChangeObserver(LifecycleEventLogger(this, 1)))


        if (isDebuggable()) {
            lifecycle.addObserver(StateChangeObserver(TimberCreatedState(12)))
        }

    }

    override fun onCustomContentHidden(hideCount: Int) {
        Timber.d("onCustomContentHidden: hideCount = $hideCount")
        // A hideCount of 0 or 1 returns early, so the balloon is only considered from the second
        // hide onward.
        if (hideCount < 2) return
        // The flag is saved before the icon lookup, so the balloon is not tried again even when no
        // matching icon is found below.
        if (PreferenceStore(this).get("balloon.shortcut.news_main", false)) return
        PreferenceStore(this).put("balloon.shortcut.news_main", true)
        val componentName = ComponentName(this, NewsMainActivity::class.java)
        val balloonIcon = DrawableResources.ic_baseline_newspaper_24
        val balloonText = StringResources.balloon_text_news_main

        val onDismissed = NavigationCallbacks(28)
        val showBallon = ShortcutBalloon(this, balloonIcon, balloonText, onDismissed)

        // ComponentItemMatcher gets this ref while mapOverItems walks the workspace. The item and
        // view are then read from it, and a null in any part cancels the balloon.
        val shortcutInfoAndIcon = Ref.ObjectRef<Pair<ItemInfo, View?>?>()
        workspace.mapOverItems(ComponentItemMatcher(componentName, shortcutInfoAndIcon))
        val shortcutInfo = shortcutInfoAndIcon.element?.first
        val icon = shortcutInfoAndIcon.element?.second
        if (shortcutInfoAndIcon.element == null || shortcutInfo == null || icon == null) {
            return
        }

        showBallon(shortcutInfo, icon)
    }

    override fun onCustomContentShown(showCount: Int) {
        Timber.d("onCustomContentShown: showCount = $showCount")
    }

    fun handleFcmPushMessage(intent: Intent?) {
        Timber.d("handleFcmPushMessage: intent = $intent")
        // A missing intent or missing from extra returns before anything is logged, and an empty
        // from is skipped as well.
        val from = Ref.ObjectRef<String?>()
        from.element = intent?.getStringExtra("from") ?: return
        if ((from.element ?: return).isNotEmpty()) {
            Analytics.getInstance(this)
                .logEvent("fcm_push_received", {
                    // The event carries the sender and the FCM message id, with an empty id when
                    // the extras lack one.
                    put("from", from.element ?: return@logEvent)
                    put("notification_id", intent.extras?.getString("google.message_id") ?: "")
                })
            // Any sender whose from value contains breaking_news opens the pushed URL. Without a
            // url extra, nothing is started.
            if ((from.element ?: throw UninitializedPropertyAccessException("from")).contains("breaking_news")) {
                val url = intent.getStringExtra("url") ?: return
                // Starting both intents together puts the main screen beneath the custom tab, so
                // leaving the tab lands on the news main screen.
                startActivities(
                    arrayOf(
                        NewsIntents.createMainIntent(this),
                        CustomTabUtils.buildCustomTabIntent(
                            this,
                            url
                        ).intent
                    )
                )
            }

        }
    }

    /**
     * Handles pushes that arrive while this activity already exists, while onCreate handles the
     * launching intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleFcmPushMessage(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleFcmPushMessage(intent)

    }

}
