/*
 * Launches a URL in the browser in one of three ways: as a Trusted Web Activity, as a Custom Tab,
 * or through a plain ACTION_VIEW intent. Each launcher wraps its work in runCatching and returns a
 * Result<Unit>, so a thrown exception such as a missing activity becomes a failure instead of
 * escaping. launchTrustedWebActivityWithFallbacks chains the three in that order and moves to the
 * next one only when the previous one failed.
 */
package com.ralvolia.core.customtabs

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.browser.trusted.TrustedWebActivityDisplayMode
import androidx.core.os.bundleOf

object TwaHelper {

    /**
     * If all three fail, the returned Result holds the exception from the ACTION_VIEW attempt, and
     * recoverCatching is skipped once a step succeeds.
     */
    fun launchTrustedWebActivityWithFallbacks(
        context: Context,
        url: String,
        session: CustomTabsSession,
        colorScheme: Int = 2,
        colorSchemeParams: CustomTabColorSchemeParams = CustomTabColorSchemeParams.Builder().build()
    ) = launchTrustedWebActivity(context, url, session, colorScheme, colorSchemeParams)
        .recoverCatching {
            // getOrThrow rethrows a Custom Tab failure inside recoverCatching, so the chain goes
            // on to the ACTION_VIEW step instead of taking the failed Result as a recovery.
            launchCustomTabsActivity(
                context,
                url,
                session,
                colorScheme,
                colorSchemeParams
            ).getOrThrow()
        }
        .recoverCatching {
            launchActionViewIntent(context, url).getOrThrow()
        }


    fun launchActionViewIntent(context: Context, url: String) = runCatching {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    fun launchCustomTabsActivity(
        context: Context,
        url: String,
        session: CustomTabsSession?,
        colorScheme: Int = 2,
        colorSchemeParams: CustomTabColorSchemeParams = CustomTabColorSchemeParams.Builder().build(),
        bookmarksButtonEnabled: Boolean = true,
        downloadButtonEnabled: Boolean = false,
        shareIdentityEnabled: Boolean = true,
        urlBarHidingEnabled: Boolean = true
    ) = runCatching {
        // A null session is accepted here, unlike in launchTrustedWebActivity.
        CustomTabsIntent.Builder(session)
            .apply {
                setColorScheme(colorScheme)
                setColorSchemeParams(colorScheme, colorSchemeParams)
                setBookmarksButtonEnabled(bookmarksButtonEnabled)
                setDownloadButtonEnabled(downloadButtonEnabled)
                setShareIdentityEnabled(shareIdentityEnabled)
                setUrlBarHidingEnabled(urlBarHidingEnabled)
            }
            .build()
            .launchUrl(context, Uri.parse(url))
    }

    fun launchTrustedWebActivity(
        context: Context,
        url: String,
        session: CustomTabsSession?,
        colorScheme: Int = 2,
        colorSchemeParams: CustomTabColorSchemeParams = CustomTabColorSchemeParams.Builder().build(),
        displayMode: TrustedWebActivityDisplayMode = TrustedWebActivityDisplayMode.DefaultMode(),
        screenOrientation: Int = 1,
        splashScreenParams: Bundle = bundleOf(
            "androidx.browser.trusted.trusted.KEY_SPLASH_SCREEN_BACKGROUND_COLOR" to Color.BLACK,
            "androidx.browser.trusted.KEY_SPLASH_SCREEN_FADE_OUT_DURATION" to 300,
            "androidx.browser.trusted.KEY_SPLASH_SCREEN_VERSION" to "androidx.browser.trusted.category.TrustedWebActivitySplashScreensV1"
        )
    ) = runCatching {
        val uri = Uri.parse(url)
        // Inside runCatching this throw becomes a failed Result, and
        // launchTrustedWebActivityWithFallbacks then tries a Custom Tab next.
        if (session == null) {
            throw NullPointerException("CustomTabsSession is required for launching a TWA")
        }
        // Built on the session, the intent targets the session's browser package and carries the
        // session binder under the Custom Tabs session key.
        val builder = CustomTabsIntent.Builder(session).apply {
            setColorScheme(colorScheme)
            setColorSchemeParams(colorScheme, colorSchemeParams)
        }

        // Only the raw Intent is kept, so the Trusted Web Activity extras below can be added to it
        // before it is started directly.
        val intent = builder.build().intent

        intent.data = uri
        // This extra asks the browser to open the page as a Trusted Web Activity instead of a
        // normal Custom Tab.
        intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true)

        intent.apply {
            // Set up splash screen parameters.

            splashScreenParams?.let { putExtra("androidx.browser.trusted.EXTRA_SPLASH_SCREEN_PARAMS", it) }
            // Set up requested display mode.
            putExtra(
                "androidx.browser.trusted.extra.DISPLAY_MODE",
                displayMode.toBundle()
            )

            // Set up screen orientation for the web page.
            putExtra("androidx.browser.trusted.extra.SCREEN_ORIENTATION", screenOrientation)
        }
        val grantedUris = emptyList<Uri>()
        // Grant read access on each listed uri to the browser package.
        for (uri in grantedUris) {
            context.grantUriPermission(
                intent.getPackage(),
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        // The intent is started with no options bundle, and a failure here, such as no matching
        // activity, ends up in the returned Result.
        context.startActivity(intent, null)
    }
}
