package util

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import app.extensions.toSnakeCase

/** Starts [intent] from [context]; a failure (e.g. no activity found) is returned, not thrown. */
fun startActivitySafely(context: Context, intent: Intent): Result<Unit> =
    runCatching { context.startActivity(intent) }

/** Starts [intent]; a failure (e.g. no activity found) is returned, not thrown. */
fun Context.tryStartActivity(intent: Intent): Result<Unit> = startActivitySafely(this, intent)

/** Shows the string [resId] as a short toast. */
fun toast(context: Context, @StringRes resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

/** Analytics screen name of a class-derived name: "SearchResults" gives "search_results". */
fun toScreenName(name: String): String = name.toSnakeCase()
