/*
 * Displays one CPA offer read from the launching intent's "offer" extra. Offers whose target is
 * not "app" are opened with an external ACTION_VIEW intent, and the screen then closes. App offers
 * get a toolbar, a RecyclerView and a content flow from the view model, and each flow result
 * replaces the whole list submitted through lifecycleCallbacks. The font scale is read from a
 * stored preference in attachBaseContext and checked again in onResume, so a changed preference
 * recreates the activity. The native ad adapter that onCreate requests ads for is released in
 * onDestroy.
 */
package com.ralvolia.feature.cpa.ui

import feature.items.AdapterItem
import com.ralvolia.core.search.data.model.CpaContent
import app.ads.NativeAdAdapter
import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ExploreHeaderBindingBase
import callbacks.LifecycleCallbacks
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.cpa.ui.vm.CpaOfferViewModel
import common.R as CommonR
import cpa.R
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.extensions.showToast
import app.extensions.startActivitySafely
import app.fontscale.ActivityScale
import app.fontscale.FontScaleContext
import icons.R as IconsR
import androidx.core.content.IntentCompat
import app.cpa.items.CpaButtonItem
import app.cpa.items.CpaContentItem
import app.cpa.items.CpaListener
import app.cpa.items.HeroImageItem
import app.cpa.items.ImageItem
import app.cpa.items.SimpleCpaListener
import app.cpa.items.SpannedTextItem
import app.cpa.items.TitleItem
import app.cpa.items.UnorderedListItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.ralvolia.feature.cpa.ui.vm.CpaInstallsViewModel
import app.recycler.ToolbarFadeListener
import timber.log.Timber
import units.dpToPx

class CpaOfferActivity : SimpleCpaListener, CpaListener,
    AppCompatActivity() {

    private val viewModel: CpaOfferViewModel by viewModel()
    /**
     * Built on first access with no synchronization, so it should only be read from the main
     * thread; the cast throws ClassCastException if invoke returns another type.
     */
    val loadingHelper = lazy(LazyThreadSafetyMode.NONE) { CpaViewModelFactory(this, 1).invoke() as CpaInstallsViewModel }
    /**
     * Assigned in onCreate before any UI is built; every later use in this class reads it after
     * that point.
     */
    lateinit var offer: CpaOffer
    /**
     * Lazy because attachBaseContext runs before onCreate and is the first place this is touched.
     */
    private val fontScale by lazy { ActivityScale(this) }

    val helper: NativeAdAdapter by lazy { CpaOfferSupplier(this, 1).invoke() as NativeAdAdapter }

    override fun attachBaseContext(newBase: Context) {
        // The preference string is parsed to a float, and an absent preference gives 1f. Only this
        // preference value is kept in fontScale.scale, so onResume can compare against it.
        fontScale.scale = com.bumptech.glide.d_2.K(newBase).get(
            newBase.getString(CommonR.string.pref_key_accessibility_font_scale),
            null
        )?.toFloat() ?: 1f
        // The effective scale is the preference times the system font scale, for example 1.2 ×
        // 1.15 = 1.38.
        super.attachBaseContext(FontScaleContext(newBase, fontScale.scale * Settings.System.getFloat(newBase.contentResolver, Settings.System.FONT_SCALE, 1f)))
    }

    val lifecycleCallbacks = LifecycleCallbacks(this)

    /**
     * Stays null on the early-finish paths, which is why the flow handlers use safe calls.
     */
    var binding: ExploreHeaderBindingBase? = null
    /**
     * Dismissed and cleared in onDestroy so no viewer outlives the activity.
     */
    var imageViewer: com.stfalcon.imageviewer.StfalconImageViewer<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A thrown error while reading the parcel is logged and shown as a toast. Either that or a
        // missing extra ends in finish and an early return, before any layout is set.
        offer = runCatching {
            IntentCompat.getParcelableExtra(intent, "offer", CpaOffer::class.java)
        }.onFailure { e ->
            Timber.e(e, "onCreate: error getting cpa offer, ${e.message}")
            com.bytedance.sdk.openadsdk.ac.a_2.v("error getting cpa offer", e)
            showToast(CommonR.string.toast_an_error_occurred)
        }.getOrNull() ?: run {
            finish()
            return
        }

        // Non-app offers never inflate this layout. The activity finishes whether or not the
        // external activity started, and the inner return stops a second finish call.
        if (offer.target != "app") {
            startActivitySafely(
                Intent(
                    Intent.ACTION_VIEW, android.net.Uri.parse(offer.link)
                )
            ).onFailure { e ->
                Timber.e(e, "onCreate: error starting activity, ${e.message}")
                showToast(CommonR.string.toast_activity_not_found)
                finish()
                return
            }

            finish()
            return
        }

        // Logged only for offers that are shown in-app.
        Analytics.get(this).logEventWith("cpa_offer_opened") {
            put("url", offer.link)
        }

        binding = DataBindingUtil.setContentView<ExploreHeaderBindingBase>(
            this,
            R.layout.feature_cpa_activity_cpa_offer
        ).apply {
            // Lets LiveData used in the layout's binding expressions follow this activity's
            // lifecycle.
            lifecycleOwner = this@CpaOfferActivity

            val toolbar = toolbar
            val recyclerView = recyclerView

            // Ads are requested before the adapter is handed to the binding.
            this@CpaOfferActivity.helper.requestAdsIfConsented()
            setAdapter(this@CpaOfferActivity.helper)
            setOffer(this@CpaOfferActivity.offer)

            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(getDrawable(IconsR.drawable.ic_baseline_close_24)?.apply {
                setTint(ThemeAttrs.getColorControlNormal(this@CpaOfferActivity))
            })

            appBar.addLiftOnScrollListener(CpaOfferScrollListener(this))

            val toolbarFadeListener = ToolbarFadeListener(toolbar, titleText)

            // The cast assumes the layout's RecyclerView uses a LinearLayoutManager and throws
            // otherwise.
            toolbarFadeListener.layoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            recyclerView.addOnScrollListener(toolbarFadeListener)

            // Three CpaOfferSpanLookup decorations are added, and RecyclerView applies them in the
            // order they are added.
            recyclerView.addItemDecoration(
                CpaOfferSpanLookup(
                    this@CpaOfferActivity,
                    16.dpToPx,
                    16.dpToPx,
                    16.dpToPx
                )
            )
            recyclerView.addItemDecoration(
                CpaOfferSpanLookup(
                    this@CpaOfferActivity,
                    16.dpToPx,
                    1
                )
            )
            recyclerView.addItemDecoration(
                CpaOfferSpanLookup(
                    this@CpaOfferActivity,
                    16.dpToPx,
                    2
                )
            )

            // Captured once so every inset pass adds to the original padding instead of stacking.
            // With 8px padding and a 72px status bar, the top padding stays 80px on every pass
            // rather than growing.
            val initialTopPadding = toolbar.paddingTop
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { _, insets ->
                toolbar.updatePadding(
                    top = initialTopPadding + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                )
                // Returned unconsumed so other views still receive the insets.
                insets
            }
        }

        // Items shown above and below the loaded offer content
        val titleLayoutBinding = TitleItem(offer.appName)
        // Built once and reused in every success submission, and opened as an ACTION_VIEW on the
        // market link.
        val buttonLayoutBinding = CpaButtonItem(
            R.drawable.feature_cpa_ic_google_play_store,
            Intent(
                Intent.ACTION_VIEW,
                offer.marketLink
            )
        )
        lifecycleScope.launch {
            // Collection stops when the activity leaves RESUMED and restarts on return, calling
            // getCpaOfferContentFlow again. collectLatest cancels work on an older result when a
            // newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getCpaOfferContentFlow(offer.link).collectLatest { result ->
                    when (result) {
                        is Loading -> {
                            Timber.d("getCpaOfferContentFlow: loading")
                            // While loading, the list holds only the title.
                            lifecycleCallbacks.submitList(
                                listOf(titleLayoutBinding)
                            )
                            binding?.progressBar?.visibility = View.VISIBLE
                        }
                        is NetworkSuccess -> {
                            Timber.d("getCpaOfferContentFlow: success")
                            binding?.progressBar?.visibility = View.GONE

                            // Throws ClassCastException if the success payload is not CpaContent.
                            val cpaOfferContent = result.data as CpaContent

                            val heroImageUrl = cpaOfferContent.featuredImage
                            // Heading and paragraph entities with non-empty content become
                            // SpannedTextItem. A "ul" entity becomes UnorderedListItem only when
                            // listContent is non-null and non-empty. An "img" entity always
                            // becomes ImageItem, and any other type is dropped. For example, [p
                            // with empty content, ul ["a","b"], "video"] yields one
                            // UnorderedListItem.
                            val cpaOfferAdditionalContent: List<AdapterItem> = cpaOfferContent.entities.mapNotNull {
                                when (it.type) {
                                    "h1", "h2", "h3", "h4", "h5", "h6", "p" -> if (it.content.isNotEmpty()) SpannedTextItem(
                                        Html.fromHtml(it.content, Html.FROM_HTML_MODE_LEGACY)
                                    ) else null
                                    "ul" -> it.listContent?.let { listContent ->
                                        if (listContent.isNotEmpty()) UnorderedListItem(
                                            ArrayList(listContent.map { line -> Html.fromHtml(line, Html.FROM_HTML_MODE_LEGACY) })
                                        )
                                        else null
                                    }
                                    "img" -> ImageItem(it.content)

                                    else -> null
                                }
                            }

                            // Order is title, hero image, content card, parsed entities, then the
                            // store button last.
                            lifecycleCallbacks.submitList(
                                listOf<AdapterItem>(
                                    titleLayoutBinding,
                                    HeroImageItem(heroImageUrl),
                                    CpaContentItem(
                                        cpaOfferContent
                                    )
                                ) + cpaOfferAdditionalContent + buttonLayoutBinding
                            )
                        }
                        is ErrorState -> {
                            // Any error closes the screen after a toast.
                            val e = result.error

                            Timber.e(e, "getCpaOfferContentFlow: failure, ${e.message}")
                            showToast(CommonR.string.toast_an_error_occurred)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Add a menu item for sharing the offer
        menu?.add(0, 1, 1, CommonR.string.action_share)?.apply {
            setOnMenuItemClickListener {
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, offer.link),
                        null
                    )
                )
                true
            }
            // Always shown as a toolbar icon, tinted with the same control color as the close
            // icon.
            setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(IconsR.drawable.ic_baseline_share_24)
            setIconTintList(
                ColorStateList.valueOf(
                    ThemeAttrs.getColorControlNormal(
                        this@CpaOfferActivity
                    )
                )
            )
        }

        // Returning true makes the menu display.
        return true
    }

    override fun onDestroy() {
        // Releases the ad adapter and dismisses the viewer before super.onDestroy.
        helper.release()

        imageViewer?.dismiss()
        imageViewer = null

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The home button, which shows the close icon, navigates up using this activity's own
            // intent.
            android.R.id.home -> navigateUpTo(intent)
            else -> super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()

        val activity = fontScale.activity
        // Reads the same preference as attachBaseContext, with the system factor left out. If it
        // no longer equals the scale this activity was created with, the activity recreates so
        // attachBaseContext runs again. For example, a created scale of 1.0 and a stored "1.3"
        // causes a recreate.
        when (com.bumptech.glide.d_2.K(activity).get(
            activity.getString(
                CommonR.string.pref_key_accessibility_font_scale
            ), null
        )?.toFloat() ?: 1f) {
            fontScale.scale -> Unit // noop
            else -> activity.recreate()
        }
    }
}
