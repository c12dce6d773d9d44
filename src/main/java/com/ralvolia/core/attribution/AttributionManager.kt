/*
 * Starts attribution collection whenever a new non-null user_id is stored. Construction syncs once
 * and then listens for changes. Each new id launches an IO coroutine in the process lifecycle
 * scope. That coroutine combines install details with every service's signal flow, merges the
 * latest maps, and passes each result to AttributionCollector.
 */
package com.ralvolia.core.attribution

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.d_2
import com.ralvolia.core.attribution.di.CoreAttributionServices
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools
import timber.log.Timber

@Suppress("unused")
class AttributionManager(
    val application: Application
) : SharedPreferences.OnSharedPreferenceChangeListener, KoinComponent {

    /**
     * Resolved from Koin under the CoreAttributionServices qualifier on first access. The
     * synchronized mode makes concurrent first reads resolve it only once.
     */
    val services: Lazy<List<AttributionService>> =
        inject(named<CoreAttributionServices>(), LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Held only in memory, so a new instance collects again for the same id.
     */
    private var lastUserId: String? = null

    /**
     * Resolves through the default global Koin context, so Koin must be started before services is
     * read.
     */
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    init {
        // Runs before the listener is registered. If registration throws, runCatching hides the
        // error and only this initial id is collected.
        syncUserId()
        runCatching {
            d_2.K(application).preferences.registerOnSharedPreferenceChangeListener(this)
        }
    }

    fun syncUserId() {
        val userId = d_2.K(application).get("user_id", null as String?)
        Timber.d("collectSignals: userId=$userId")

        // For example, stored ids null, "a", "a", "b" launch collection twice, once for "a" and
        // once for "b". The launch for "a" keeps running after "b" starts.
        if (userId != null && userId != lastUserId) {
            lastUserId = userId

            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                // combine waits until every flow has emitted once, then re-emits with the latest
                // maps whenever any of them changes. The fold puts later maps over earlier ones,
                // so on a key clash a service overrides install details and services later in the
                // list win.
                combine(
                    flow<Map<String, String>> {
                        val packageManager = application.packageManager
                        @Suppress("DEPRECATION")
                        emit(
                            mapOf(
                                "install_version" to packageManager
                                    .getPackageInfo(application.packageName, 0).versionName.orEmpty(),
                                "installer_package" to packageManager
                                    .getInstallerPackageName(application.packageName).orEmpty(),
                            )
                        )
                    },
                    *services.value.map { service ->
                        service.collectSignals(userId).catch { e ->
                            Timber.e(
                                e,
                                "collectSignals: failed to collect signals, service=${service.name}"
                            )
                            // Emitting an empty map keeps a failed service from blocking combine,
                            // which needs a value from each flow.
                            emit(emptyMap())
                        }.onEach { signals ->
                            Timber.d("collectSignals: service=${service.name}, signals=$signals")
                        }
                    }.toTypedArray()
                ) { signals ->
                    // Merge the signals of all sources into one map
                    signals.fold(persistentMapOf<String, String>()) { merged, map -> merged.putAll(map) }
                }.collect(AttributionCollector(this@AttributionManager))
            }
        } else {
            Timber.d("collectSignals: userId is null or unchanged")
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only changes to user_id trigger a sync, and a null key never matches.
        if (key == "user_id") syncUserId()
    }
}
