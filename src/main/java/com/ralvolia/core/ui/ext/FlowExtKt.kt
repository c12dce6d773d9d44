/*
 * Collects a flow into a page-selection collector only while an onboarding activity is started,
 * and builds an endless tick flow.
 */
package com.ralvolia.core.ui.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolia.welcome.OnboardingActivity
import com.ralvolia.welcome.PageSelectionCollector
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

fun <T> Flow<T>.observe(
    lifecycleOwner: OnboardingActivity,
    collector: PageSelectionCollector
) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled whenever the activity drops below STARTED and begins again from
        // the flow's start each time it returns.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            @Suppress("UNCHECKED_CAST")
            collect(collector as FlowCollector<T>)
        }
    }
}

// Emits once a second.
fun tickerFlow(): Flow<Unit> {
    val period = 1.seconds
    return flow {
        while (true) {
            emit(Unit)
            // Emitting before delaying makes the first tick arrive at once; the loop stops only by
            // cancellation or a downstream exception.
            delay(period)
        }
    }
}
