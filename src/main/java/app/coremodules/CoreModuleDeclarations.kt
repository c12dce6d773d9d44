package app.coremodules

import android.content.SharedPreferences
import app.dallanix.LoadedAdRegistry
import app.di.DefinitionDispatcher
import app.dsl.factoryBody
import app.dsl.singleBody
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.attribution.AttributionManager
import com.ralvolia.core.auth.AuthHelper
import com.ralvolia.core.auth.data.UserDataStore
import org.koin.core.component.KoinComponent
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * Declarations of the core modules, chosen by [id]; invoked with the [Module] to fill. The
 * definition bodies are those of [DefinitionDispatcher] (kinds 2 to 6).
 */
class CoreModuleDeclarations(val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val module = p1 as Module
        // Singletons follow the module's createdAtStart flag; 27 and 28 are always created at start.
        when (id) {
            26 -> module.singleBody<LoadedAdRegistry>(DefinitionDispatcher(2))
            27 -> module.singleBody<AnalyticsManager2>(DefinitionDispatcher(3), createdAtStart = true) binds
                arrayOf(com.ralvolia.core.analytics.Analytics::class)
            28 -> module.singleBody<AttributionManager>(DefinitionDispatcher(4), createdAtStart = true) binds
                arrayOf(SharedPreferences.OnSharedPreferenceChangeListener::class, KoinComponent::class)
            else -> {
                module.singleBody<UserDataStore>(DefinitionDispatcher(5))
                // AuthHelper is a factory: a new helper on every lookup.
                module.factoryBody<AuthHelper>(DefinitionDispatcher(6))
            }
        }
        return Unit
    }
}
