/*
 * Hosts the news Compose UI and feeds it routes and article requests taken from launch intents.
 * onCreate reads the starting route, registers the back callback, collects the view model's
 * articles only while resumed, and sets the Compose content. A later intent pushes a new route
 * into routeState, and both onNewIntent and onPostResume call consumeDeferredArticleExtras, which
 * removes each article extra so it is acted on once. Sign-in reports success only when a user
 * arrives with no error.
 */
package com.ralvolia.news.core.ui.navigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import app.adapters.BaseActivity2
import app.extensions.showToast
import app.resources.StringIds
import ads.nativead.NativeAdHolderFactory
import com.ralvolia.core.ads.appopen.AppOpenAdController
import com.ralvolia.news.core.ui.compose.main.DeferredArticleViewModel
import com.ralvolia.news.core.util.AuthHelper
import com.ralvolia.news.core.util.CustomTabUtils
import com.google.firebase.auth.UserInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class NewsMainActivity : BaseActivity2() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Cleared by resetExitPending 2000 ms after that call starts, which bounds the double-back
     * window.
     */
    internal var exitPending = false
    internal var initialCapacity = 3
    /**
     * The factory gets initialCapacity's value at construction (3), so changing initialCapacity
     * later does not resize it.
     */
    @JvmField internal val adsProvider = NativeAdHolderFactory(initialCapacity)
    /**
     * NONE mode skips locking, so first access must stay on the main thread, as it does here from
     * lifecycle callbacks.
     */
    private val mainViewModel: DeferredArticleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Koin builds it (it takes the article use case), as MainViewModelProvider resolves it.
        MainViewModelProvider(this).invoke() as DeferredArticleViewModel
    }

    /**
     * Filled by the shell's onNavControllerCreated callback and nulled in onDestroy so the
     * finished activity drops the controller.
     */
    internal var navController: NavHostController? = null

    /**
     * Stays null until the first onNewIntent, so the shell starts from initialRoute alone.
     */
    private val routeState = mutableStateOf<Pair<String, Int>?>(null)
    private var routeCounter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initialRoute = intent.getStringExtra("news_compose_route") ?: "news_main"

        onBackPressedDispatcher.addCallback(
            this,
            DoubleBackToExitCallback(this)
        )

        // Collect deferred articles from the view model while resumed
        lifecycleScope.launch {
            // Collection is cancelled when the activity leaves RESUMED and restarted on every
            // resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mainViewModel.articles.collect(DeferredArticleCollector(this@NewsMainActivity))
            }
        }

        // The shell provides the ads registry and the article-click interceptor (an app-open ad
        // every few clicks), in the app theme, around SetupNewsShell.
        @Suppress("UNCHECKED_CAST")
        setContent(content = NewsShellContent(this, MainActivityHandler(this, 1), initialRoute, 1) as @Composable () -> Unit)
    }

    override fun onDestroy() {
        navController = null
        adsProvider.destroyAll()
        AppOpenAdController.instance?.release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent) // keep the new intent around

        val newRoute = intent.getStringExtra("news_compose_route") ?: "news_main"
        Timber.d("onNewIntent: newRoute=$newRoute")
        // increment counter so the state gets a new value even if the route string is the same
        routeCounter += 1
        // Two intents both for "news_main" give ("news_main", 1) then ("news_main", 2), unequal
        // values, so observers of the state still see the second.
        routeState.value = newRoute to routeCounter

        // The new intent's extras are handled here; the following onPostResume finds them already
        // removed and does nothing.
        consumeDeferredArticleExtras()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Handles extras of the launch intent, since onNewIntent is not called for it.
        consumeDeferredArticleExtras()
    }

    /**
     * Consumes and clears pending article-related extras set on the Intent,
     * so that each of them is handled only once.
     */
    private fun consumeDeferredArticleExtras() {
        // Direct article link
        val articleLink = intent.getStringExtra("article_link")
        if (articleLink != null) {
            // Removed before the empty check, so an empty link is consumed without opening
            // anything.
            intent.removeExtra("article_link")
            if (articleLink.isNotEmpty()) {
                CustomTabUtils.openCustomTab(this, articleLink)
            }
        }

        // DDL article by ID
        val ddlArticleId = intent.getStringExtra("ddl_article_id")
        if (ddlArticleId != null) {
            intent.removeExtra("ddl_article_id")
            if (ddlArticleId.isNotEmpty()) {
                Timber.d("consumeDeferredArticleExtras: loading DDL article id=$ddlArticleId")
                Timber.d("loadArticle: articleId=$ddlArticleId")
                // DDL ids pass false and push ids below pass true; both use the same view-model
                // call.
                mainViewModel.loadArticle(ddlArticleId, false)
            }
        }

        // Push notification article, opened directly
        val pushArticleId = intent.getStringExtra("push_article_id")
        if (pushArticleId != null) {
            intent.removeExtra("push_article_id")
            if (pushArticleId.isNotEmpty()) {
                Timber.d("consumeDeferredArticleExtras: loading push article id=$pushArticleId")
                Timber.d("loadArticleDirectOpen: articleId=$pushArticleId")
                mainViewModel.loadArticle(pushArticleId, true)
            }
        }
    }

    // Clears the pending exit flag once the double-back window has elapsed
    internal suspend fun resetExitPending() {
        // If the calling coroutine is cancelled during the delay, the flag is not reset.
        delay(2000)
        exitPending = false
    }

    @Composable
    fun SetupNewsShell(initialRoute: String) {
        NewsShell(
            initialRoute = initialRoute,
            routeFlow = routeState,
            onNavControllerCreated = { navController = it },
            showToast = { showToast(StringIds.toast_an_error_occurred) },
            openArticle = { CustomTabUtils.openCustomTab(this, it) },
            onBack = { onBackPressedDispatcher.onBackPressed() },
            startSignInFlow = { onResult -> lifecycleScope.launch { startSignInFlow(onResult) } }
        )
    }

    private suspend fun startSignInFlow(onResult: (Boolean) -> Unit) {
        AuthHelper.startSignInFlow(
            context = this,
            clientId = getString(StringIds.default_web_client_id),
            navHandler = WeatherNavHandler(onResult, this, 0)
        )
    }

    /**
     * Returns a callback that captures onResult; user set and error null gives true, while any
     * error gives false and a toast even when a user is present.
     */
    fun onAuthResult(onResult: (Boolean) -> Unit) = fun(
        user: UserInfo?,
        error: Throwable?
    ) {
        onResult(user != null && error == null)
        if (error != null) {
            showToast(StringIds.toast_an_error_occurred)
        }
    }

}
