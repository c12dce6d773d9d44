package util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.content.ContextCompat

/** Small helpers for permissions and intent extras. */
object IntentUtils {

    /** PackageManager.PERMISSION_GRANTED (0) when [permission] is granted to [context], else -1. */
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    /** The parcelable extra [name] of [intent] as [type], or null when absent or of another type. */
    @JvmStatic
    fun <T : Parcelable> getParcelableExtraCompat(intent: Intent, name: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(name, type)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(name)?.let { if (type.isInstance(it)) type.cast(it) else null }
        }
}
