/*
 * Shows one sponsored article as a scrolling list of a title, paragraphs, bullet lists and images,
 * followed by heroController's adapter. onCreate takes the post from the intent, builds the view
 * binding by hand, then asks the view model's repository for the article on a background
 * dispatcher. Each Article collected from contentState goes to populateArticle, which fills the
 * hero image, the title, the share button and the list. Launches from a push or a deep link get a
 * back handler that opens EetSearchActivity instead. Tapping a sponsored post logs a click, hands
 * the post to LocationStore and finishes this screen.
 */
package com.ralvolia.feature.search.ui.article

import ads.MaxAdapterProvider
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.IntentCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import articlecontent.ArticleContentAdapter
import articlecontent.ImageItem
import articlecontent.ParagraphItem
import articlecontent.TitleItem
import articlecontent.UnorderedListItem
import articleui.ArticleSpacingDecoration
import articleui.BaseWebArticleActivity
import com.ralvolia.feature.search.R
import com.ralvolia.feature.search.data.model.Article
import com.ralvolia.feature.search.data.model.SponsoredPost
import com.ralvolia.search.ui.screens.search.EetSearchActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.DynamicColors
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso
import common.LocationStore
import core.getAnalytics
import units.dpToPx
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import nativeads.NativeAdLoader
import recycler.submitItems
import scrolling.ToolbarTitleScrollListener
import settings.SettingsDependency
import sponsoredlist.SponsoredPostsAdapter
import sponsoredposts.SponsoredPostLauncher
import viewbinding.ArticleViewBinding

@StabilityInferred(parameters = 0)
class WebArticleActivity : BaseWebArticleActivity(), SponsoredPostLauncher {

    lateinit var binding: ArticleViewBinding

    private val viewModel: WebArticleViewModel by viewModels()

    private val listAdapter by lazy { ArticleContentAdapter() }

    /**
     * heroController wraps heroTracker, and both are lazy, so the first access to heroController
     * also creates that SponsoredPostsAdapter.
     */
    private val heroController by lazy { MaxAdapterProvider(this, heroTracker) }

    private val heroTracker by lazy { SponsoredPostsAdapter(this) }

    private val adManager by lazy { NativeAdLoader(this) }

    private val lifecycleHelper by lazy { MaxAdapterProvider(this, listAdapter) }

    /**
     * Article content comes first, so the rows of heroController's adapter always follow the whole
     * article.
     */
    private val concatAdapter by lazy { ConcatAdapter(listAdapter, heroController.value) }

    /**
     * onCreate sets this before any other use; when the extra is missing it receives an empty
     * SponsoredPost, so the property is initialised even though the screen finishes at once.
     */
    lateinit var sponsoredPost: SponsoredPost

    /**
     * Read from the from_push extra in onCreate; it changes the analytics event name and enables
     * the custom back handler.
     */
    var fromPush = false

    var launchHandler: SettingsDependency? = null

    /**
     * Runs for each Article collected while the screen is started, so it can run again for the
     * same article after a stop and restart; each run rebuilds and resubmits the whole list.
     */
    private fun populateArticle(article: Article) {
        // The event name gains a suffix when the screen was opened from a push, for example
        // web_article_opened_push.
        getAnalytics(this).logEvent(
            "web_article_opened${if (fromPush) "_push" else ""}"
        ) { params ->
            params.putString("item_id", sponsoredPost.uid)
            params.putString("item_name", article.title)
        }
        // Picasso's centerCrop needs a target size, which fit supplies from the ImageView; noFade
        // shows the image without the fade-in.
        val creator = Picasso.get()
            .load(article.featuredImage).centerCrop().fit().noFade()
        creator.into(binding.heroImage)

        binding.toolbarTitle.text = article.title
        // The shared text is the article title and the post's link on separate lines.
        binding.shareButton.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "${article.title}\n${sponsoredPost.link}")
            // A null chooser title leaves the system's default heading.
            startActivity(Intent.createChooser(share, null))
        }
        // The 400 ms delay is counted from when the article arrives, not from onCreate.
        binding.shareButton.postDelayed({
            // Reveal the share button that onCreate hid and shrank
            binding.shareButton.visibility = View.VISIBLE
            binding.shareButton.animate().scaleX(1f).scaleY(1f).start()
        }, 400L)

        // The title always leads the list, even when no entity produces an item.
        val items = mutableListOf<Any>(TitleItem(article.title))
        article.entities.forEach {
            // Entity types other than those listed are dropped, and headings h1 to h6 become
            // ordinary ParagraphItems, so headings and paragraphs share one item type.
            when (it.type) {
                "p", "h1", "h2", "h3", "h4", "h5", "h6" -> {
                    // Empty content is skipped before HTML parsing; compact mode separates block
                    // elements with single line breaks.
                    it.content.takeIf { c -> c.isNotEmpty() }
                        ?.let { c -> HtmlCompat.fromHtml(c, HtmlCompat.FROM_HTML_MODE_COMPACT) }
                        ?.let { c -> items.add(ParagraphItem(c)) }
                }

                "ul" -> {
                    // A null listContent adds nothing, while an empty list still adds an
                    // UnorderedListItem with no elements.
                    it.listContent?.run {
                        val elements =
                            map { html -> HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT) }
                        items += UnorderedListItem(elements)
                    }
                }

                "img" -> {
                    // Image content is passed into ImageItem unparsed; only an empty value is
                    // skipped.
                    it.content.takeIf { c -> c.isNotEmpty() }
                        ?.let { c -> items.add(ImageItem(c)) }
                }
            }
        }
        // The list is submitted in one call, after every entity has been processed.
        submitItems(listAdapter, items)
    }

    // Its JVM name leaves getHeroController to the private heroController property's getter.
    @JvmName("heroController")
    fun getHeroController() = heroController

    /**
     * Dynamic colors are applied before super.onCreate so that the theme is in place before any
     * view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DynamicColors.applyToActivityIfAvailable(this)
        super.onCreate(savedInstanceState)
        // IntentCompat reads the parcelable in the same way on every API level, and a null intent
        // also yields null.
        val post = intent?.let { IntentCompat.getParcelableExtra(it, "post", SponsoredPost::class.java) }
        // Without a post nothing can be loaded, so the screen finishes, and the return skips all
        // view setup, which leaves binding uninitialised.
        if (post == null) {
            sponsoredPost = SponsoredPost()
            AppLogger.debug("onCreate: invalid article extra")
            finish()
            return
        }
        sponsoredPost = post
        // Stays false unless the intent carries from_push set to true, since the default passed is
        // the current false value.
        fromPush =
            if (intent != null) intent?.getBooleanExtra("from_push", fromPush) ?: fromPush else fromPush
        // Either flag installs an enabled back callback tied to this activity's lifecycle. Back
        // then opens EetSearchActivity and finishes, instead of returning to whatever launched the
        // article.
        if (fromPush || intent?.getBooleanExtra("is_deep_link_flag", false) == true) {
            onBackPressedDispatcher.addCallback(this, true) {
                startActivity(Intent(this@WebArticleActivity, EetSearchActivity::class.java))
                finish()
            }
        }
        // The layout is inflated with no parent and bound by hand, checking each findChildViewById
        // result in turn.
        val view = layoutInflater.inflate(R.layout.feature_search_activity_web_article, null, false)
        // id always holds the view currently being looked up, so the exception at the end names
        // the first missing view; for example, toolbar_title when only that view is absent.
        var id = R.id.appbar
        val appbar = ViewBindings.findChildViewById<AppBarLayout>(view, id)
        if (appbar != null) {
            id = R.id.hero_image
            val heroImage = ViewBindings.findChildViewById<ImageView>(view, id)
            if (heroImage != null) {
                id = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    id = R.id.share_button
                    val shareButton = ViewBindings.findChildViewById<FloatingActionButton>(view, id)
                    if (shareButton != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
                        if (toolbar != null) {
                            id = R.id.toolbar_title
                            val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, id)
                            if (toolbarTitle != null) {
                                // The layout root must be a CoordinatorLayout, and any other root
                                // makes this cast throw.
                                val root = view as CoordinatorLayout
                                val newBinding = ArticleViewBinding(
                                    root, appbar, heroImage, recyclerView, shareButton, toolbar, toolbarTitle, 1
                                )
                                // Reading concatAdapter creates it here, along with listAdapter,
                                // heroController and heroTracker.
                                recyclerView.adapter = concatAdapter
                                setSupportActionBar(toolbar)
                                supportActionBar?.setDisplayHomeAsUpEnabled(true)

                                // The toolbar background follows the app bar's lift color as
                                // content scrolls beneath it.
                                appbar.addLiftOnScrollListener { _, backgroundColor ->
                                    newBinding.toolbar.setBackgroundColor(backgroundColor)
                                }

                                val listener = ToolbarTitleScrollListener(toolbar, toolbarTitle)
                                // The cast throws unless the RecyclerView already has a
                                // LinearLayoutManager, since none is set in this method.
                                listener.layoutManager = recyclerView.layoutManager as LinearLayoutManager
                                recyclerView.addOnScrollListener(listener)

                                // Both decorations add 16 dp of spacing and differ only in their
                                // last argument, 0 versus 1.
                                recyclerView.addItemDecoration(ArticleSpacingDecoration(this, dpToPx(16), 0))
                                recyclerView.addItemDecoration(ArticleSpacingDecoration(this, dpToPx(16), 1))

                                // The share button starts hidden at zero scale until
                                // populateArticle animates it back to full size.
                                shareButton.visibility = View.INVISIBLE
                                shareButton.scaleX = 0f
                                shareButton.scaleY = 0f

                                // binding is assigned before setContentView and before collection
                                // starts, because populateArticle reads it.
                                binding = newBinding
                                // preload runs on every activity creation, before any article
                                // content arrives.
                                heroController.preload()

                                setContentView(root)

                                // Collection runs only while the screen is at least STARTED and
                                // restarts on each return, which replays the latest StateFlow
                                // value; non-Article states such as Loading are ignored.
                                lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.contentState.collect { state ->
                                    if (state is Article) populateArticle(state)
                                } } }
                                AppLogger.debug("onCreate: article id: ${sponsoredPost.uid}")
                                // The fetch runs on Dispatchers.Default in the view model's scope,
                                // so it survives a configuration change. It is also launched again
                                // on every onCreate, so a recreated screen fetches the article
                                // again.
                                viewModel.viewModelScope.launch(Dispatchers.Default) {
                                    viewModel._contentState.value = viewModel.searchRepository.getArticle(post)
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName gives that
        // id's full resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The lazy helpers are accessed here even when onCreate returned early, so this can be where
     * they are first built.
     */
    override fun onDestroy() {
        super.onDestroy()
        heroController.release()
        adManager.destroy()
        lifecycleHelper.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow acts like back, so the custom back callback from onCreate handles it
            // too when installed.
            android.R.id.home -> {
                onBackPressed(); true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each tap is logged as spoco_click with the post's uid; then LocationStore opens the post and
     * this article finishes, so back does not return here.
     */
    override fun onLaunchSponsoredPost(
        v: View,
        post: SponsoredPost,
        index: Int,
    ) {
        getAnalytics(this).logEvent("spoco_click") { params ->
            params.putString("item_id", post.uid)
        }
        LocationStore.launchSponsoredPost(this, post)
        finish()
    }
}
