package com.ralvolia.core.analytics.util

import com.ralvolia.core.network.ServiceUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Asks the ipify service for the device's public IP address, which it answers as plain text. */
object IpifyClient {
    private val client = OkHttpClient()

    suspend fun ipifyGetIPAddress(): String = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(ServiceUrl.of("https://api.ipify.org/")).build()
        client.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "ipify answered HTTP ${response.code}" }
            response.body!!.string().trim()
        }
    }
}
