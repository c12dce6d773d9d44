package org.slf4j.helpers

import android.content.pm.PackageManager
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ralvolia.news.core.ui.navigation.NavRoute
import io.fentevan.ui.components.TitledScreen
import io.fentevan.ui.components.TopBarState
import org.bouncycastle.math.raw.Nat

/**
 * Helpers the shrinker moved under this name. [Z] and [n0] do what AppUtils.isPackageInstalled and
 * AppUtils.getStringResource do; [t], [r] and [q0] are BouncyCastle's word arithmetic.
 */
object g_2 {

    /** True when [packageName] is installed. */
    @JvmStatic
    fun Z(manager: PackageManager, packageName: String): Boolean =
        // Any failure of the lookup counts as not installed, not only a missing package.
        runCatching { manager.getApplicationInfo(packageName, 0) }.getOrNull() != null

    /** The string [resId] from the context of the composition [composer] is composing. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun n0(composer: Composer, resId: Int): String =
        composer.consume(LocalContext).resources.getString(resId)

    /** True when system tracing is on (AppInitializer opens trace sections only then). */
    @JvmStatic
    fun a0(): Boolean = androidx.tracing.Trace.isEnabled()

    /** A trace section name cut to the platform's limit of 127 characters. */
    @JvmStatic
    fun z0(sectionName: String): String =
        if (sectionName.length <= 127) sectionName else sectionName.substring(0, 127)

    /** Adds [x] to the [len]-word number [z] at word [zPos]; returns the carry out. */
    @JvmStatic
    fun t(z: IntArray, len: Int, x: Int, zPos: Int): Int = Nat.addWordAt(len, x, z, zPos)

    /** Adds the [len]-word [x] to [z] from word [zOff]; returns the carry out. */
    @JvmStatic
    fun r(len: Int, zOff: Int, x: IntArray, z: IntArray): Int = Nat.addTo(len, x, 0, z, zOff)

    /** Subtracts the [len]-word [x] from [z] from word [zOff]; returns the borrow (0 or -1). */
    @JvmStatic
    fun q0(len: Int, zOff: Int, x: IntArray, z: IntArray): Int = Nat.subFrom(len, x, 0, z, zOff)

    /**
     * A news route's screen: the bar of [route]'s scaffold config (its title, else [title]; a back
     * button that calls [onBack]; [actions] when [showActions]) above [content].
     */
    @Composable
    @JvmStatic
    fun l(
        route: NavRoute,
        modifier: Modifier,
        title: String? = null,
        onBack: () -> Unit,
        showActions: Boolean = false,
        actions: @Composable RowScope.() -> Unit = {},
        content: @Composable (Modifier) -> Unit,
    ) {
        val config = route.bottomBar
        TitledScreen(
            title = route.titleRes?.let { stringResource(it) } ?: title.orEmpty(),
            topBarState = TopBarState(config.showTopBar, config.showBackButton, config.centerTitle),
            modifier = modifier,
            onNavigate = onBack,
            showNavigation = showActions,
            navigationIcon = actions,
            content = content,
        )
    }
}
