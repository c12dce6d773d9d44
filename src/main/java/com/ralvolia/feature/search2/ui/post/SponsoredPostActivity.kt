/*
 * Shows one sponsored post from the launching intent in a web view, with a list of related posts
 * and a bottom actions bar. onCreate reads the post and the push flag, builds the binding, wires
 * the scroll listeners and the bar's react, share and more callbacks, then registers observers on
 * the view model's reactions, related posts and ui model. It then hands the view model the post.
 * The react popup, share and more menu read post content only from a successful ui model, so until
 * it loads they show an unavailable toast or do nothing. Taps on related posts arrive through
 * bindView, which either starts this activity again or opens a custom tab.
 */
package com.ralvolia.feature.search2.ui.post

import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.res.AdStrings
import app.common.res.ErrorStringRes
import app.decor.MarginsItemDecoration
import app.extensions.showToast
import app.extensions.toSnakeCase
import app.recycler.EndlessScrollListener
import app.recycler.ToolbarFadeListener
import app.res.Drawables
import app.res.Strings
import app.search.res.FeatureSearchLayouts
import app.ui.binding.PostDetailBinding
import app.ui.list.ItemBinder
import app.ui.list.SponsoredPostItem
import app.search.res.FeatureSearchStrings
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.feature.search2.ui.main.DispatchingLambda
import recycler.ItemAdapter
import units.dpToPx
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.customtabs.CustomTabsActionViewFallback
import com.ralvolia.core.customtabs.CustomTabsActivityHelper
import com.ralvolia.core.customtabs.ext.withSearchBar
import com.ralvolia.core.network.NetworkError
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkLoading
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.feature.games.GamesActionDispatcher
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import search.post.ui.ReactionMenuItem
import search.post.ui.ReactionPopupView
import timber.log.Timber

class SponsoredPostActivity : AppCompatActivity(), ItemBinder {

	/**
	 * Set in onCreate from the "from_push" extra. It picks the "_push" analytics suffixes and the
	 * ad unit, so the lazily built ad managers must not be first touched before onCreate has read
	 * it.
	 */
	private var fromPush: Boolean = false

	/**
	 * Assigned in onCreate from the "post" extra before any view is set up; the more menu reads
	 * its affiliate.
	 */
	lateinit var post: SponsoredPost
	/**
	 * Null until the end of the view setup in onCreate; the popup and dialog callbacks reach it
	 * only through safe calls.
	 */
	private var binding: PostDetailBinding? = null
	private var actionHandler: Any? = null

	/**
	 * The lazy is unsynchronized, so it must only be read from a single thread.
	 */
	val viewModel: SponsoredPostViewModel by lazy(LazyThreadSafetyMode.NONE) {
		getViewModel<SponsoredPostViewModel>()
	}

	/**
	 * Wraps the single content adapter; onCreate hands it to the binding.
	 */
	val adapter: RecyclerView.Adapter<*> by lazy {
		ConcatAdapter(content)
	}

	private val content by lazy {
		ItemAdapter(this)
	}

	private val nativeAdTop: NativeAdManager by lazy {
		createSponsoredPostTopAdManager()
	}

	private val nativeAdBottom: NativeAdManager by lazy {
		createSponsoredPostBottomAdManager()
	}

	/**
	 * Registered on the results list in onCreate. Each trigger asks the view model for more
	 * related posts, which the relatedPosts observer appends.
	 */
	private val toolbarScrollListener = EndlessScrollListener {
		viewModel.loadMore()
	}

	private fun onReactClick(view: View) {
		// Only reactions with an icon resource are offered. If the ui model is not a success, the
		// tap is ignored without any message.
		val reactions = (viewModel.uiModel.value as? NetworkSuccess<SponsoredPostContent>)?.data?.reactions?.filter { it.type.iconRes != 0 }
			?: return

		// Item ids are indexes into the same filtered list that is passed to
		// SponsoredPostMenuAction, so both must stay aligned. A reaction matching the user's
		// stored one shows its total plus one, so a total of 4 is labelled with 5.
		val customView = ReactionPopupView(this)

		// Create a popup window to display the reaction popup view
		val popupWindow = PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
			setBackgroundDrawable(
				MaterialShapeDrawable(
					ShapeAppearanceModel.Builder()
						.setAllCornerSizes(dpToPx(12).toFloat())
						.build()
				).apply { fillColor = ColorStateList.valueOf(ThemeAttrs.getColorSurface(this@SponsoredPostActivity)) }
			)
			// Clears the hint that is put on the bar when the popup is shown.
			setOnDismissListener { binding?.actionsBar?.setMessage("") }
			elevation = dpToPx(2).toFloat()
		}
		binding?.actionsBar?.apply {
			// With bottom gravity the y offset is measured up from the window bottom, so the
			// popup's bottom sits 12dp below the bar's top edge. For example, a 150px bar at 3x
			// density gives an offset of 114px.
			popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, (height - dpToPx(12)))
			binding?.actionsBar?.setMessage("Tap to select a reaction") ?: this@SponsoredPostActivity.showToast(AdStrings.toast_item_unavailable)
		} ?: this.showToast(AdStrings.toast_item_unavailable)

		// Pass the current user reaction from the view model to the popup view
		customView.setItems(
			items = reactions.mapIndexed { id, reaction ->
				ReactionMenuItem(
					id = id,
					icon = getDrawable(reaction.type.iconRes),
					anim = reaction.type.animRes,
					label = getString(
						ErrorStringRes.reaction_label_format,
						getString(reaction.type.labelRes),
						if (viewModel.reactions.value?.reaction == reaction.type.name) reaction.total + 1 else reaction.total
					),
					margins = Rect(
						dpToPx(12),
						dpToPx(8),
						dpToPx(12),
						dpToPx(8)
					)
				)
			},
			actions = SponsoredPostMenuAction(this@SponsoredPostActivity, reactions, popupWindow)
		)
	}

	private fun onShareClick(view: View) {
		val sharedPost = (viewModel.uiModel.value as? NetworkSuccess<SponsoredPostContent>)?.data
		// An empty permalink counts as missing, so only a non-empty link is sent as plain text.
		val url = sharedPost?.permalink?.takeIf { it.isNotEmpty() }
		if (sharedPost == null || url == null) {
			this@SponsoredPostActivity.showToast(AdStrings.toast_item_unavailable)
			return
		}
		// A failure to start the chooser is caught, logged and shown as an error toast instead of
		// ending the activity.
		runCatching {
			startActivity(
				android.content.Intent.createChooser(
					android.content.Intent(android.content.Intent.ACTION_SEND)
						.setType("text/plain")
						.putExtra(android.content.Intent.EXTRA_TEXT, url),
					getString(Strings.share)
				)
			)
		}.onFailure { throwable ->
			Timber.d("onShareClick: failed to share, ${throwable.message}")
			this@SponsoredPostActivity.showToast(AdStrings.toast_an_error_occurred)
		}

		// The shared event is logged after the attempt, whether or not the chooser could be
		// started.
		val suffix = if (fromPush) "_push" else ""
		AnalyticsManager.logEventWith("web_article_shared$suffix") {
			DispatchingLambda(2, sharedPost, this@SponsoredPostActivity)(this)
		}
	}

	private fun onMoreClick(view: View) {
		// Show more and less options for the affiliate
		val success = viewModel.uiModel.value as? NetworkSuccess<SponsoredPostContent>
		// The menu's actions take the success state, so nothing is built while the content is not
		// loaded.
		if (success == null) {
			this@SponsoredPostActivity.showToast(AdStrings.toast_item_unavailable)
			return
		}
		// Top and bottom padding become 24dp while the side padding is kept.
		val customView = ReactionPopupView(this).apply {
			val newPaddingTop = dpToPx(24)
			val newPaddingBottom = dpToPx(24)
			setPadding(paddingLeft, newPaddingTop, paddingRight, newPaddingBottom)
		}
		val dialog = BottomSheetDialog(this).apply {
			setContentView(customView)
			setOnShowListener { binding?.articleWebView?.bringToFront() }
			setOnDismissListener { binding?.articleWebView?.bringToFront() }
		}
		dialog.show()
		// Items are set after the dialog is already showing. Ids 0, 1 and 2 are the more, fewer
		// and affiliate entries, in that order, and they are handed with the dialog and the
		// success state to SponsoredPostMenuAction.
		customView.setItems(
			items = listOf(
				ReactionMenuItem(
					id = 0,
					icon = getDrawable(Drawables.ic_outline_thumb_up_24)?.apply { setTint(ThemeAttrs.getColorControlNormal(this@SponsoredPostActivity)) },
					label = "More stories like this",
					margins = Rect(
						dpToPx(24),
						dpToPx(8),
						dpToPx(24),
						dpToPx(8)
					)
				),
				ReactionMenuItem(
					id = 1,
					icon = getDrawable(Drawables.ic_outline_thumb_down_24)?.apply { setTint(ThemeAttrs.getColorControlNormal(this@SponsoredPostActivity)) },
					label = "Fewer stories like this",
					margins = Rect(
						dpToPx(24),
						dpToPx(8),
						dpToPx(24),
						dpToPx(8)
					)
				),
				ReactionMenuItem(
					id = 2,
					icon = getDrawable(Drawables.ic_baseline_open_in_new_24)?.apply { setTint(ThemeAttrs.getColorControlNormal(this@SponsoredPostActivity)) },
					label = "Go to ${post.affiliate}",
					margins = Rect(
						dpToPx(24),
						dpToPx(8),
						dpToPx(24),
						dpToPx(8)
					)
				)
			),
			actions = SponsoredPostMenuAction(dialog, success, this@SponsoredPostActivity)
		)
	}

	/**
	 * Handles a tap on a related post item. After logging the click, it either starts this
	 * activity again for that post when its target is "app", or opens the post's link in a custom
	 * tab.
	 */
	override fun bindView(view: View, item: SponsoredPostItem, position: Int) {
		AnalyticsManager.logEventWith("spoco_click${if (fromPush) "_push" else ""}") { DispatchingLambda(1, this@SponsoredPostActivity, item)(this) }

		if (item.post.target == "app") {
			// The extras lambda puts the item's post under the same "post" key that onCreate
			// reads.
			val intent = com.amplitude.android.utilities.f_2.r(SponsoredPostActivity::class, this) {
				it.putExtra("post", item.post)
			}
			intent.addNewTaskClearTopFlags()
			startActivity(intent)
		} else {
			val builder = CustomTabsIntent.Builder()
			builder.setShowTitle(true)
			builder.setUrlBarHidingEnabled(true)
			builder.setBookmarksButtonEnabled(false)
			builder.setDownloadButtonEnabled(false)
			val ctb = builder
				.withSearchBar(this, com.amplitude.android.utilities.f_2.E(this))
				.build()
			CustomTabsActivityHelper.openCustomTab(this, ctb, Uri.parse(item.post.link), CustomTabsActionViewFallback())
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// If reading the extra throws, the error is reported, a toast is shown and the activity
		// finishes. A missing extra or intent only shows a toast and finishes. The returns inside
		// these inline lambdas leave onCreate itself, so nothing below runs without a post.
		val post = runCatching {
			intent?.let { IntentCompat.getParcelableExtra(it, "post", SponsoredPost::class.java) }
		}.onFailure {
			Timber.e(it, "onCreate: failed to extract post from intent")
			reportError("failed to extract post from intent", it)
			this@SponsoredPostActivity.showToast(AdStrings.toast_an_error_occurred)
			finish()
			return
		}.getOrNull() ?: run {
			Timber.d("onCreate: must provide a post to display.")
			this@SponsoredPostActivity.showToast(AdStrings.toast_item_unavailable)
			finish()
			return
		}

		this.post = post
		// The flag keeps its false default when the extra or the intent is absent.
		this.fromPush = intent?.getBooleanExtra("from_push", fromPush) ?: fromPush

		val suffix = if (fromPush) "_push" else ""
		AnalyticsManager.logEventWith("web_article_opened$suffix") {
			put("item_id", post.uid)
			put("item_category", post.affiliate)
		}

		Timber.d("onCreate: post=$post")
		// Record the score for viewing the article
		val scoreTracker = viewModel.eventScores
		// Applied once per onCreate, so recreating the activity applies the view score again.
		scoreTracker.applyEventScore(scoreTracker.eventScores.spocoArticleView, "spocoArticleView")

		// Create content view for this activity
		val binding = DataBindingUtil.setContentView<PostDetailBinding>(this, FeatureSearchLayouts.feature_search2_activity_sponsored_post)
		binding.lifecycleOwner = this // Automatically observes live data

		val title = binding.toolbarTitle
		val toolbar = binding.toolbar
		val recycler = binding.resultsList
		val actionsBar = binding.actionsBar
		// Reading the lazy adapter here creates both the ConcatAdapter and the content adapter it
		// wraps.
		binding.adapter = adapter
		// Set the toolbar as the action bar
		setSupportActionBar(toolbar)
		// Enable back button on toolbar
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		// Setup the elevation listeners.
		binding.appBar.addLiftOnScrollListener(ToolbarElevationListener(binding))

		// Set the toolbar title
		title.text = post.headline.trim()

		// Add scroll listeners for the selected content.
		recycler.addOnScrollListener(ToolbarFadeListener(toolbar, title).also { it.layoutManager = recycler.layoutManager as LinearLayoutManager })

		// Every item gets 8dp margins, because the lambda ignores its three arguments.
		recycler.addItemDecoration(MarginsItemDecoration({ _, _, _ -> dpToPx(8) }))
		recycler.addOnScrollListener(toolbarScrollListener)

		// Callbacks of the bottom action bar
		actionsBar.onReactClick = ::onReactClick
		actionsBar.onShareClick = ::onShareClick
		actionsBar.onMoreClick = ::onMoreClick

		actionsBar.apply {
			// Subscribe to the insets change
			val listener = BottomBarInsetsListener(binding)
			// Lets the bar's bottom padding follow the bottom inset.
			ViewCompat.setOnApplyWindowInsetsListener(this, listener)
		}

		// Keep a reference to the binding.
		this.binding = binding

		// Show the current user reaction.
		viewModel.reactions.observe(this@SponsoredPostActivity) { type ->
			// The stored reaction is mapped to its type by name; an unknown name shows no reaction.
			binding.actionsBar.setReactionType(GamesActionDispatcher(16).invoke(type) as SponsoredPostReaction.Type?)
		}

		// Show the related posts.
		viewModel.relatedPosts
			.observe(this@SponsoredPostActivity) { news ->
				when (news) {
					is NetworkSuccess -> {
						// Submit the data
						// The page's posts are added after those already shown.
						content.submitList(content.items + news.data.articles.map { SponsoredPostItem(it, false) })
					}

					is Loading -> {

					}

					is NetworkError -> {
						// Things went wrong with the last interaction
						val exception = news.exception
						// A failed page is only reported and toasted; the posts already listed
						// stay as they are.
						Timber.e(exception, "onCreate: An error occurred processing spoco related posts")
						reportError("an error occurred processing spoco related posts", exception)
						this@SponsoredPostActivity.showToast(AdStrings.toast_an_error_occurred)
					}
				}
			}

		// observe the ui model
		viewModel.uiModel.observe(this@SponsoredPostActivity) { state ->
			when (state) {
				is NetworkLoading -> {
					// While loading, the web view is reset to a blank page and its child views are
					// removed before the new permalink arrives.
					binding.articleWebView?.loadUrl("about:blank")
					binding.articleWebView?.removeAllViews()
				}

				is NetworkSuccess -> {
					// The permalink loaded here is the same link that share sends.
					binding.articleWebView?.loadUrl(state.data.permalink)
				}

				is NetworkError -> {
					// Things went wrong with the last interaction
					val exception = state.exception
					Timber.e(exception, "onCreate: An error occurred processing sponsored post")
					reportError("an error occurred processing spoco posts", exception)
					this@SponsoredPostActivity.showToast(AdStrings.toast_an_error_occurred)
				}
			}
		}

		// Start loading the post
		viewModel.postInput.value = post
	}

	/** A native ad manager of the spoco ad unit (the push one for posts opened from a push). */
	private fun createSponsoredPostAdManager(): NativeAdManager = NativeAdManager(
		activity = this,
		adSource = AdMobNativeAdSource(
			NativeAdConfig(
				screenName = com.amplitude.android.utilities.f_2.E(this),
				adSize = EetNativeAdSize.MEDIUM,
				adUnit = getString(if (fromPush) FeatureSearchStrings.admob_native_spoco_push else FeatureSearchStrings.admob_native_spoco)
			),
			if (fromPush) "_spoco_push" else "_spoco"
		),
		onNotifyItemChanged = { content.notifyItemChanged(it) }
	)

	/**
	 * Top and bottom each build their own manager from the shared factory with the same config.
	 * Both notify the content adapter of changed positions.
	 */
	private fun createSponsoredPostTopAdManager(): NativeAdManager = createSponsoredPostAdManager()

	private fun createSponsoredPostBottomAdManager(): NativeAdManager = createSponsoredPostAdManager()

	/**
	 * Both ad managers are destroyed before the activity's own teardown runs.
	 */
	override fun onDestroy() {
		nativeAdTop
			.destroy()
		nativeAdBottom
			.destroy()
		super.onDestroy()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Handle the menu item.
		return when (item.itemId) {
			// The up arrow enabled in onCreate returns navigateUpTo's result, using this
			// activity's own launching intent.
			android.R.id.home -> {
				navigateUpTo(intent) // Go back
			}

			else -> {
				super.onOptionsItemSelected(item)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// The screen name comes from the class name. SponsoredPostActivity loses its Activity
		// suffix to become SponsoredPost, which is then snake-cased. The Eet prefix and the other
		// suffixes are removed only when present.
		AnalyticsManager.logScreenSimple(javaClass.simpleName.removePrefix("Eet").removeSuffix("Activity").removeSuffix("Fragment").removeSuffix("Screen").toSnakeCase())
	}

	/** Logs [message] with its cause as a non-fatal exception. */
	private fun reportError(message: String, cause: Throwable?) {
		// The message and the original throwable travel together in a single RuntimeException.
		AnalyticsManager.logExceptionSimple(RuntimeException(message, cause))
	}
}
