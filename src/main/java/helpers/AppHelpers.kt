package helpers

import android.content.Context
import android.content.pm.ApplicationInfo
import app.extensions.showToast as showToastOf

/** Whether this install is a debuggable build. */
fun isDebugBuild(context: Context): Boolean =
    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/** Shows the string [resId] as a short toast. */
fun showToast(context: Context, resId: Int) = context.showToastOf(resId)
