package com.ralvolia.core.customtabs

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import crypto.m_2
import app.service.a_2
import app.service.q_2

object TwaHelper {

    /**
     * Tries a Trusted Web Activity, then a Custom Tab, then a plain ACTION_VIEW intent. Each step
     * runs only if the previous one failed, and the result holds the last failure when all three
     * fail.
     */
    fun launchTrustedWebActivityWithFallbacks(
        context: Context,
        url: String,
        session: q_2,
        colorScheme: Int = 2,
        colorSchemeParams: a_2 = a_2(null, null)
    ) = launchTrustedWebActivity(context, url, session, colorScheme, colorSchemeParams)
        .recoverCatching {
            // getOrThrow turns a failed Result into a thrown exception, so recoverCatching passes
            // it on to the next fallback.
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


    /**
     * Failures such as a missing activity are returned in the Result instead of being thrown.
     */
    fun launchActionViewIntent(context: Context, url: String) = runCatching {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    fun launchCustomTabsActivity(
        context: Context,
        url: String,
        session: q_2?,
        colorScheme: Int = 2,
        colorSchemeParams: a_2 = a_2(null, null),
        bookmarksButtonEnabled: Boolean = true,
        downloadButtonEnabled: Boolean = false,
        shareIdentityEnabled: Boolean = true,
        urlBarHidingEnabled: Boolean = true
    ) = runCatching {
        s.m_2(session)
            .apply {
                c(colorScheme)
                d(colorScheme, colorSchemeParams)
                b(bookmarksButtonEnabled)
                e(downloadButtonEnabled)
                g = shareIdentityEnabled
                g(urlBarHidingEnabled)
            }
            .a()
            .a(context, Uri.parse(url))
    }

    fun launchTrustedWebActivity(
        context: Context,
        url: String,
        session: q_2,
        colorScheme: Int = 2,
        colorSchemeParams: a_2 = a_2(null, null),
        displayMode: t.a_2 = m_2(12),
        screenOrientation: Int = 1,
        splashScreenParams: Bundle = bundleOf(
            "androidx.browser.trusted.trusted.KEY_SPLASH_SCREEN_BACKGROUND_COLOR" to Color.BLACK,
            "androidx.browser.trusted.KEY_SPLASH_SCREEN_FADE_OUT_DURATION" to 300,
            "androidx.browser.trusted.KEY_SPLASH_SCREEN_VERSION" to "androidx.browser.trusted.category.TrustedWebActivitySplashScreensV1"
        )
    ) = runCatching {
        val uri = Uri.parse(url)
        val builder = s.m_2().apply {
            c(colorScheme)
            d(colorScheme, colorSchemeParams)
        }

        if (session == null) {
            throw NullPointerException("CustomTabsSession is required for launching a TWA")
        }
        val sessionToken = session.c

        builder.a.apply {
            setPackage(session.d.packageName)
            val bundle = Bundle()
            // The session binder goes in as an extra under the Custom Tabs session key.
            bundle.putBinder(
                "android.support.customtabs.extra.SESSION",
                sessionToken
            )
            putExtras(bundle)
        }

        val intent = builder.a().a

        intent.data = uri
        // This extra asks the browser to open the url as a Trusted Web Activity rather than as a
        // plain Custom Tab.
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

        // Any exception thrown up to and including this launch ends up in the returned Result,
        // which is what triggers the Custom Tab fallback.
        context.startActivity(intent, null)
    }
}
