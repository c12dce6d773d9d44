/*
 * Runs the search screen: an app bar with a search field, a row of animated sponsored quick links,
 * and a fragment container that switches between the content fragment and a suggestions fragment.
 * Focusing or typing in the field shows suggestions, which hides the content fragment, collapses
 * the app bar and enables a back callback. Pressing back or launching a suggestion undoes this and
 * re-expands the bar if it was expanded before. Every search route (field, button, speech,
 * suggestion, incoming intent) ends in performSearch, which opens a built URL in a Custom Tab and
 * logs analytics events.
 */
package com.ralvolia.feature.search.ui.main

import android.app.Activity
import android.app.SearchManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import appbarstate.AppBarState
import appbarstate.AppBarStateController
import com.ralvolia.core.customtabs.CustomTabsActionViewFallback
import com.ralvolia.core.customtabs.CustomTabsActivityHelper
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.search.config.SearchRemoteConfig
import com.ralvolia.feature.search.data.model.SearchSuggestionRow
import com.ralvolia.feature.search.data.model.SearchSuggestionRow.AppFeatureSuggestion
import com.ralvolia.feature.search.data.model.SearchSuggestionRow.AutoCompleteSuggestion
import com.ralvolia.feature.search.data.model.SearchSuggestionRow.RecentSearchSuggestion
import com.ralvolia.feature.search.data.model.SearchSuggestionRow.SponsoredSiteSuggestion
import com.ralvolia.feature.search.data.model.SearchSuggestionRow.TrendingSearchSuggestion
import com.ralvolia.feature.search.data.model.SearchSuggestionRow.WeatherSearchSuggestion
import com.ralvolia.feature.search.data.model.SponsoredLink
import com.ralvolia.feature.search.data.model.SponsoredPost
import com.ralvolia.feature.search.ui.main.fragment.SearchContentFragment
import com.ralvolia.feature.search.widget.EetSearchBarView
import com.ralvolia.feature.search.widget.appbar.AppBarLockableBehavior
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.DynamicColors
import com.google.android.material.shape.MaterialShapeDrawable
import contextutils.getVersionCode
import contextutils.showInfoToast
import extensions.analytics
import extensions.runWhenLaidOut
import intentextras.getStartFrom
import intentextras.putStartFromSearch
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import searchadapter.SearchSuggestionListener
import searchadapter.SponsoredLinkListener
import searchadapter.SponsoredLinksAdapter
import searchadapter.SponsoredPostListener
import searchbinding.ActivitySearchBinding
import searchmain.BaseSearchActivity
import searchres.R
import settings.getSettingsIntent
import sponsored.openSponsoredPost
import suggestions.SearchSuggestionsFragment
import timber.log.Timber
import tracking.logAdjustEvent

/**
 * Acts as the listener for Custom Tabs connection changes, suggestion rows, sponsored links and
 * sponsored posts, so the adapters and fragments call back into this activity.
 */
class SearchActivity :
  BaseSearchActivity(),
  CustomTabsActivityHelper.ConnectionCallback,
  SearchSuggestionListener,
  SponsoredLinkListener,
  SponsoredPostListener {
  /**
   * Assigned in onCreate just before setContentView and null until then, so every later access
   * goes through safe calls.
   */
  var binding: ActivitySearchBinding? = null

  /**
   * Set and cleared by the connection callbacks; mayLaunchUrls passes prefetch hints on only while
   * this is true.
   */
  private var isCustomTabsConnected: Boolean = false

  /**
   * Created at the start of onCreate, before any observer can submit posts to it; reading it
   * earlier throws UninitializedPropertyAccessException.
   */
  lateinit var sponsoredLinksAdapter: SponsoredLinksAdapter

  val searchSuggestionsViewModel: SearchSuggestionsViewModel by viewModels()

  private val searchContentViewModel: SearchContentViewModel by viewModels()

  /**
   * Read from the app bar's CoordinatorLayout params in onCreate; the cast throws
   * ClassCastException if the layout gives the bar any other behavior.
   */
  @Suppress("NullableMutableField")
  private var appBarBehavior: AppBarLockableBehavior? = null

  private var appBarStateController: AppBarStateController? = null

  /**
   * Registers this activity for connection callbacks when the activity is constructed; onDestroy
   * sets the callbacks back to null.
   */
  private val customTabHelper = CustomTabsActivityHelper().apply {
    setConnectionCallbacks(this@SearchActivity)
  }

  /**
   * Registered as a field initializer so registration happens before the activity starts, as the
   * Activity Result API requires. A search runs only on RESULT_OK with at least one transcription,
   * and it uses the first entry, which the recognizer lists as its best match.
   */
  private val recognizeSpeechResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { query ->
          performSearch(query = query, searchType = "speech")
        }
      }
    }

  /**
   * Resolved once, on first access, from the container's fragment at that moment; later swaps do
   * not refresh it, so show and hide keep hiding and showing that same fragment.
   */
  private val searchFragment: Fragment? by lazy {
    binding?.searchFragment?.getFragment<Fragment>()
  }

  /**
   * Starts disabled. Showing suggestions enables it so back closes them instead of the activity,
   * and hiding disables it again; the text watcher also reads it as the "suggestions are open"
   * flag.
   */
  private val hideSuggestionsBackPressedCallback =
    onBackPressedDispatcher.addCallback {
      hideSearchSuggestionsFragment()
    }.apply {
      isEnabled = false
    }

  /**
   * Records whether the bar was expanded when suggestions opened; getAndSet in the hide path reads
   * and clears it in one step, so the bar re-expands at most once per opening.
   */
  private var expandOnHide = AtomicBoolean(false)

  /**
   * Resets the search bar's horizontal translation on every offset change of the app bar while
   * suggestions are in use.
   */
  private val searchBarOffsetListener =
    AppBarLayout.OnOffsetChangedListener { _, _ -> binding?.searchBarView?.translationX = 0F }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DynamicColors.applyToActivityIfAvailable(this)

    // The source comes from the APP_DATA bundle and start_from from the launching extras, and each
    // falls back to "not_set" when absent.
    val source = intent?.getBundleExtra(SearchManager.APP_DATA)?.getString("source")
    val sourceValue = intent?.getStartFrom() ?: "not_set"
    val paramsValue = source ?: "not_set"

    val params = mapOf(
      "start_from" to sourceValue,
      "source" to paramsValue
    )
    // Whether the open is logged as a first event or as a regular event depends on the
    // "search_open" flag in the analytics prefs.
    analytics().let { analytics ->
      if (!analytics.prefs.getBoolean("search_open", false)) {
        analytics().logFirstEvent("search_open", params)
      } else {
        analytics().logEvent("search_open", params)
      }
    }

    sponsoredLinksAdapter = SponsoredLinksAdapter(this)
    // Inflated by hand with no parent. Each required child is looked up, and a
    // NullPointerException naming the missing resource is thrown, in the same way generated view
    // binding does it.
    val rootView = layoutInflater.inflate(R.layout.feature_search_activity_search, null, false)
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    val appBar = ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.app_bar)
      ?: throw missingView(R.id.app_bar)
    val quickLinks = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.quick_links)
      ?: throw missingView(R.id.quick_links)
    val searchBarContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.search_bar_container)
      ?: throw missingView(R.id.search_bar_container)
    val searchBarView = ViewBindings.findChildViewById<EetSearchBarView>(rootView, R.id.search_bar_view)
      ?: throw missingView(R.id.search_bar_view)
    val searchFragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.search_fragment)
      ?: throw missingView(R.id.search_fragment)
    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbar)
      ?: throw missingView(R.id.toolbar)
    // The arguments must follow the binding constructor's parameter order: root, app bar, quick
    // links, search bar container, search bar, fragment container, toolbar.
    val activityBinding = ActivitySearchBinding(
      rootView as CoordinatorLayout,
      appBar,
      quickLinks,
      searchBarContainer,
      searchBarView,
      searchFragmentContainer,
      toolbar
    )

    toolbar.let { toolbar ->
      setSupportActionBar(toolbar)
      // Clearing the title leaves the search bar as the only content in the toolbar.
      supportActionBar?.title = null
    }
    quickLinks.adapter = sponsoredLinksAdapter
    appBarBehavior = (appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLockableBehavior
    appBar.setStatusBarForeground(MaterialShapeDrawable.createWithElevationOverlay(this))
    // The controller listens to offsets to track the bar state; the show path reads that state
    // before it collapses the bar.
    appBarStateController = AppBarStateController(appBar)
    appBar.addOnOffsetChangedListener(appBarStateController)
    searchBarView.binding.let { searchBarBinding ->
      searchBarBinding.searchText.addTextChangedListener {
        // Opens suggestions only while the back callback is disabled, meaning they are closed, and
        // then passes every text change, including the empty text after a clear, to the view
        // model.
        if (!hideSuggestionsBackPressedCallback.isEnabled) {
          showSearchSuggestionsFragment()
        }
        searchSuggestionsViewModel.updateQuery(it.toString())
      }
      // The activated state follows focus; gaining focus opens suggestions even when the text is
      // unchanged.
      searchBarBinding.searchText.setOnFocusChangeListener { _, hasFocus ->
        searchBarView.isActivated = hasFocus
        if (hasFocus) {
          showSearchSuggestionsFragment()
        }
      }
      // Any IME action submits the current text; returning true consumes the action so the
      // keyboard does not handle it further.
      searchBarBinding.searchText.setOnEditorActionListener { v, _, _ ->
        performSearch(query = v.text.toString(), searchType = "search")
        true
      }
      searchBarBinding.searchButton.setOnClickListener {
        performSearch(query = searchBarView.binding.searchText.text.toString(), searchType = "search")
      }
      searchBarBinding.clearButton.setOnClickListener { searchBarView.binding.searchText.text = null }
      // Goes through the overridden startLocalVoiceInteraction, which launches the speech
      // recognizer.
      searchBarBinding.voiceButton.setOnClickListener { startLocalVoiceInteraction(null) }
    }

    // The binding is stored before the LiveData observers are attached, because their callbacks
    // read it.
    binding = activityBinding
    setContentView(rootView)

    // Animates the quick-link child at each list index; indexes with no laid-out child yet are
    // skipped, because getChildAt returns null for them.
    searchContentViewModel.quickLinks.observe(this) { links ->
      links.forEachIndexed { index, _ ->
        binding?.quickLinks?.getChildAt(index)?.let { view -> animateQuickLink(view, index) }
      }
    }

    searchContentViewModel.sponsoredPosts.observe(this, sponsoredLinksAdapter::submitList)

    // Sets the flag only when it is not already true, so a recreated activity that shares the
    // retained view model does not emit true a second time.
    if (searchContentViewModel.shouldFetchData.value != true) {
      searchContentViewModel.shouldFetchData.value = true
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.feature_search_activity_search_overflow, menu)
    return true
  }

  override fun onCustomTabsConnected() {
    isCustomTabsConnected = true
  }

  override fun onCustomTabsDisconnected() {
    isCustomTabsConnected = false
  }

  override fun onDeleteSearchSuggestion(suggestion: SearchSuggestionRow<*>) {
    // Only recent searches can be deleted, keyed by their display text; every other row type is
    // ignored.
    if (suggestion.type == "recent_search") {
      searchSuggestionsViewModel.delete(suggestion.display)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Drops the callback reference so the helper no longer points at a destroyed activity.
    customTabHelper.setConnectionCallbacks(null)
  }

  /**
   * Using the when as a value makes the compiler require it to be exhaustive, so a new row type
   * must get a branch here.
   */
  override fun onLaunchSearchSuggestion(suggestion: SearchSuggestionRow<*>) {
    @Suppress("UNUSED_VARIABLE")
    val ignored: Any = when (suggestion) {
      is AppFeatureSuggestion -> runCatching { startActivity(Intent().setComponent(suggestion.data)) }.onFailure {
        // A component that cannot be started is logged, and the user gets a toast instead of a
        // crash.
        Timber.e(it, "onLaunchSearchSuggestion: invalid component, ${suggestion.data}")
        showInfoToast(R.string.toast_activity_not_found)
      }

      is AutoCompleteSuggestion -> performSearch(
        query = suggestion.display,
        searchType = "autocomplete"
      ).also {
        // The selection is recorded in autocomplete history only after the search has been
        // launched.
        searchSuggestionsViewModel.insertAutoCompleteSelectHistory(suggestion)
      }

      is RecentSearchSuggestion -> performSearch(
        query = suggestion.display,
        searchType = "recent"
      )

      is SponsoredSiteSuggestion -> return

      is TrendingSearchSuggestion -> performSearch(
        query = suggestion.display,
        searchType = "trending"
      )

      is WeatherSearchSuggestion -> {
        // The weather screen is first resolved inside this app's own package and started
        // explicitly with a start-from-search marker. If nothing resolves, a web weather search
        // opens instead, where location "Paris" with region "Île-de-France, France" gives sw
        // "Paris, Île-de-France, France", and a null region gives just "Paris".
        val weatherAction = "$packageName.intent.action.WEATHER_MAIN"
        packageManager.resolveActivity(
          Intent(weatherAction)
            .setPackage(packageName),
          0
        )?.let { info ->
          val component = ComponentName(this@SearchActivity, info.activityInfo.name)
          val weatherIntent = Intent(weatherAction)
            .setComponent(component)
          weatherIntent.putStartFromSearch()
          startActivity(weatherIntent)
        } ?: launchCustomTab(
          Uri.parse("https://www.google.com/search?q=weather")
            .buildUpon()
            .appendQueryParameter(
              "sw",
              StringBuilder(suggestion.data.location.name)
                .also { builder ->
                  suggestion.data.location.regionWithCountry?.let { region ->
                    builder.append(", $region")
                  }
                }
                .toString()
            )
            .build()
        )
      }
    }
    // Reached by every branch except the sponsored-site one, which returns early and leaves the
    // suggestions open.
    hideSearchSuggestionsFragment()
  }

  override fun onLaunchSponsoredLink(v: View, link: SponsoredLink, position: Int) {
    // All steps share one runCatching, so a failure while parsing, opening the tab or tracking
    // logs quicklink_error with the exception message and shows a toast. Events after the failing
    // step are not sent.
    runCatching {
      launchCustomTab(uri = Uri.parse(link.rurl))

      analytics().trackEvent("quicklink_click") {
        putString("click_url", link.rurl)
      }

      // The ad-impression event is sent only for links that carry a non-empty bid.
      if (link.bid.isNotEmpty()) {
        analytics().trackEvent("ad_impression") {
          putString("impression_desc", "Ad click received.")
          putString("ad_network", "Amazon")
          putString("click_url", link.rurl)
        }
      }
    }.onFailure { th ->
      analytics().trackEvent("quicklink_error") {
        putString("error_code", th.message)
      }
      Toast.makeText(this, R.string.toast_an_error_occurred, Toast.LENGTH_SHORT).show()
    }
  }

  override fun onLaunchSponsoredPost(v: View, post: SponsoredPost, position: Int) {
    openSponsoredPost(context = this, sponsoredPost = post, customTabHelper = customTabHelper)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // A new intent goes through the same handling as the first one; the activity's stored intent
    // is not replaced here.
    intent?.run(::handleIntent)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // Routing home through the dispatcher lets the enabled suggestions callback close
        // suggestions before the activity itself is finished.
        onBackPressedDispatcher.onBackPressed()
        true
      }

      R.id.item_settings -> {
        startActivity(getSettingsIntent(this, null))
        true
      }

      R.id.item_terms_of_service -> {
        // The second argument picks which settings entry the settings screen opens on; null opens
        // it without one.
        startActivity(getSettingsIntent(this, "key_terms_of_service"))
        true
      }

      R.id.item_privacy_policy -> {
        startActivity(getSettingsIntent(this, "key_privacy_policy"))
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    // Handled only on a fresh start so that recreation does not replay the search, and after
    // onCreate has finished so the binding exists.
    if (savedInstanceState == null) {
      intent?.run(::handleIntent)
    }
  }

  override fun onStart() {
    super.onStart()
    // Binding in onStart and unbinding in onStop keep the service connected only while the screen
    // is visible.
    customTabHelper.bindCustomTabsService(this)
  }

  override fun onStop() {
    super.onStop()
    customTabHelper.unbindCustomTabsService(this)
  }

  /**
   * Launches the free-form speech recognizer; if the launch throws, for example because no
   * recognizer activity exists, the error is logged and the platform implementation runs instead.
   */
  override fun startLocalVoiceInteraction(privilegedLocalVoiceInteractionStartInfo: Bundle?) {
    runCatching {
      recognizeSpeechResult.launch(
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
          .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
      )
    }.getOrElse {
      Timber.e(it, "startLocalVoiceInteraction: error launching recognizer intent")
      super.startLocalVoiceInteraction(privilegedLocalVoiceInteractionStartInfo)
    }
  }

  fun mayLaunchUrls(vararg urls: String) {
    if (isCustomTabsConnected) {
      customTabHelper.mayLaunchUrl(*urls)
    }
  }

  /**
   * Every query parameter is percent-encoded by Uri.Builder, so a query such as "a b" arrives as
   * a%20b. Analytics attributes fall back to fixed defaults when they are unset, and is_test is
   * "1" or "0" according to remote config.
   */
  fun performSearch(query: String, searchType: String) {
    @Suppress("HttpUrlsUsage")
    Uri.Builder()
      .scheme("https")
      .authority("search.example")
      .appendPath("search")
      .appendQueryParameter("q", query)
      .appendQueryParameter("searchType", searchType)
      .appendQueryParameter("packageName", packageName)
      .appendQueryParameter("versionCode", getVersionCode().toString())
      .appendQueryParameter("gaid", analytics().getAttribute("advertising_id", "00000000-0000-0000-0000-000000000000"))
      .appendQueryParameter("userClass", analytics().getAttribute("user_class", "00000000-0000-0000-0000-000000000000"))
      .appendQueryParameter("userId", analytics().getAttribute("user_id", "00000000-0000-0000-0000-000000000000"))
      .appendQueryParameter("is_test", if (SearchRemoteConfig.isTest(this)) "1" else "0")
      .build()
      .let(::launchCustomTab)

    // The start source is reported once, then cleared from the launching intent
    val startFrom = intent
      ?.getStartFrom()
      ?.takeIf { it.isNotEmpty() }
      ?.also { intent.removeExtra("start_from") }

    // startFrom is reported on the first search of this launch only; the extra is removed then, so
    // later searches log null.
    analytics().trackEvent("search_submit") {
      putString("start_from", startFrom)
      putString("search_type", searchType)
      putString("query", query)
    }

    getString(R.string.adjust_event_search_submit).logAdjustEvent()
  }

  /**
   * The view starts hidden at zero scale and grows to full size with an overshoot; its delay is
   * index × 100 ms, so index 3 starts 300 ms after index 0.
   */
  fun animateQuickLink(view: View, index: Int) {
    view.scaleX = 0f
    view.scaleY = 0f
    view.alpha = 0f
    view.animate()
      .scaleX(1f)
      .scaleY(1f)
      .alpha(1f)
      .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
      .setInterpolator(OvershootInterpolator())
      .setStartDelay((index * 100).toLong())
      .start()
  }

  private fun launchCustomTab(uri: Uri) {
    // Light mode colors the toolbars and navigation bar with the theme's primary color, and dark
    // mode with the surface color; the session ties the tab to the bound service connection.
    CustomTabsActivityHelper.openCustomTab(
      context = this,
      customTabsIntent = CustomTabsIntent.Builder(customTabHelper.session)
        .setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
        .setColorSchemeParams(
          CustomTabsIntent.COLOR_SCHEME_LIGHT,
          CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ThemeAttrs.getColorPrimary(this))
            .setSecondaryToolbarColor(ThemeAttrs.getColorPrimary(this))
            .setNavigationBarColor(ThemeAttrs.getColorPrimary(this))
            .build()
        ).setColorSchemeParams(
          CustomTabsIntent.COLOR_SCHEME_DARK,
          CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ThemeAttrs.getColorSurface(this))
            .setSecondaryToolbarColor(ThemeAttrs.getColorSurface(this))
            .setNavigationBarColor(ThemeAttrs.getColorSurface(this))
            .build()
        )
        .setShowTitle(true)
        .setUrlBarHidingEnabled(true)
        .setBookmarksButtonEnabled(false)
        .setDownloadButtonEnabled(false)
        .build(),
      url = uri,
      fallback = CustomTabsActionViewFallback()
    )
  }

  private fun handleIntent(intent: Intent) {
    // SearchManager.QUERY wins over EXTRA_PROCESS_TEXT. Both are trimmed, so whitespace-only text
    // becomes empty and is ignored.
    val query: String? = intent.getStringExtra(SearchManager.QUERY)?.trim()?.toString()
      ?: intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT)?.trim()?.toString()

    if (!query.isNullOrEmpty()) {
      @Suppress("ParcelClassLoader")
      performSearch(
        query = query,
        searchType = if (intent.hasExtra(SearchManager.APP_DATA)) {
          // When APP_DATA is present but has no start_from, this yields null and the type becomes
          // "intent"; the action-derived type is used only when there is no APP_DATA at all.
          intent.getBundleExtra(SearchManager.APP_DATA)?.getString("start_from")
        } else {
          // e.g. android.intent.action.WEB_SEARCH -> action_web_search
          intent.action?.let { action -> "action_" + action.substringAfterLast('.').lowercase(Locale.ROOT) }
        } ?: "intent"
      )
    } else if (intent.getStartFrom() == "notification") {
      // A notification launch with no query opens suggestions after the root is laid out, so the
      // bar collapse and transitions run on measured views.
      binding?.root?.run {
        runWhenLaidOut {
          showSearchSuggestionsFragment()
        }
      }
    }
  }

  fun hideSearchSuggestionsFragment() {
    // Returns early when the container's fragment is already the content fragment.
    if (binding?.searchFragment?.getFragment<Fragment>() is SearchContentFragment) {
      Timber.v("hideSearchSuggestionsFragment: fragment already hidden")
      return
    }

    // The delayed transition animates the quick links reappearing inside the app bar.
    binding?.appBar?.let { TransitionManager.beginDelayedTransition(it) }
    binding?.quickLinks?.isVisible = true
    // Points lift-on-scroll back at the content fragment's list, which showing suggestions had
    // replaced.
    searchFragment?.run {
      view?.findViewById<View>(R.id.recycler_view)?.let { view ->
        setLiftOnScrollTargetView(view)
      }
    }

    // The rest of the teardown runs only when a fragment tagged "suggestions" exists; otherwise
    // only the visibility change above takes effect.
    supportFragmentManager.findFragmentByTag("suggestions")?.also { fragment ->
      supportFragmentManager.commit {
        searchFragment?.let { show(it) }
        remove(fragment)
      }
      hideSuggestionsBackPressedCallback.isEnabled = false
      if (expandOnHide.getAndSet(false)) {
        appBarStateController?.run {
          setExpanded(expanded = true, animate = true)
        }
      }
      // Turns overscroll off again; the show path turns it on.
      appBarBehavior?.setToOverScroll(false)
      // The text is cleared after the back callback has been disabled, the same callback the text
      // watcher checks.
      binding?.searchBarView?.let { it.binding.searchText.text = null }
      binding?.searchBarView?.clearFocus()
    }
  }

  fun setLiftOnScrollTargetView(v: View) {
    binding?.appBar?.setLiftOnScrollTargetView(v)
  }

  fun showSearchSuggestionsFragment() {
    // Returns early when the container's fragment is already the suggestions fragment.
    if (binding?.searchFragment?.getFragment<Fragment>() is SearchSuggestionsFragment) {
      Timber.v("showSearchSuggestionsFragment: fragment already shown")
      return
    }
    binding?.appBar?.let { TransitionManager.beginDelayedTransition(it) }
    binding?.quickLinks?.isVisible = false
    // An existing tagged fragment is reused so that no second suggestions instance is created.
    val fragment = supportFragmentManager.findFragmentByTag("suggestions") ?: SearchSuggestionsFragment()
    // allowStateLoss lets this run from text or focus callbacks after the state has been saved,
    // without throwing.
    supportFragmentManager.commit(allowStateLoss = true) {
      searchFragment?.let { hide(it) }
      add(R.id.search_fragment, fragment, "suggestions")
    }
    hideSuggestionsBackPressedCallback.isEnabled = true
    // Removing the listener before adding it keeps a repeated show from registering it twice.
    binding?.appBar?.removeOnOffsetChangedListener(searchBarOffsetListener)
    binding?.appBar?.addOnOffsetChangedListener(searchBarOffsetListener)
    // The bar state is captured before the collapse on the next line; swapping these two lines
    // would always record the bar as not expanded.
    expandOnHide.set(appBarStateController?.state == AppBarState.EXPANDED)
    appBarStateController?.run { setExpanded(expanded = false, animate = true) }
    appBarBehavior?.setToOverScroll(true)
  }

  companion object
}
