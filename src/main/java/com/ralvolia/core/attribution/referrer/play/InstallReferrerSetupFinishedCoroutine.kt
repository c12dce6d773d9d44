/*
 * Reads the install referrer from the service's client, turns it into a flat string map, resumes
 * the waiting coroutine with that map and then ends the client's connection. The map always gets
 * an install_version entry, plus one entry per referrer parameter.
 */
package com.ralvolia.core.attribution.referrer.play

import app.extensions.getVersionName

import kotlinx.coroutines.CancellableContinuation

import timber.log.Timber

import kotlin.coroutines.resume

internal class InstallReferrerSetupFinishedCoroutine(
    private val startTime: Long,
    private val continuation: CancellableContinuation<Map<String, String>>,
    private val service: PlayAttributionService,
) {
    fun execute() {
        // Any exception while reading the referrer leaves response null, so the map then holds
        // only install_version.
        val response = runCatching { service.client.installReferrer }.getOrNull()
        val logMap = mutableMapOf<String, String>()
        response.also {
            val installVersion = response?.installVersion
            if (installVersion != null) {
                logMap["install_version"] = installVersion
            } else {
                val versionName = service.application.getVersionName()
                logMap["install_version"] = versionName.orEmpty()
            }
            // The referrer is a query string: key=value pairs separated by '&'
            val referrerParams = it?.installReferrer?.split('&')?.map { param ->
                val parts = param.split('=')
                parts[0] to parts.getOrNull(1).orEmpty()
            }?.toTypedArray()
            // Example: "utm_source=ads&flag" gives ("utm_source","ads") and ("flag",""); a later
            // duplicate key, install_version included, overwrites the earlier value on putAll.
            referrerParams?.let { params -> logMap.putAll(params) }
        }
        val elapsedTime = System.currentTimeMillis() - startTime
        if (elapsedTime > 5000) {
            Timber.w("Install Referrer took ${elapsedTime}ms to respond")
        }
        // Resumes only while active, so a cancelled or already resumed continuation is left alone.
        if (continuation.isActive) {
            continuation.resume(logMap)
        }
        service.client.endConnection()
    }
}
