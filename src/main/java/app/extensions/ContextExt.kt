/*
 * Extension helpers on Context for connectivity, dark mode, build flags, version info, resource
 * lookup, permission checks, toasts, snackbars, preferences and starting activities. Most helpers
 * wrap their platform calls in runCatching or try/catch and return false, null, 0 or a failed
 * Result instead of throwing. The debuggable flag and version values are cached in top-level
 * variables shared by the whole process. A cache is only filled after a successful, non-null read,
 * so failed reads are retried on the next call.
 */
package app.extensions

import app.adapters.BaseActivity2
import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ralvolia.core.compat.PackageManagerCompat
import com.google.android.material.snackbar.Snackbar
import res.AdStrings
import timber.log.Timber

internal val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(ConnectivityManager::class.java)
            ?: throw IllegalStateException("Required value was null.")

/**
 * Only Wi-Fi, cellular or Ethernet transports count as connected. No active network, null
 * capabilities or any exception all give false.
 */
fun Context.isConnectedToNetwork(): Boolean {
    return runCatching {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
    }.getOrElse { false }
}

fun BaseActivity2.isDarkMode(): Boolean {
    return runCatching {
        // Masking uiMode keeps only the night bits, so other UI mode flags do not affect the
        // comparison.
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        nightMode == Configuration.UI_MODE_NIGHT_YES
    }.getOrElse { false }
}

private var cachedIsDebuggable: Boolean? = null

fun Context.isDebuggable(): Boolean {
    // The first successful result is reused for the rest of the process. A failure is not cached.
    cachedIsDebuggable?.let { return it }
    return runCatching {
        val applicationInfo = PackageManagerCompat.getApplicationInfo(packageManager, packageName, 0)
            ?: throw IllegalStateException("application info not found")
        (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0).also {
            cachedIsDebuggable = it
        }
    }.getOrElse { false }
}

fun Context.getPlayStoreUrl(): String {
    return "https://play.google.com/store/apps/details?id=$packageName"
}

private var cachedVersionName: String? = null
private var cachedVersionCode: Long? = null

fun Context.getVersionName(): String? {
    cachedVersionName?.let { return it }
    return runCatching {
        PackageManagerCompat.getPackageInfo(packageManager, packageName)?.versionName.also {
            cachedVersionName = it
        }
    }.getOrNull()
}

/**
 * The cache is set only when the value is non-null. Missing package info or an exception gives 0.
 */
@Suppress("DEPRECATION")
fun Context.getVersionCode(): Long {
    cachedVersionCode?.let { return it }
    return runCatching {
        PackageManagerCompat.getPackageInfo(packageManager, packageName)?.longVersionCode?.also {
            cachedVersionCode = it
        }
    }.getOrNull() ?: 0L
}

/**
 * getIdentifier returns 0 when nothing matches. Exceptions are logged and also give 0, so callers
 * must treat 0 as not found.
 */
fun Context.getResourceId(name: String, type: String): Int {
    return runCatching {
        resources.getIdentifier(name, type, packageName)
    }.getOrElse {
        Timber.e(it, "Failed to get resource for name: $name, type: $type")
        0
    }
}

fun Context.getResourceUri(resourceId: Int): Uri {
    return with(Uri.Builder()) {
        scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        authority(resources.getResourcePackageName(resourceId))
        appendPath(resources.getResourceTypeName(resourceId))
        appendPath(resources.getResourceEntryName(resourceId))
        build()
    }
}

/**
 * Returns true only when every permission is granted, so an empty list gives true.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

/**
 * Returns true as soon as one permission is granted, so an empty list gives false.
 */
fun Context.hasAnyPermission(vararg permissions: String): Boolean {
    for (permission in permissions) {
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
    }
    return false
}

/**
 * The action label always comes from AdStrings.action_undo. Any failure while building or showing
 * the snackbar is ignored.
 */
fun Context.showSnackbar(view: View, text: String, onAction: () -> Unit) {
    val actionText = getString(AdStrings.action_undo)
    try {
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
        snackbar.setAction(actionText) { onAction() }
        snackbar.show()
    } catch (_: Exception) {

    }
}

/**
 * Below API 33 there is no runtime notification permission, so only the app-level enabled setting
 * is checked there.
 */
fun Context.areNotificationsAllowed(): Boolean {
    return androidx.core.app.NotificationManagerCompat.from(this)
        .areNotificationsEnabled() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || hasPermissions(
        Manifest.permission.POST_NOTIFICATIONS
    ))
}


/**
 * Returns the toast that was shown so the caller can cancel it, or null if creating or showing it
 * threw.
 */
fun Context.makeToast(text: String): Toast? {
    return try {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).apply {
            show()
        }
    } catch (_: Exception) {
        null
    }

}

fun Context.showToast(resId: Int) {
    try {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    } catch (_: Exception) {
    }
}

/**
 * Uses the application context so the preferences are not tied to a short-lived context. The file
 * name is the package name plus ".default".
 */
val Context.defaultPrefs: SharedPreferences
    get() = applicationContext.getSharedPreferences("${packageName}.default", Context.MODE_PRIVATE)

/**
 * The JvmName keeps this function from clashing with the property getter of the same name on the
 * JVM.
 */
@JvmName("getDefaultPrefsOf")
fun Context.getDefaultPrefs(): SharedPreferences = defaultPrefs

/**
 * Failures such as a missing target activity come back as a failed Result instead of being thrown.
 */
fun Context.startActivitySafely(intent: Intent): Result<Unit> {
    val activityOptions = ActivityOptions.makeBasic()
    return runCatching {
        startActivity(intent, activityOptions.toBundle())
    }
}

/**
 * Walks the baseContext chain until it reaches an Activity. It throws if the chain ends on a
 * non-wrapper first.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalStateException("no activity")
}
