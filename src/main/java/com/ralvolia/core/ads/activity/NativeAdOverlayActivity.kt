/*
 * Shows an already loaded native ad full screen, then opens a destination intent that the caller
 * passes as an extra. onCreate checks the destination, binds the views and fills the continue
 * card. onPostCreate renders the ad into a TemplateView. Back or close plays an exit animation,
 * and then startDestinationAndFinish launches the destination and finishes. The ad comes from the
 * static adHolder, which onDestroy destroys and clears, so each launch needs it set again.
 */
package com.ralvolia.core.ads.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import app.adapters.BaseActivity2
import app.extensions.doOnApplyWindowInsets
import app.extensions.removeFromParent
import androidx.viewbinding.ViewBindings
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import androidx.core.content.IntentCompat
import databinding.ActivityNativeAdOverlayBinding as OverlayBinding
import units.dpToPx
import flowlayout.LayoutCompleteListener
import search.items.PreDrawAction
import timber.log.Timber
import ui.resources.IdRes
import ui.resources.LayoutRes

class NativeAdOverlayActivity : BaseActivity2() {
	/**
	 * Stays null until binding succeeds, and processShowingAd and animateOut fall back to the
	 * destination when it is null.
	 */
	var binding: OverlayBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		Timber.d("onCreate($savedInstanceState)")

		super.onCreate(savedInstanceState)

		// Set first, so every exit path, including the early finishes below, reports RESULT_OK.
		setResult(Activity.RESULT_OK)

		// A failed read becomes null. takeIf also rejects an intent with no component or one from
		// another package, because the package name compared against is non-null.
		val destIntent = runCatching {
			intent
				?.let { IntentCompat.getParcelableExtra(it, KEY_DESTINATION_INTENT, Intent::class.java) }
				?.takeIf { it.component?.packageName == packageName }
		}.getOrNull()

		if (destIntent == null) {
			Timber.tag(TAG).d("onCreate: invalid destination intent")
			finish()
			return
		}

		// The component is non-null after the check above. For example, "com.example.MainActivity"
		// becomes "MainActivity", and the holder's extras store "mainactivity".
		val destinationActivityName = (intent
			?.getStringExtra(KEY_DESTINATION_NAME)
			?: destIntent.component!!.className)
			.substringAfterLast('.')
		adHolder?.extras?.set("destination", destinationActivityName.lowercase())

		// Stored before the ad check so that startDestinationAndFinish can launch it on the no-ad
		// path.
		destinationIntent = destIntent

		if (adHolder?.nativeAd == null) {
			Timber.tag(TAG).d("onCreate: no ad loaded")
			startDestinationAndFinish()
			return
		}

		// The action is read from the destination intent, not from this activity's intent.
		finishWithoutIntent = destIntent.action == ACTION_FINISH_WITHOUT_INTENT

		val view = layoutInflater.inflate(LayoutRes.activity_native_ad_overlay, null, false)
		// Id of the view being looked up, reported if it is missing from the layout
		var missingId = IdRes.ad_card
		// The first missing view returns null from the block, and the exception then names the
		// last id tried. continue_arrow and continue_title are only checked for presence and are
		// not bound.
		val binding = run bind@{
			val adCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@bind null
			missingId = IdRes.ad_close
			val closeButton = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@bind null
			missingId = IdRes.ad_frame
			val adFrame = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
			missingId = IdRes.continue_arrow
			ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
			missingId = IdRes.continue_button
			val continueButton = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@bind null
			missingId = IdRes.continue_icon
			val continueIcon = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@bind null
			missingId = IdRes.continue_subtitle
			val continueSubtitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
			missingId = IdRes.continue_title
			ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
			missingId = IdRes.progress_bar
			val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@bind null
			OverlayBinding(
				view as ConstraintLayout,
				adCard,
				closeButton,
				adFrame,
				continueButton,
				continueIcon,
				continueSubtitle,
				progressBar,
			)
		} ?: throw NullPointerException(
			"Missing required view with ID: " + view.resources.getResourceName(missingId)
		)
		this.binding = binding
		setContentView(binding.root)

		// Unlike the close button, this does not check pending, so repeated back presses can
		// restart the animation.
		onBackPressedDispatcher.addCallback {
			animateOut()
		}

		// Supplies the icon and label used when the icon or title extras are absent.
		val activityInfo = packageManager.getActivityInfo(destinationIntent!!.component!!, 0)
		val destinationIcon = intent
			?.let { IntentCompat.getParcelableExtra(it, KEY_ICON, Bitmap::class.java) }
		if (destinationIcon != null) {
			binding.continueIcon.setImageBitmap(destinationIcon)
		} else {
			binding.continueIcon.setImageDrawable(activityInfo.loadIcon(packageManager))
		}
		val destinationTitle = intent
			?.getStringExtra(KEY_TITLE)
		// A missing or empty title falls back to the destination activity's label.
		if (destinationTitle != null && destinationTitle.length > 0) {
			binding.continueSubtitle.text = destinationTitle
		} else {
			binding.continueSubtitle.text = activityInfo.loadLabel(packageManager)
		}

		binding.root.viewTreeObserver.addOnPreDrawListener(PreDrawAction(3, binding, this))

		// AdLambda kind 1 hides the subtitle 400 ms after it runs.
		binding.root.viewTreeObserver.addOnGlobalLayoutListener(
			LayoutCompleteListener(binding.root, AdLambda(binding, 1))
		)

		binding.closeButton.setOnClickListener {
			// pending stops a second tap from starting the exit animation again.
			if (!pending) {
				pending = true
				animateOut()
			}
		}

		// Only the horizontal insets are applied to the ad frame.
		binding.adFrame.doOnApplyWindowInsets { insets ->
			binding.adFrame.updatePadding(
				left = insets.left,
				right = insets.right,
			)
		}
	}

	override fun onDestroy() {
		Timber.d("onDestroy()")

		// The template view is torn down before the ad it displays is destroyed.
		templateView?.destroyNativeAdView()
		templateView?.removeFromParent()
		templateView = null

		Timber.d("destroyAdLoader()")
		adHolder?.let { holder ->
			Timber.tag(TAG).d("destroy()")
			// The listeners are detached before destroy so that nothing calls back into this
			// finished activity.
			holder.callback = null
			holder.adRequest.listener = null
			holder.nativeAd?.adEventCallback = null
			holder.nativeAd?.destroy()
			holder.nativeAd = null
		}
		// Because the holder is static, a later launch with no new holder finds no ad and goes
		// straight to the destination.
		adHolder = null

		super.onDestroy()
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		Timber.d("onPostCreate($savedInstanceState)")

		super.onPostCreate(savedInstanceState)

		// If the ad is gone by now, the overlay is skipped and the destination opens.
		adHolder?.nativeAd?.let(::processShowingAd) ?: run {
			startDestinationAndFinish()
		}
	}

	fun startDestinationAndFinish() {
		Timber.d("startDestinationActivityAndFinish()")
		// A launch failure is only logged, and finish runs either way.
		if (!finishWithoutIntent) {
			runCatching {
				startActivity(destinationIntent!!)
			}.onFailure {
				Timber.tag(TAG).e("startDestinationActivityAndFinish: error launching destination, ${it.message}")
			}
		}
		finish()
	}

	var destinationIntent: Intent? = null
	var templateView: TemplateView? = null
	/**
	 * Set by the close button once its exit animation has begun.
	 */
	var pending = false
	/**
	 * True when the destination's action asks to close the overlay without launching anything.
	 */
	var finishWithoutIntent = false

	private fun processShowingAd(ad: NativeAd) {
		Timber.tag(TAG).d("processShowingAd $ad")
		// Three outcomes are possible. A creation failure finishes in onFailure, and getOrNull
		// then yields null, so nothing runs twice. A missing binding finishes and yields null. A
		// missing holder yields false, which finishes below. Only true leaves the ad on screen.
		runCatching {
			TemplateView(this, "full_template")
		}.onSuccess {
			Timber.tag(TAG).d("\tprocessShowingAd: ad view created, $it")
		}.onFailure {
			Timber.tag(TAG).e("\tprocessShowingAd: error creating ad view, ${it.message}")
			startDestinationAndFinish()
		}.getOrNull()?.let { view ->
			templateView = view
			binding?.let { binding ->
				binding.progressBar.removeFromParent()
				binding.adFrame.addView(view, ViewGroup.MarginLayoutParams(
					MATCH_PARENT, MATCH_PARENT
				).apply {
					// Adds a 28 dp margin on each side of the ad view.
					setMargins(28.dpToPx, 0, 28.dpToPx, 0)
				})
				Timber.tag(TAG).d("\tprocessShowingAd: ad view added")
				adHolder?.let {
					Timber.tag(TAG).d("render $view $ad")
					view.setNativeAd(ad)
					true
				} ?: false
			} ?: run {
				Timber.tag(TAG).d("\tprocessShowingAd: ad frame not found")
				startDestinationAndFinish()
				null
			}
		}?.let { result ->
			if (result) {
				Timber.tag(TAG).d("\tprocessShowingAd: ad view rendered")
			} else {
				Timber.tag(TAG).d("\tprocessShowingAd: ad view failed to render")
				startDestinationAndFinish()
			}
		}
	}

	/**
	 * The ad card's start delay is 0.75 of the continue button's duration, so a 400 ms medium time
	 * gives a 300 ms delay. The destination starts only when the card's animation ends.
	 */
	fun animateOut() {
		Timber.d("animateOut()")
		binding?.let { binding ->
			val continueClose = binding.continueButton
				.animate()
				.translationX(binding.continueButton.width.toFloat())
				.setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
				.setInterpolator(AccelerateInterpolator())

			binding.adCard
				.animate()
				.translationY(binding.adCard.height.toFloat())
				.setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
				.setInterpolator(AccelerateInterpolator())
				.setStartDelay((continueClose.duration * 0.75f).toLong())
				.withStartAction { continueClose.start() }
				.withEndAction {
					startDestinationAndFinish()
				}
				.start()
		} ?: startDestinationAndFinish()
	}

	companion object {
		/**
		 * This one static slot is shared by all instances. It is read in onCreate, onPostCreate
		 * and processShowingAd, and cleared in onDestroy.
		 */
		var adHolder: NativeAdOverlayState? = null

		private const val TAG = "NativeAdOverlayActivity"

		private const val KEY_DESTINATION_NAME = "destination_name"
		private const val KEY_DESTINATION_INTENT = "destination_intent"
		private const val KEY_TITLE = "title"
		private const val KEY_ICON = "icon"

		/**
		 * When the destination intent carries this action, the overlay finishes without launching
		 * it.
		 */
		private const val ACTION_FINISH_WITHOUT_INTENT = "finish_without_intent"
	}
}
