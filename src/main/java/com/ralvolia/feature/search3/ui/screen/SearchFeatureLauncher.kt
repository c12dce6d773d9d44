package com.ralvolia.feature.search3.ui.screen

import android.content.Context
import android.content.Intent
import app.feature.AppFeatureResolver
import timber.log.Timber
import util.tryStartActivity

/**
 * Opens the activity that provides [featureId]. Nothing happens, apart from a log line, when no
 * activity provides it or it cannot be started.
 */
fun openSearchFeature(context: Context, featureId: String) {
    val intent = AppFeatureResolver.findFeatureIntent(context, featureId)
    if (intent == null) {
        Timber.w("No activity provides the feature $featureId")
        return
    }
    if (context !is android.app.Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.tryStartActivity(intent).exceptionOrNull()?.let {
        Timber.e(it, "Failed to open the feature $featureId")
    }
}
