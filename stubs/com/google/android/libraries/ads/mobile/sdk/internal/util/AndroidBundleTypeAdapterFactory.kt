// Stand-in for Google Mobile Ads next-gen SDK (ads-mobile-sdk, not served by any registry): the SDK's Gson adapter factory for Bundles; the stand-in adapts no type, so Gson uses its own adapters.
package com.google.android.libraries.ads.mobile.sdk.internal.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class AndroidBundleTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = null
}
