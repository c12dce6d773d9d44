/*
 * Implements a java.util.function.Function whose mapping is chosen once by an integer kind, so one
 * class can stand in for many small lambdas passed to streams or other functional APIs. Each apply
 * call casts its argument to the type its branch expects. It then returns a derived value, a new
 * helper object, or the same object after the cast, and a mismatched type throws
 * ClassCastException. Kinds 0 through 28 have their own branches, and any other value, negatives
 * included, goes to the Activity branch.
 */
package app.comparators

import android.app.Activity
import android.app.Person
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.util.Pair
import androidx.credentials.provider.Action
import androidx.credentials.provider.AuthenticationAction
import androidx.credentials.provider.CreateEntry
import androidx.credentials.provider.CredentialEntry
import com.android.launcher3.CellLayout
import com.android.launcher3.DropTarget
import com.android.launcher3.accessibility.FolderAccessibilityHelper
import com.android.launcher3.accessibility.WorkspaceAccessibilityHelper
import com.android.launcher3.allapps.ActivityAllAppsContainerView
import com.android.launcher3.allapps.AlphabeticalAppsList
import com.android.launcher3.allapps.BaseAllAppsContainerView
import com.android.launcher3.dragndrop.DragController
import com.android.launcher3.folder.FolderNameProvider
import com.android.launcher3.icons.IconCache
import com.android.launcher3.model.WidgetItem
import com.android.launcher3.model.data.AppInfo
import com.android.launcher3.model.data.IconRequestInfo
import com.android.launcher3.model.data.ItemInfo
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.android.launcher3.notification.NotificationKeyData
import com.android.launcher3.notification.NotificationListener
import com.android.launcher3.popup.PopupDataProvider
import com.android.launcher3.settings.DeveloperOptionsFragment
import com.android.launcher3.testing.TestInformationHandler
import com.android.launcher3.widget.model.WidgetsListBaseEntry
import com.android.launcher3.widget.util.WidgetsTableUtils
import java.util.ArrayList
import java.util.function.Function

/** Maps a value with one of several functions, selected by [kind]. */
class FunctionDispatcher(
    val kind: Int,
) : Function<Any, Any?> {
    // The function argument is accepted but not used.
    constructor(function: Function1<*, *>, kind: Int) : this(kind)

    override fun apply(value: Any): Any? = when (kind) {
        0 -> WidgetsTableUtils.b(value as WidgetItem)
        // Kinds 1 to 4 return the argument itself; the cast only checks its type.
        1 -> value as CreateEntry
        2 -> value as Action
        3 -> value as AuthenticationAction
        4 -> value as CredentialEntry
        // Kinds 5 and 11 build a new accessibility helper for the cell layout on every call, so
        // callers get distinct instances.
        5 -> WorkspaceAccessibilityHelper(value as CellLayout)
        6 -> ActivityAllAppsContainerView.s(value as BaseAllAppsContainerView.AdapterHolder)
        7 -> AlphabeticalAppsList.a(value as AppInfo)
        // Returns a sequential Stream over the list rather than a copy of it.
        8 -> (value as ArrayList<*>).stream()
        9 -> DragController.a(value as DropTarget.DragObject)
        // toString() flattens any styled text to a plain String.
        10 -> (value as CharSequence).toString()
        11 -> FolderAccessibilityHelper(value as CellLayout)
        12 -> FolderNameProvider.b(value as WorkspaceItemInfo)
        13 -> (value as WorkspaceItemInfo).targetComponent
        // Kinds 14 and 16 differ only in output: kind 14 gives the package name alone, and kind 16
        // gives the package and class flattened into one string.
        14 -> (value as ComponentName).packageName
        15 -> IconCache.j(value as IconRequestInfo)
        16 -> (value as ComponentName).flattenToString()
        17 -> IconCache.b(value as IconRequestInfo)
        18 -> IconCache.h(value as IconRequestInfo)
        19 -> ItemInfo.d(value as Intent)
        20 -> ItemInfo.e(value as ComponentName)
        21 -> ItemInfo.c(value as ComponentName)
        22 -> ItemInfo.f(value as ComponentName)
        // May return null when the intent has no explicit component, which is why apply returns
        // Any?.
        23 -> (value as Intent).component
        24 -> (value as Person).key
        25 -> NotificationListener.e(value as NotificationKeyData)
        26 -> PopupDataProvider.f(value as WidgetsListBaseEntry)
        27 -> DeveloperOptionsFragment.u(value as PackageInfo)
        28 -> DeveloperOptionsFragment.s(value as Pair<*, *>)
        else -> TestInformationHandler.d(value as Activity)
    }
}
