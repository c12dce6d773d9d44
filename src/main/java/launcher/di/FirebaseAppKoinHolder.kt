/*
 * Exposes one Koin dependency, resolved lazily by string qualifier from the container that getKoin
 * returns.
 */
package launcher.di

import app.di3.KoinOwner
import app.dicore.KoinApp
import app.input.KoinContainer
import app.keys.StringKey

object FirebaseAppKoinHolder : KoinOwner {

    /**
     * SYNCHRONIZED makes the first read resolve it once, even when threads race.
     */
    @JvmField
    val koinLazy: Lazy<Any> = StringKey("launcher_firebase_app_qualifier").let { qualifier ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { koin.get<Any>(qualifier) }
    }

    override fun getKoin(): KoinApp = KoinContainer.koin()
}
