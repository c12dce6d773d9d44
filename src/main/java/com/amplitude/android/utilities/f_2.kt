package com.amplitude.android.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.deeplink.article.BundleInitializer
import app.extensions.toSnakeCase
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/**
 * App helpers the shrinker moved under this name: the analytics screen name of an activity,
 * string lookup, intents for the app's own activities and the ad response extras as params.
 */
object f_2 {

    /**
     * Screen name reported for [context]: its class name without the "Eet" prefix and the
     * "Activity", "Fragment" and "Screen" suffixes (one each, in that order), snake-cased, so
     * "EetWeatherActivity" gives "weather". App-open ads are preloaded under the same name.
     */
    @JvmStatic
    fun E(context: Context): String =
        context.javaClass.simpleName
            .removePrefix("Eet")
            .removeSuffix("Activity")
            .removeSuffix("Fragment")
            .removeSuffix("Screen")
            .toSnakeCase()

    /** Looks strings up in the resources of [context]. */
    @JvmStatic
    fun F(context: Context): StringLookup = StringLookup(context)

    class StringLookup(private val context: Context) {
        /** The string with resource [id]. */
        fun a(id: Int): Any = context.getString(id)
    }

    /**
     * An intent for the activity [kClass], set up by [block]. The app's named invoker classes
     * (MultiCaseInvoker, SearchActivityCallback1 …) fill a Bundle, which becomes the intent's
     * extras; a lambda written at the call (a Kotlin Lambda or synthetic class) fills the Intent.
     */
    @JvmStatic
    fun r(kClass: KClass<*>, context: Context, block: (Intent) -> Any?): Intent =
        Intent(context, kClass.java).also { intent ->
            if (block is Lambda<*> || block.javaClass.isSynthetic) block(intent)
            else intent.putExtras(Bundle().also { @Suppress("UNCHECKED_CAST") (block as (Any?) -> Any?)(it) })
        }

    /** [r] for a [BundleInitializer], typed as the Bundle filler it is. */
    @JvmStatic
    fun r(kClass: KClass<*>, context: Context, block: BundleInitializer): Intent =
        Intent(context, kClass.java).putExtras(Bundle().also(block))

    /**
     * An intent for the activity [kClass] with [data] as its data URI when given. The trailing
     * Int is the default-argument mask of the callers' compiled form and carries no value.
     */
    @JvmStatic
    @JvmOverloads
    fun s(kClass: KClass<*>, context: Context, data: Uri? = null, @Suppress("UNUSED_PARAMETER") mask: Int = 0): Intent =
        Intent(context, kClass.java).also { if (data != null) it.data = data }

    /** Starts the activity [kClass], with the intent set up by [block]. */
    @JvmStatic
    fun a0(kClass: KClass<*>, context: Context, block: (Intent) -> Any?) {
        context.startActivity(r(kClass, context, block))
    }

    /** [a0] for a [BundleInitializer]. */
    @JvmStatic
    fun a0(kClass: KClass<*>, context: Context, block: BundleInitializer) {
        context.startActivity(r(kClass, context, block))
    }

    /** Starts the activity [kClass]. */
    @JvmStatic
    fun b0(kClass: KClass<*>, context: Context) {
        context.startActivity(Intent(context, kClass.java))
    }

    /**
     * The ad response extras as analytics params: every key with its value as text, a null value
     * as "".
     */
    @JvmStatic
    fun i0(extras: Bundle?): Map<String, String> {
        if (extras == null) return emptyMap()
        val params = LinkedHashMap<String, String>()
        for (key in extras.keySet()) {
            @Suppress("DEPRECATION")
            params[key] = extras.get(key)?.toString() ?: ""
        }
        return params
    }
}
