package app.util

import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.ralvolia.core.compat.PackageManagerCompat
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.KoinApplication
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.dsl.KoinAppDeclaration

/**
 * Static helpers for Koin start-up and scope lookup and for the default-launcher checks.
 */
object AppUtils {

    /** Starts the global Koin context; throws KoinApplicationAlreadyStartedException on a second start. */
    @JvmStatic
    fun startKoin(declaration: KoinAppDeclaration): KoinApplication =
        org.koin.core.context.startKoin(declaration)

    /**
     * The scope an Android component resolves from: its own scope when it has one, otherwise the
     * root scope of the global Koin.
     */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun getKoinScope(owner: ComponentCallbacks): Scope = when (owner) {
        is AndroidScopeComponent -> owner.scope
        is KoinScopeComponent -> owner.scope
        else -> owner.getKoin().scopeRegistry.rootScope
    }

    @JvmStatic
    fun getScope(owner: ComponentCallbacks): Scope = getKoinScope(owner)

    /**
     * Package of the activity that answers the HOME intent by default, or null when no default is
     * set (the system resolver answers then) or nothing resolves.
     */
    @JvmStatic
    fun getDefaultLauncherPackage(context: Context): String? {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = PackageManagerCompat.resolveActivity(
            context.packageManager, intent, PackageManager.MATCH_DEFAULT_ONLY
        ) ?: return null
        val packageName = info.activityInfo?.packageName ?: return null
        return if (packageName == "android") null else packageName
    }

    /** True when this app is the default home app. */
    @JvmStatic
    fun isDefaultLauncher(context: Context): Boolean =
        getDefaultLauncherPackage(context) == context.packageName
}
