package ads.bridge

import dramerex.bg2
import dramerex.gb3
import dramerex.go
import dramerex.j6
import dramerex.j73
import dramerex.jy2
import dramerex.lt1
import dramerex.lu2
import dramerex.m73
import dramerex.nc3
import dramerex.wi
import dramerex.y2
import dramerex.za2
import dramerex.zt
import dramerex.i7_2

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.common.collect.ImmutableSet
import com.google.gson.GsonBuilder

import java.util.UUID

import kotlinx.coroutines.channels.Channel

class ComponentFactory(
    @JvmField val type: Int,
) : Supplier {
    override fun get(): Any? {
        return when (type) {
            0 -> y2()
            1 -> AdapterStatusMapper()
            2 -> ConfigProvider()
            3 -> za2()
            4 -> {
                val uuid = UUID.randomUUID().toString()
                ValidationUtils.checkNotNull(uuid)
                uuid
            }
            5 -> zt()
            6 -> {
                val channel = Channel<Any>(Channel.RENDEZVOUS)
                ValidationUtils.checkNotNull(channel)
                channel
            }
            7 -> bg2()
            8 -> j73.a
            9 -> NoOpProvider()
            10 -> m73.a
            11 -> ContextProvider()
            12 -> ClockProvider()
            13 -> 1
            14 -> wi()
            15 -> SignalCollector()
            16 -> TokenProvider()
            17 -> {
                val builder = GsonBuilder()
                builder.registerTypeAdapterFactory(AndroidBundleTypeAdapterFactory())
                builder.create()
            }
            18 -> j6()
            19 -> gb3()
            20 -> jy2()
            21 -> com.google.gson.n_2()
            22 -> StorageProvider()
            23 -> {
                go.a
                300000000
            }
            24 -> lt1()
            25 -> i7_2()
            26 -> LoggerProvider()
            27 -> {
                // Each entry pairs two encoded strings with the parameter types it applies to.
                val contextEntry = lu2(
                    "",
                    "",
                    android.content.Context::class.java
                )
                val noArgEntry = lu2(
                    "",
                    ""
                )
                val networkEntry = lu2(
                    "",
                    "",
                    android.net.NetworkCapabilities::class.java,
                    java.lang.Long::class.java,
                    java.lang.Long::class.java
                )
                val stringEntry = lu2(
                    "",
                    "",
                    String::class.java
                )
                val viewActivityEntry = lu2(
                    "",
                    "",
                    android.view.View::class.java,
                    android.app.Activity::class.java
                )
                val metricsViewEntry = lu2(
                    "",
                    "",
                    android.util.DisplayMetrics::class.java,
                    android.view.View::class.java
                )
                val longArrayEntry = lu2(
                    "",
                    "",
                    Array<java.lang.Long>::class.java,
                    java.lang.Integer::class.java
                )
                val secondNoArgEntry = lu2(
                    "",
                    ""
                )
                val contextIntEntry = lu2(
                    "",
                    "",
                    android.content.Context::class.java,
                    java.lang.Integer::class.java
                )
                val intContextBooleanEntry = lu2(
                    "",
                    "",
                    java.lang.Integer::class.java,
                    android.content.Context::class.java,
                    java.lang.Boolean::class.java
                )
                val secondContextEntry = lu2(
                    "",
                    "",
                    android.content.Context::class.java
                )
                val thirdContextEntry = lu2(
                    "",
                    "",
                    android.content.Context::class.java
                )
                val motionEventEntry = lu2(
                    "",
                    "",
                    android.view.MotionEvent::class.java,
                    android.util.DisplayMetrics::class.java
                )
                val secondMotionEventEntry = lu2(
                    "",
                    "",
                    android.view.MotionEvent::class.java,
                    android.util.DisplayMetrics::class.java
                )
                val set = ImmutableSet.of(
                    contextEntry, noArgEntry, networkEntry, stringEntry, viewActivityEntry, metricsViewEntry,
                    longArrayEntry, secondNoArgEntry, contextIntEntry, intContextBooleanEntry, secondContextEntry,
                    thirdContextEntry, motionEventEntry, secondMotionEventEntry
                )
                ValidationUtils.checkNotNull(set)
                set
            }
            28 -> {
                go.a
                "1.0.0"
            }
            else -> nc3()
        }
    }
}
