/*
 * Routes the launch. When either i_2.B or i_2.C returns false and this package resolves the
 * welcome intent, it starts that activity in a new, cleared task. Otherwise it sends the launch
 * intent's extras on to this package's own home activity. Both paths finish this activity.
 */
package com.ralvolia.launcher3.startup

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import com.ralvolia.core.compat.PackageManagerCompat
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import io.ktor.util.pipeline.i_2
import timber.log.Timber

internal class StartupActivity : Activity() {
    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: intent = $intent")

        // Lazy, so the intent is built only when the condition below sends control to the welcome
        // path.
        val welcomeIntent by lazy {
            newWelcomeActivityIntent()
        }

        if (!i_2.B(this) || !i_2.C(this)) {
            // DEFAULT_FLAGS is 0, so no extra match flags are used. A null result falls through to
            // the home path.
            val resolveInfo: ResolveInfo? = PackageManagerCompat.resolveActivity(
                packageManager,
                welcomeIntent,
                DEFAULT_FLAGS,
            )

            if (resolveInfo != null) {
                Timber.d("onCreate: starting welcome activity")
                // This pins the resolved class name within this package, so no other app's
                // activity is started.
                val startIntent = welcomeIntent.setComponent(
                    ComponentName(packageName, resolveInfo.activityInfo.name),
                )
                startIntent.addNewTaskClearTopFlags()
                startActivity(startIntent)
                finish()
                return
            }
        }

        Timber.d("onCreate: starting home activity")
        val homeIntent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .setPackage(packageName)
        // Copies every extra of the launching intent onto the home intent.
        startActivity(homeIntent.putExtras(intent))
        finish()
    }
}
