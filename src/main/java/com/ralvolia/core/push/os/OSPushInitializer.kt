/*
 * Registers push setup with the androidx.startup framework. The framework runs the three listed
 * dependencies before create, and create starts setupPush in a coroutine tied to the process
 * lifecycle.
 */
package com.ralvolia.core.push.os

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.Initializer
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.common.WorkManagerInitializer
import com.ralvolia.core.push.fcm.MessagingService
import logging.AppLogger
import pushhandler.setupPush
import kotlinx.coroutines.launch

@Keep
class OSPushInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        AppLogger.d("create")
        // Because setupPush runs inside launch, it completes after create has returned.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            setupPush(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        MessagingService::class.java,
        TimberTreeInitializer::class.java,
        WorkManagerInitializer::class.java,
    )
}
