package com.ralvolia.core.ads.activity

import androidx.core.splashscreen.SplashScreen

/**
 * Keeps the splash screen up while [activity] is still showing (waiting for or showing its ad);
 * the flag is read on every poll.
 */
internal class SplashKeepCondition(
    private val activity: AppOpenAdActivity,
) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = activity.isShowing
}
