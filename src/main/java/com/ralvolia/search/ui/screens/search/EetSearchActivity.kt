package com.ralvolia.search.ui.screens.search

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.ralvolia.core.search.config.SearchRemoteConfig
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity

/**
 * Dispatcher that forwards the launch intent to the resolved search component,
 * falling back to the component chosen by the search config.
 * Optionally starts SponsoredPostsActivity when intent extras contain screen=sponsored_posts.
 */
class EetSearchActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolution failures are swallowed by runCatching, so a failure or a missing match falls
        // back to the search config, with SearchActivity as its default.
        // No class name is given, so nothing resolves and the config decides.
        val launchIntent = Intent().setClassName(this@EetSearchActivity, "")
        val systemComponent = runCatching {
            packageManager.resolveActivity(launchIntent, 0)?.activityInfo?.run { ComponentName(packageName, name) }
        }.getOrNull()
        val component = systemComponent ?: SearchRemoteConfig.resolveSearchComponent(
            this@EetSearchActivity,
            ComponentName(this@EetSearchActivity, SearchActivity::class.java),
        )
        val intents = mutableListOf<Intent>()
        // Copying the launch intent keeps its action, data and extras; only the target component
        // changes.
        intents.add(Intent(intent).setComponent(component))
        if (intent?.extras?.getString("screen") == "sponsored_posts") {
            intents.add(Intent(this@EetSearchActivity, SponsoredPostsActivity::class.java))
        }
        // Activities start in list order, so sponsored posts, when requested, sits above search in
        // the stack.
        startActivities(intents.toTypedArray())
        // Finishing keeps this dispatcher out of the back stack.
        finish()
    }

    companion object {
        /** The screen the search was opened from (2: the news settings); 0 unless a caller sets it. */
        @JvmField
        var parentScreen = 0
    }
}
