package app.util

import android.content.Context

/** True when this app is the default home app. */
fun Context.isDefaultLauncher(): Boolean = AppUtils.isDefaultLauncher(this)
