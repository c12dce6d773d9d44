package com.ralvolia.launcher3.startup

import android.content.Context
import android.content.Intent

/** The intent of this app's welcome (onboarding) activity, matched by its action within this package. */
fun Context.newWelcomeActivityIntent(): Intent =
    Intent("$packageName.intent.action.WELCOME").setPackage(packageName)
