/*
 * Runs one branch of work, chosen by caseIndex, using the three arguments captured when the
 * instance was built. The branches cover handing credential results to an executor, ad dismissal
 * bookkeeping, opening a database connection, Compose state updates, signing out, navigating back
 * to news_main, building a search intent and toggling a bookmark. The branch is chosen only when
 * invoke runs, so the argument types must suit that branch; a wrong cast throws ClassCastException
 * at call time. Case 7 returns the opened connection, case 0 returns the delegated call's result,
 * and every other branch returns Unit.
 */
package credentials.helpers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.h0_2
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.GetCredentialResponse
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.navigation.D
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.l_2
import androidx.room.E_2
import androidx.room.RoomDatabase
import com.ralvolia.core.ads.fullscreen.compose.DismissListener
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.news.core.ui.compose.location.PreviewArticlesViewModel
import com.ralvolia.news.core.ui.navigation.ReloadBehavior
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import app.dallanix.LoadedAdRegistry
import app.article.model.Article
import app.article.model.ArticleSource
import app.database2.DbDriver
import app.dispatch2.TaskDispatcher
import app.extensions.showToast
import app.extensions.toSnakeCase
import app.feature.AppFeatureResolver
import velreno.VelreNo
import app.resources.StringIds
import app.util3.CommonUtils
import io.fentevan.ui.components.article.ArticleCallbacks
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/** Runs one of several callbacks, chosen by [caseIndex], with the captured arguments. */
class CallbackDispatcher(@JvmField val firstArg: Any?, @JvmField val caseIndex: Int, @JvmField val secondArg: Any?, @JvmField val thirdArg: Any?) : () -> Any? {

    /**
     * Any caseIndex outside 0 through 12, negatives included, reaches the final branch. That
     * branch flips the Boolean in thirdArg, then calls onBookmarkClick with the article in
     * secondArg.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {

            // Delegates to a static helper on CredentialProviderPlayServicesImpl and returns its
            // result unchanged.
            0 -> CredentialProviderPlayServicesImpl.`$r8$lambda$Jp6F_38VqvEs6gDaslAQ8y_YdwY`(firstArg as Executor, secondArg as androidx.credentials.g_2, thirdArg as Ref.ObjectRef<*>)


            // Cases 1, 2 and 6 submit a TaskDispatcher to the given executor instead of doing the
            // work inline, so the work may run after invoke has already returned Unit.
            1 -> {
                run {
                    (firstArg as Executor).execute(
                        TaskDispatcher(3, secondArg as androidx.credentials.g_2, thirdArg)
                    )
                    Unit
                }
            }


            2 -> {
                run {
                    (firstArg as Executor).execute(
                        TaskDispatcher(4, secondArg as androidx.credentials.g_2, thirdArg as GetCredentialResponse)
                    )
                    Unit
                }
            }


            // The dismiss listener is notified first, then the app-open ad entry keyed by thirdArg
            // is removed from the registry. Case 4 does the same for interstitial ads, with a
            // plain function as the listener.
            3 -> {
                run {
                    (firstArg as DismissListener).invoke()
                    (secondArg as LoadedAdRegistry).appOpenAds.remove(thirdArg as String)
                    Unit
                }
            }


            4 -> {
                run {
                    (firstArg as () -> Any?).invoke()
                    (secondArg as LoadedAdRegistry).interstitialAds.remove(thirdArg as String)
                    Unit
                }
            }


            // The callback gets secondArg before the state holder is reset to false, so the
            // callback still sees the earlier value.
            5 -> {
                run {
                    (firstArg as (Any?) -> Any?).invoke(secondArg)
                    (thirdArg as h0_2<Any?>).value = false
                    Unit
                }
            }


            6 -> {
                run {
                    (firstArg as Executor).execute(
                        TaskDispatcher(29, secondArg as androidx.credentials.g_2, thirdArg as CreateCredentialResponse)
                    )
                    Unit
                }
            }


            // Opens a connection for the name in thirdArg through the driver held by secondArg and
            // returns it. The manager's b flag is set only while g_2.a runs and is cleared in
            // finally. A nested call that reaches this branch during that run therefore throws
            // instead of recursing, and the flag is cleared even if g_2.a throws.
            7 -> {
                val connectionManager = firstArg as E_2
                if (connectionManager.b) { throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?") }
                val driver = (secondArg as androidx.work.impl.model.c_2).b as DbDriver
                val connection = driver.open(thirdArg as String)
                if (connectionManager.a.not()) {
                    try {
                        connectionManager.b = true
                        androidx.room.g_2.a(connectionManager, connection)
                    } finally {
                        connectionManager.b = false
                    }
                } else {
                    // Write-ahead logging gets NORMAL sync; every other journal mode gets FULL.
                    if (connectionManager.c.g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        CommonUtils.execSql(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        CommonUtils.execSql(connection, "PRAGMA synchronous = FULL")
                    }
                    androidx.room.g_2.b(connection)
                    connectionManager.d.d(connection)
                }
                connection
            }


            8 -> {
                (firstArg as (ArticleSource, Bitmap) -> Any?).invoke(secondArg as ArticleSource, thirdArg as Bitmap)
                Unit
            }


            9 -> {
                val applyLocationChipClick = firstArg as PreviewArticlesViewModel
                val require = secondArg as VelreNo
                (thirdArg as h0_2<Any?>).value = true
                applyLocationChipClick.selectLocation(require)
                Unit
            }


            // The steps run in order: sign out of Firebase auth, clear the second state holder to
            // null, show the signed-out toast, then set the third state holder to false.
            10 -> {
                run {
                    val context = firstArg as Context
                    Firebase.auth.signOut()
                    (secondArg as h0_2<Any?>).value = null
                    showToast(context, StringIds.news_settings_signed_out)
                    (thirdArg as h0_2<Any?>).value = false
                    Unit
                }
            }


            11 -> {
                val route = firstArg as String?
                val expanded = secondArg as h0_2<Any?>
                val navController: NavController = thirdArg as D
                // Only a non-null route starting with news_main toggles expanded, e.g.
                // news_main/detail flips true to false. A null route falls to the navigation
                // branch, and expanded.value must hold a Boolean or the cast throws.
                if (route != null && route.startsWith("news_main")) {
                    expanded.value = (expanded.value as Boolean).not()
                } else {
                    val startDestination = NavGraph.q.findStartDestination(navController.l())
                    // If the graph's start destination is news_main, the back stack is popped down
                    // to it; otherwise the code navigates to news_main.
                    if (startDestination.i == "news_main") {
                        // Pop back to the "news_main" entry, keeping it on the stack
                        var popped = false
                        val backQueue = navController.g
                        if (!backQueue.isEmpty()) {
                            val popOperations = ArrayList<Any?>()
                            var found: l_2? = null
                            // Walks the back stack from the top down, adding one pop operation for
                            // each entry above the first news_main match. For example, a stack of
                            // news_main, list, detail yields operations for detail and list, then
                            // stops at news_main.
                            val iterator = backQueue.listIterator(backQueue.size)
                            while (iterator.hasPrevious()) {
                                val entry = iterator.previous()
                                if (entry.b.e(entry.a(), "news_main")) {
                                    found = entry
                                    break
                                }
                                popOperations.add(navController.w.c(entry.b.a))
                            }
                            val destination: NavDestination? = found?.b
                            // With no match, popped stays false and no further navigation call is
                            // made.
                            if (destination == null) {
                                Log.i("NavController", "Ignoring popBackStack to route news_main as it was not found on the current back stack")
                            } else {
                                popped = navController.d(popOperations, destination, false, false)
                            }
                        }
                        // navController.c() runs only after navController.d reports a pop.
                        if (popped) {
                            navController.c()
                        }
                    } else {
                        navController.s("news_main", ReloadBehavior(navController, 1))
                    }
                }
                Unit
            }


            12 -> {
                run {
                    val context = secondArg as Context
                    // The query travels as the "query" extra, and the intent is handed to the
                    // callback rather than started here.
                    val intent = AppFeatureResolver.createSearchIntent(context, null, 6).putExtra("query", thirdArg as String)
                    // Suffixes are stripped in the order Activity, Fragment, Screen. So
                    // EetHomeScreenFragment becomes Home, while HomeActivityScreen becomes
                    // HomeActivity, because Activity was checked before Screen was removed.
                    val screenName = context.javaClass.simpleName
                        .removePrefix("Eet")
                        .removeSuffix("Activity")
                        .removeSuffix("Fragment")
                        .removeSuffix("Screen")
                    intent.putStartFrom(screenName.toSnakeCase())
                    intent.addNewTaskClearTopFlags()
                    (firstArg as (Intent) -> Any?).invoke(intent)
                    Unit
                }
            }


            else -> {
                (thirdArg as h0_2<Any?>).value = ((thirdArg as h0_2<Any?>).value as Boolean).not()
                (firstArg as ArticleCallbacks).onBookmarkClick(secondArg as Article)
                Unit
            }
        }
    }
}
