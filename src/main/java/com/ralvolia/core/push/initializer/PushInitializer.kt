/*
 * Runs push setup at app start through AndroidX App Startup. App Startup runs the initializers
 * listed in dependencies before create. create then launches pushCoroutine on the process
 * lifecycle scope and calls initialize on each PushService that Koin supplies under the
 * CorePushServices qualifier. getKoin points the injection at the default global Koin context.
 */
package com.ralvolia.core.push.initializer

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.Initializer
import com.ralvolia.core.common.KoinNoThrowInitializer
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.push.PushService
import com.ralvolia.core.push.di.CorePushServices
import com.ralvolia.core.push.fcm.MessagingService
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools
import timber.log.Timber

@Keep
class PushInitializer : Initializer<Unit>, KoinComponent {

    /**
     * Lazy delegate, so the list is resolved on first use in create, which comes after the
     * dependency initializers have run.
     */
    private val pushServices: List<PushService> by inject(named<CorePushServices>())

    override fun create(context: Context) {
        Timber.d("create: ")
        // The coroutine is launched and not awaited, so create goes on to initialize the services
        // without waiting for pushCoroutine to complete.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            context.pushCoroutine()
        }
        pushServices.forEach { it.initialize(context) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            ProcessLifecycleInitializer::class.java,
            KoinNoThrowInitializer::class.java,
            TimberTreeInitializer::class.java,
            MessagingService::class.java,
        )
    }

    /**
     * Every inject in this class resolves against this default platform Koin instance.
     */
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

}
