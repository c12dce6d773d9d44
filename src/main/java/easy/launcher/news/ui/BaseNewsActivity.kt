/*
 * Shared base for the news screens: it handles article clicks, follow and block toggles, and
 * opening and sharing links. Links open in a Custom Tab whose service is bound from onStart to
 * onStop, and the connection state is tracked so that mayLaunchUrl asks the helper only while
 * connected. A font scale stored in LocationStore is applied in attachBaseContext and checked
 * again in onResume, which recreates the activity when the value has changed. A companion
 * timestamp is reset when an article opens through an ad intent, and onResume reads it to decide
 * when to show an ad. Subclasses react to unfollow and unblock through open hooks that do nothing
 * here.
 */
package easy.launcher.news.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import com.ralvolia.core.customtabs.CustomTabsActionViewFallback
import com.ralvolia.core.customtabs.CustomTabsActivityHelper
import common.prepareIntent
import events.ArticleEventParams
import fontscale.ContextWithScale
import fontscale.FontScaleOverride
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import newslist.ArticleClickListener
import newslist.NewsButtonListener
import newsmodel.Article
import newsmodel.SourceItem
import newsmodel.SourceState
import newsres.R
import newsui.ThemedActivity
import newsui.blockSourceUpdate
import newsui.saveFollowedArticle
import newsui.saveSourceState
import newsui.showArticleOptions
import shared.LocationStore
import uikit.configure
import uikit.showSnackbar
import uikit.showToast

abstract class BaseNewsActivity : ThemedActivity(), CustomTabsActivityHelper.ConnectionCallback,
        NewsButtonListener, ArticleClickListener {

    private val fontScaleOverride by lazy { FontScaleOverride(this) }
    /**
     * The helper is created with this activity as its connection callback, and onDestroy clears
     * that callback again.
     */
    private val customTabsHelper = CustomTabsActivityHelper().apply {
        // set callback
        setConnectionCallbacks(this@BaseNewsActivity)
    }

    private val userViewModel: EetNewsUserViewModel by viewModels()

    /**
     * A boolean indicating whether we are connected to a custom tabs service.
     */
    private var isCustomTabsConnected = false

    /**
     * The stored scale is multiplied by the system font scale setting, which defaults to 1 when
     * unset; a stored 1.2 with a system value of 1.1 gives 1.32 for the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        fontScaleOverride.scale = LocationStore.getFontScale(newBase)
        super.attachBaseContext(ContextWithScale(
                newBase, fontScaleOverride.scale *
                Settings.System.getFloat(newBase.contentResolver, Settings.System.FONT_SCALE, 1f)
        ))
    }

    override fun onStart() {
        super.onStart()
        // bind the custom tabs service
        customTabsHelper.bindCustomTabsService(this)
    }

    override fun onStop() {
        super.onStop()
        // unbind the custom tabs service
        customTabsHelper.unbindCustomTabsService(this)
    }

    override fun onCustomTabsConnected() {
        isCustomTabsConnected = true
    }

    override fun onCustomTabsDisconnected() {
        isCustomTabsConnected = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback drops the helper's reference to this activity before
        // LocationStore.reset runs, on every destroy, including recreation.
        customTabsHelper.setConnectionCallbacks(null)
        LocationStore.reset()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only VIEW intents that carry data are handled, and they open in a Custom Tab.
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            onLaunchUrl(intent.data.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // When the stored scale changed while the activity was away, it is recreated so that
        // attachBaseContext applies the new value. Otherwise an ad is shown once more than
        // AD_INTERVAL has passed since adShownMillis.
        if (LocationStore.getFontScale(fontScaleOverride.activity) != fontScaleOverride.scale) {
            ActivityCompat.recreate(fontScaleOverride.activity)
        } else if ((System.currentTimeMillis() - adShownMillis) > AD_INTERVAL) {
            val placementId = getString(R.string.native_activity_open_headline_news)
            LocationStore.showAd(this@BaseNewsActivity, placementId, placementId)
        }
    }

    override fun onArticleClicked(view: View, article: Article, pos: Int) {
        Analytics.get(this).track("news_article_clicked", ArticleEventParams(article, pos, 2))
        val articleUrl = article.url
        // With an ad available, the article URL becomes a VIEW intent aimed at this activity's own
        // component, wrapped by createAdIntent, and the ad timestamp is reset after the launch.
        // Without one, the URL opens directly in a Custom Tab.
        if (LocationStore.isAdAvailable()) {
            var browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(articleUrl))
            browserIntent.setComponent(componentName)
            if (LocationStore.isAdAvailable()) {
                browserIntent = LocationStore.createAdIntent(this@BaseNewsActivity, browserIntent, "cct",
                        article.adSlot, null)
            }
            startActivity(browserIntent)
            adShownMillis = System.currentTimeMillis()
        } else {
            onLaunchUrl(articleUrl)
        }
    }

    override fun onArticleOptionsClicked(view: View, article: Article, pos: Int) {

        lifecycleScope.launch(Dispatchers.Main) {
            showArticleOptions(
                article = article,
                callback = this@BaseNewsActivity,
                view, pos
            )
        }

    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    open fun onArticleUnfollowed(article: Article, pos: Int) {

    }

    open fun onButtonClicked(view: View, intent: Intent, pos: Int) {
        prepareIntent(intent)
        startActivity(intent)
    }

    /**
     * Flips the source between ALLOWED and BLOCKED, and any other state becomes ALLOWED. Nothing
     * happens when the article has no source. The save is launched in a coroutine, so the snackbar
     * or the onSourceUnblocked call comes before the save finishes.
     */
    fun onToggleBlockedSource(article: Article, pos: Int) {
        article.source?.apply {
            when (state) {
                SourceState.ALLOWED -> state = SourceState.BLOCKED
                else -> state = SourceState.ALLOWED
            }
            lifecycleScope.launch(Dispatchers.Main) {
                saveSourceState(this@apply, this@BaseNewsActivity)
            }
            if (state == SourceState.BLOCKED) {
                with(findViewById<View>(android.R.id.content)) {
                    val message = getString(R.string.news_snack_blocked_source, this@apply.name)
                    this@BaseNewsActivity.showSnackbar(this, message)
                            ?.setAction(R.string.action_undo) {
                                this@BaseNewsActivity.lifecycleScope.launch(Dispatchers.Main) {
                                    blockSourceUpdate(this@apply, this@BaseNewsActivity)
                                }
                            }
                }
            } else {
                onSourceUnblocked(this, pos)
            }
        }
    }

    open fun onSourceUnblocked(source: SourceItem, pos: Int) {

    }

    /**
     * Works like the block toggle: it flips the flag, saves it asynchronously, then confirms with
     * a snackbar or hands off to onArticleUnfollowed.
     */
    fun onToggleFollowedArticle(article: Article, pos: Int) {
        article.isFollowed = !article.isFollowed
        lifecycleScope.launch(Dispatchers.Main) {
            saveFollowedArticle(article, this@BaseNewsActivity)
        }
        if (article.isFollowed) {
            with(findViewById<View>(android.R.id.content)) {
                val message = getString(R.string.news_snack_followed_article)
                this@BaseNewsActivity.showSnackbar(this, message)
            }
        } else {
            onArticleUnfollowed(article, pos)
        }
    }

    fun onLaunchUrl(url: String) {
        // The tab follows the system light or dark scheme and keeps the URL bar from hiding on
        // scroll; CustomTabsActionViewFallback is passed to openCustomTab as its fallback.
        val builder = CustomTabsIntent.Builder()
                .setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
                .setUrlBarHidingEnabled(false)
        builder.configure(this, "cct")
        val customTabsIntent = builder.build()
        CustomTabsActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(url),
                CustomTabsActionViewFallback())
    }

    fun mayLaunchUrl(url: String): Boolean {
        // Returns false until onCustomTabsConnected has fired, and again after a disconnect.
        if (!isCustomTabsConnected) {
            return false
        }
        return customTabsHelper.mayLaunchUrl(url)
    }

    fun onShareUrl(url: String) {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }.let {
            // A failed chooser launch is caught and reported with a toast instead of propagating.
            runCatching { startActivity(Intent.createChooser(it, null)) }.apply {
                if (exceptionOrNull() != null) {
                    showToast(R.string.toast_activity_not_found)
                }
            }
        }
    }

    companion object {

        /**
         * In milliseconds, so 300_000 is five minutes.
         */
        private const val AD_INTERVAL = 300_000
        /**
         * Starts half an interval in the past, so the first resume ad becomes due 150_000 ms after
         * the class loads. As a companion field it is shared by every instance for the life of the
         * process.
         */
        private var adShownMillis = System.currentTimeMillis() - (AD_INTERVAL / 2)

    }

}
