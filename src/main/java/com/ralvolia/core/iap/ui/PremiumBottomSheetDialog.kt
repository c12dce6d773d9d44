/*
 * Shows a subscription paywall as an activity. It reads a subscription id and an optional hero
 * image, headline and feature list from the launching intent, then asks the injected
 * BillingService for that product's details and turns its base-plan offers into purchase buttons.
 * The layout stays hidden until the product query returns; if no matching product comes back, the
 * activity finishes with RESULT_CANCELED and the billing response code. A button click launches
 * the billing flow, and an OK launch sets finishOnPurchaseCompleted so that the purchases
 * collector started in onCreate can finish with RESULT_OK once a purchased entry for the
 * subscription arrives. Restoring purchases is offered from the options menu and only reports its
 * outcome by toast.
 */
package com.ralvolia.core.iap.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import badge.BadgeDrawable

import app.extensions.isDebuggable
import app.extensions.normalizeSpaces
import app.extensions.setInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.extensions.showToast
import app.res.Drawables

import app.util2.ComposeUtils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.iap.BillingService
import com.ralvolia.core.iap.R
import com.ralvolia.core.iap.databinding.PremiumBottomSheetDialogBinding
import com.ralvolia.core.iap.getQuantityString
import com.ralvolia.core.iap.model.PremiumSubscription
import com.ralvolia.core.theme.ThemeAttrs
import com.google.android.material.R as MaterialR
import com.google.android.material.button.MaterialButton

import org.koin.android.ext.android.inject

import strings.AdStrings

import timber.log.Timber

import java.time.Period

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PremiumBottomSheetDialog : AppCompatActivity() {
    /**
     * Lets the display helpers reach the views. It stays null until onCreate assigns it after
     * setContentView, and every helper reads it through safe calls, so a helper called earlier
     * adds no views.
     */
    internal var binding: PremiumBottomSheetDialogBinding? = null

    /**
     * Set only after a billing flow launches with OK, and cleared after every emission the
     * purchases collector handles. Only the first purchase update after a launch can therefore
     * close the screen.
     */
    internal var finishOnPurchaseCompleted = false

    /**
     * Resolved through Koin on first access. It is shared by the product query, the purchase flow,
     * restore and the purchases collector.
     */
    private val billingService: BillingService by inject()

    /**
     * Overlays the trial badge on a price button. The image sits at top centre of the same
     * FrameLayout and is added after the button, so it draws above it.
     */
    private fun addButtonBadgeView(parent: FrameLayout, text: String) {
        val badgeView = ImageView(this)
        badgeView.setImageDrawable(createBadgeDrawable(text))
        parent.addView(
            badgeView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER or Gravity.TOP
            )
        )
    }

    /**
     * Builds one MaterialButton with the given style attribute and 4dp corners, and wires its
     * click to start the purchase of this exact offer.
     */
    private fun addButtonView(
        parent: FrameLayout,
        productDetails: ProductDetails,
        offer: PremiumSubscription.Offer,
        @AttrRes buttonStyle: Int,
        text: String
    ) {
        val buttonView = MaterialButton(this, null, buttonStyle)
        // Copies the style's shape and overrides only the corner size, so the rest of the theme's
        // shape appearance is kept.
        val shapeAppearanceModel = buttonView.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(buttonCornerRadius)
            .build()
        buttonView.shapeAppearanceModel = shapeAppearanceModel
        buttonView.text = text
        buttonView.setOnClickListener { onPurchaseSubscription(productDetails, offer) }

        val buttonLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The container gets a 64dp minimum height. The button fills it except for a 4dp margin at
        // the top and sides and none at the bottom.
        parent.minimumHeight = ComposeUtils.dpToPx(64)
        buttonLayoutParams.setMargins(
            ComposeUtils.dpToPx(4), ComposeUtils.dpToPx(4),
            ComposeUtils.dpToPx(4), 0
        )

        parent.addView(buttonView, buttonLayoutParams)
    }

    /**
     * The badge shows the free-trial label as its first text and the trial length as its second,
     * in the theme's secondary colour. Its padding and stroke come from dp values computed once in
     * the companion.
     */
    private fun createBadgeDrawable(text: String): BadgeDrawable {
        return BadgeDrawable.Builder()
            .type(8)
            .badgeColor(ThemeAttrs.getColorSecondary(this))
            .text1(getString(R.string.free_trial))
            .text2(text)
            .padding(
                badgePaddingHorizontal, badgePaddingVertical,
                badgePaddingHorizontal, badgePaddingVertical,
                badgePaddingHorizontal
            )
            .strokeWidth(badgeStrokeWidth)
            .build()
    }

    /**
     * Builds the price button for one of several offers. Its label is the formatted base price,
     * then " / ", then the billing period in words. Offers with a trial get the filled style and a
     * badge; all others are outlined and have no badge.
     */
    private fun createPriceButtonLayout(
        productDetails: ProductDetails,
        offer: PremiumSubscription.Offer
    ): FrameLayout {
        val layout = FrameLayout(this)

        val buttonStyle = if (offer.trialPeriod != null) buttonStyleNormal else buttonStyleOutlined

        // normalizeSpaces is applied to the button label only; the badge text below uses the
        // period string as returned.
        val basePeriodExplained = offer.basePeriod.getQuantityString(this).normalizeSpaces()
        addButtonView(
            layout, productDetails, offer,
            buttonStyle, "${offer.basePriceFormatted} / $basePeriodExplained"
        )

        offer.trialPeriod?.getQuantityString(this)?.let { trialPeriodExplained ->
            addButtonBadgeView(layout, trialPeriodExplained)
        }

        return layout
    }

    /**
     * Used when exactly one offer exists. The button shows the generic continue label instead of a
     * price, always uses the filled style and has no badge.
     */
    private fun createSingleOfferButtonLayout(
        productDetails: ProductDetails,
        offer: PremiumSubscription.Offer
    ): FrameLayout {
        val layout = FrameLayout(this)
        val text = getString(AdStrings.action_continue)
        addButtonView(layout, productDetails, offer, buttonStyleNormal, text)
        return layout
    }

    /**
     * Rebuilds the feature list from scratch with one row per string, then appends a price row
     * only when the given offer has a trial period. Null features add no rows, but the trial row
     * can still appear.
     */
    internal fun displaySubscriptionFeatures(
        features: Array<String>?,
        trialOffer: PremiumSubscription.Offer?
    ) {
        binding?.detailsList?.removeAllViews()

        features?.forEach { feature ->
            binding?.detailsList?.let { detailsList ->
                val featureView = PremiumFeatureListItemView(this)
                featureView.setText(feature)
                detailsList.addView(featureView)
            }
        }

        if (trialOffer?.trialPeriod != null) {
            binding?.detailsList?.let { detailsList ->
                val featureView = PremiumFeatureListItemView(this)
                // String.replace swaps every literal occurrence of each placeholder. A placeholder
                // missing from the template leaves the text unchanged rather than failing.
                val text = getString(R.string.premium_feature_price_template)
                    .replace(
                        PLACEHOLDER_TRIAL_PERIOD,
                        trialOffer.trialPeriod.getQuantityString(this)
                    )
                    .replace(
                        PLACEHOLDER_BASE_PERIOD,
                        trialOffer.basePeriod.getQuantityString(this)
                    )
                    .replace(
                        PLACEHOLDER_BASE_PRICE,
                        trialOffer.basePriceFormatted
                    )
                featureView.setText(text)
                detailsList.addView(featureView)
            }
        }
    }

    /**
     * Does nothing while the binding is unset. The existing buttons are removed first, so repeated
     * calls do not stack rows.
     */
    internal fun displaySubscriptionOffers(
        productDetails: ProductDetails,
        offers: List<PremiumSubscription.Offer>
    ) {
        val priceList = binding?.priceList ?: return
        priceList.removeAllViews()
        // Exactly one offer gets the continue button. Zero offers fall through to the loop and
        // leave the list empty. Two or more are listed from cheapest basePrice to dearest.
        if (offers.size == 1) {
            val offer = offers.firstOrNull() ?: return
            // A height of 0 with weight 1 gives each entry an equal share of the list's space.
            priceList.addView(
                createSingleOfferButtonLayout(productDetails, offer),
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0, 1.0f
                )
            )
        } else {
            for (offer in offers.sortedBy { it.basePrice }) {
                priceList.addView(
                    createPriceButtonLayout(productDetails, offer),
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0, 1.0f
                    )
                )
            }
        }
    }

    /**
     * Turns each subscription offer into a PremiumSubscription.Offer, taking the first infinitely
     * recurring phase as the base price and period. Offers without such a phase are skipped.
     */
    internal fun parseSubscriptionOffers(
        productDetails: ProductDetails
    ): List<PremiumSubscription.Offer> {
        val offers = mutableListOf<PremiumSubscription.Offer>()
        productDetails.subscriptionOfferDetails?.forEach { offerDetails ->
            val pricingPhase = offerDetails.pricingPhases.pricingPhaseList.firstOrNull { pricingPhase ->
                pricingPhase.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING
            } ?: return@forEach
            val priceCurrencyCode = pricingPhase.priceCurrencyCode
            // Converts micros to units: 4_990_000 micros becomes 4.99.
            val priceAmount = pricingPhase.priceAmountMicros / 1_000_000.0
            val priceFormatted = pricingPhase.formattedPrice
            // billingPeriod is an ISO 8601 period such as P1M, which parses to a one-month
            // java.time.Period; a malformed value throws here.
            val basePeriod = Period.parse(pricingPhase.billingPeriod)

            // Offer tags gate the trial. Only offers tagged trial are searched for one, and an
            // offer also tagged dev keeps its trial only in debuggable builds. An inactive dev
            // offer is still added, just with a null trial period.
            val isDev = offerDetails.offerTags.contains("dev")
            val isTrial = offerDetails.offerTags.contains("trial")
            val isActive = !isDev || isDebuggable()
            val trialPeriod =
                if (isActive && isTrial) {
                    // A trial phase is a single free cycle: finite recurrence, exactly one billing
                    // cycle and a price of 0 micros. Any other introductory phase leaves
                    // trialPeriod null.
                    offerDetails.pricingPhases.pricingPhaseList.firstOrNull { pricingPhase ->
                        (pricingPhase.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING) &&
                                pricingPhase.billingCycleCount == 1 &&
                                pricingPhase.priceAmountMicros == 0L
                    }
                } else null
            val trialPeriodParsed = trialPeriod?.billingPeriod?.let { Period.parse(it) }
            offers.add(
                PremiumSubscription.Offer(
                    id = offerDetails.offerId,
                    token = offerDetails.offerToken,
                    basePlanId = offerDetails.basePlanId,
                    baseCurrency = priceCurrencyCode,
                    basePrice = priceAmount,
                    basePriceFormatted = priceFormatted,
                    basePeriod = basePeriod,
                    trialPeriod = trialPeriodParsed
                )
            )
        }
        // distinctBy keeps the first offer per basePlanId. A trial offer and the plain offer of
        // the same base plan therefore collapse to whichever the product details list first.
        return offers.distinctBy { offer -> offer.basePlanId }
    }

    /**
     * A non-OK result shows a failure toast and leaves the flag unset. An OK result arms
     * finishOnPurchaseCompleted, so the collector in onCreate may close the screen when the
     * purchase update arrives.
     */
    private fun onPurchaseSubscription(
        productDetails: ProductDetails,
        offer: PremiumSubscription.Offer,
    ) {
        lifecycleScope.launch {
            val purchasesResult = billingService.launchSubscriptionBillingFlow(
                this@PremiumBottomSheetDialog,
                productDetails,
                offer.token
            )
            Timber.d("onPurchaseSubscription: ${purchasesResult.debugMessage}")
            if (purchasesResult.responseCode != BillingClient.BillingResponseCode.OK) {
                showToast(R.string.premium_toast_purchase_failed)
                return@launch
            }
            finishOnPurchaseCompleted = true
        }
    }

    /**
     * The outcome is reported only as a success or failure toast; neither the activity result nor
     * the displayed offers change.
     */
    private fun onRestorePurchases() {
        lifecycleScope.launch {
            val purchasesResult = billingService.restoreSubscriptions()
            Timber.d("onRestorePurchases: ${purchasesResult.debugMessage}")
            if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
                showToast(R.string.premium_toast_restore_purchases_success)
            } else {
                showToast(R.string.premium_toast_restore_purchases_failure)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first so that any exit before a successful purchase, including back or the close
        // button, reports RESULT_CANCELED.
        setResult(RESULT_CANCELED)

        // A missing subscription id throws here. The other extras fall back to default resources.
        val subscriptionId = intent?.getStringExtra(EXTRA_SUBSCRIPTION_ID)
            ?: throw IllegalArgumentException("Subscription id is required")
        val heroImage = intent.getIntExtra(EXTRA_HERO_IMAGE, R.drawable.hero_premium_default)
        val headline =
            intent.getStringExtra(EXTRA_HEADLINE) ?: getString(R.string.premium_headline_default)
        val features =
            intent.getStringArrayExtra(EXTRA_FEATURES) ?: resources.getStringArray(R.array.premium_features)

        val binding = DataBindingUtil.setContentView<PremiumBottomSheetDialogBinding>(
            this,
            R.layout.premium_bottom_sheet_dialog
        )
        binding.lifecycleOwner = this
        binding.hero = heroImage
        binding.headline = headline

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(Drawables.ic_baseline_close_24)
        // Applies the system bar insets as top and bottom padding on the root, so content clears
        // the status and navigation bars.
        binding.root.setInsetsListener { windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(
                top = insets.top,
                bottom = insets.bottom
            )
        }

        // Kept hidden until the product query succeeds, so no empty list or buttons show; the
        // query coroutine makes it visible.
        binding.root.isVisible = false
        this.binding = binding

        // Two child coroutines run side by side in the lifecycle scope. One collects purchase
        // updates for the life of the activity; the other loads the product details once.
        lifecycleScope.launch {
            launch {
                // collectLatest cancels the handling of an older emission when a newer one
                // arrives. The screen finishes with RESULT_OK and the response code only when the
                // result is OK, the flag is armed and a purchase for this subscription is in the
                // PURCHASED state.
                billingService.purchases.collectLatest { result ->
                    val purchasesResult = result.first
                    val purchases = result.second
                    Timber.d("onPurchasesUpdated: ${purchasesResult.debugMessage}")
                    if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchases?.forEach { purchase ->
                            Timber.d("onPurchasesUpdated: purchase = $purchase")
                            if (finishOnPurchaseCompleted &&
                                purchase.products.contains(subscriptionId) &&
                                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                            ) {
                                showToast(R.string.premium_toast_purchase_successful)
                                setResult(
                                    RESULT_OK,
                                    Intent().putExtra(EXTRA_RESPONSE_CODE, purchasesResult.responseCode)
                                )
                                finish()
                            }
                        }
                    }
                    // Reset after each emission whatever its outcome. A later update, such as one
                    // caused by restoring, then cannot finish the screen without a new purchase
                    // launch.
                    finishOnPurchaseCompleted = false
                }
            }

            launch {
                val queryParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(subscriptionId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )
                    )
                    .build()
                // Only the product whose id matches the requested subscription is used. A null
                // list or no match ends the activity with RESULT_CANCELED and the billing response
                // code.
                val result = billingService.queryProductDetails(queryParams)
                val productDetails = result.productDetailsList
                    ?.find { it.productId == subscriptionId }

                if (productDetails == null) {
                    Timber.e("Product details not found")
                    setResult(
                        RESULT_CANCELED,
                        Intent().putExtra(EXTRA_RESPONSE_CODE, result.billingResult.responseCode)
                    )
                    finish()
                    return@launch
                }

                val subscriptionOffers = parseSubscriptionOffers(productDetails)
                // The first offer that has a trial supplies the trial wording for the feature
                // list.
                val trialOffer = subscriptionOffers.find { it.trialPeriod != null }

                displaySubscriptionFeatures(features, trialOffer)
                displaySubscriptionOffers(productDetails, subscriptionOffers)

                this@PremiumBottomSheetDialog.binding?.root?.isVisible = true

                // Logged only after the offers are displayed, with the product's type and id as
                // parameters.
                AnalyticsManager2.trackEvent(
                    "products_displayed"
                ) { params ->
                    params["type"] = productDetails.productType
                    params["product"] = productDetails.productId
                }
            }
        }
    }

    /**
     * Restore is added as a plain menu item; flag 0 is SHOW_AS_ACTION_NEVER, so it stays in the
     * overflow menu rather than the action bar.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val restorePurchasesMenu = menu?.add(R.string.premium_mi_restore_purchases)
        restorePurchasesMenu?.setShowAsActionFlags(0)?.setOnMenuItemClickListener {
            onRestorePurchases()
            true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button shows the close icon set in onCreate. It finishes with whatever result
        // is set, which is RESULT_CANCELED unless a purchase completed.
        if (item.itemId == android.R.id.home) {
            finishAfterTransition()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Theme attributes passed to MaterialButton as defStyleAttr to pick the filled or outlined
         * look.
         */
        private val buttonStyleNormal = MaterialR.attr.materialButtonStyle
        private val buttonStyleOutlined = MaterialR.attr.materialButtonOutlinedStyle

        /**
         * Converted to pixels once, when the companion is initialised, and reused for every badge
         * and button.
         */
        private val badgePaddingHorizontal = ComposeUtils.dpToPx(4).toFloat()
        private val badgePaddingVertical = ComposeUtils.dpToPx(2).toFloat()
        private val badgeStrokeWidth = ComposeUtils.dpToPx(2)

        private val buttonCornerRadius = ComposeUtils.dpToPx(4).toFloat()

        /**
         * The backslash escapes Kotlin's string template, so each constant holds the literal
         * ${...} text that the template resource contains.
         */
        const val PLACEHOLDER_TRIAL_PERIOD = "\${TRIAL_PERIOD}"
        const val PLACEHOLDER_BASE_PERIOD = "\${BASE_PERIOD}"
        const val PLACEHOLDER_BASE_PRICE = "\${BASE_PRICE}"

        const val EXTRA_SUBSCRIPTION_ID = "subscription_id"
        const val EXTRA_HERO_IMAGE = "hero_image"
        const val EXTRA_HEADLINE = "headline"
        const val EXTRA_FEATURES = "features"
        const val EXTRA_RESPONSE_CODE = "response_code"

        /**
         * Null optional arguments are still put as extras, and onCreate then falls back to its
         * default resources. A null subscriptionId makes onCreate throw.
         */
        fun createIntent(
            context: Context,
            subscriptionId: String?,
            @DrawableRes heroImage: Int? = null,
            headline: String? = null,
            features: Array<String>? = null
        ): Intent {
            return Intent(context, PremiumBottomSheetDialog::class.java)
                .putExtra(EXTRA_SUBSCRIPTION_ID, subscriptionId)
                .putExtra(EXTRA_HERO_IMAGE, heroImage)
                .putExtra(EXTRA_HEADLINE, headline)
                .putExtra(EXTRA_FEATURES, features)
        }

        /**
         * Builds the intent and starts it through the caller's launcher. The launcher's callback
         * receives RESULT_OK with EXTRA_RESPONSE_CODE after a completed purchase, and
         * RESULT_CANCELED otherwise.
         */
        fun startForResult(
            contract: ActivityResultLauncher<Intent>,
            context: Context,
            subscriptionId: String?,
            @DrawableRes heroImage: Int? = null,
            headline: String? = null,
            features: Array<String>? = null
        ) {
            val intent = createIntent(context, subscriptionId, heroImage, headline, features)
            contract.launch(intent)
        }
    }
}
