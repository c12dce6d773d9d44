/*
 * Android activity that parses the launch URI into an EetUri and offers it to each handler of a
 * DeeplinkDispatch until one returns a non-null result, then opens the link from a coroutine. If
 * no handler matches, it releases the splash screen and finishes. On destroy, it reports an app
 * open to WebPush with the current user id.
 */
package com.ralvolia.feature.deeplink

import android.app.Activity
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dispatch.DeeplinkDispatch
import extensions.getUserId
import handlers.HostHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import routing.EetUri
import webpush.WebPush
import zj.o0_2

class DeepLinkActivity : Activity() {

	/**
	 * Read by the splash-screen keep condition; it is set to false only when no handler matches,
	 * which lets the splash screen go away.
	 */
	private var deepLinkSupported = true

	override fun onCreate(savedInstanceState: Bundle?) {
		// Keep the splash screen visible until the deep link turns out to be unsupported
		installSplashScreen().setKeepOnScreenCondition { deepLinkSupported }
		super.onCreate(savedInstanceState)
		val data = intent.data
		AppLogger.log("onCreate: $data")
		val placeholders = hashMapOf("appId" to getString(R.string.one_signal_app_id))
		val hostHandlers = listOf(
			HostHandler(0),
			HostHandler(1),
			HostHandler(2),
			HostHandler(3),
			HostHandler(4)
		)
		val deeplinkDispatch = DeeplinkDispatch(hostHandlers, placeholders)
		var dispatched = false
		val eetUri = EetUri.parse(data?.toString(), false)

		for (routerHandler in deeplinkDispatch.handlers) {
			val result = routerHandler.dispatch(eetUri, deeplinkDispatch.pathSegmentReplacements)
			if (result != null) {
				dispatched = true
				// Only the first matching handler leads to openDeeplink, because the loop breaks
				// right after launching it.
				CoroutineScope(o0_2.a).launch {
					openDeeplink(this@DeepLinkActivity, deeplinkDispatch)
				}
				break
			}
		}
		if (!dispatched) {
			AppLogger.log("onCreate: unsupported deeplink")
			deepLinkSupported = false
			finish()
		}
	}

	/**
	 * This runs on every destroy, including right after the unsupported-link finish(), so an app
	 * open is tracked either way.
	 */
	override fun onDestroy() {
		super.onDestroy()
		val instance = WebPush.getInstance(this@DeepLinkActivity)
		val aid = getString(R.string.app_open_web_push)
		val userId = getUserId(this@DeepLinkActivity)
		instance.trackAppOpen(aid, userId)
	}
}
