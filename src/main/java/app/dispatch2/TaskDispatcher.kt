/*
 * Packs a deferred call into a Runnable: the constructor stores an integer kind, a target and a
 * payload, and run() casts both to the types that kind expects and makes one call. The kinds cover
 * task success listeners, credential manager results and errors, banner ad loading, ad position
 * tables, fragment strict-mode penalties, content-capture translation responses and font
 * retrieval. Each run() reads only its own three fields, and a target or payload of the wrong type
 * fails with ClassCastException at its cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import android.graphics.Typeface
import android.util.Log
import android.util.LongSparseArray
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.google.android.gms.tasks.OnSuccessListener
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.publickeycredential.SignalCredentialUnknownException
import androidx.fragment.app.strictmode.Violation
import app.ads.AdPlacementManager
import app.ads.AdPositionIndex
import app.codec.ResourceHelper
import app.input.KoinContainer
import app.lottie.cache.TaggedHolder
import com.ralvolia.core.admob.view.BannerAdView
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import app.util2.ComposeUtils

/** Runs one of several deferred callbacks, chosen by [kind], on [target] with [payload]. */
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        // Only the listed kinds have their own branch; every other value, such as 1 or 2, reaches
        // the else branch at the end.
        when (kind) {
            0 -> (target as OnSuccessListener<Any?>).onSuccess(payload)
            // The payload is only cast to Any, so any error object is passed through, but a null
            // payload fails the cast.
            3 ->
                (target as CredentialManagerCallback<Any?, Any>).onError(payload as Any)

            4 -> {
                val callback = target as CredentialManagerCallback<Any?, Any>
                val response = payload as GetCredentialResponse
                callback.onResult(response)
            }

            5 -> {
                val banner = target as BannerAdView
                val adUnitId = payload as String
                val adView = banner.adView
                // When the banner has no ad view yet, nothing is added or loaded and the run ends
                // quietly.
                if (adView != null) {
                    // The ad view is added centered, wrap-content wide and as tall as the banner's
                    // ad size converted from dp to pixels, before its request is loaded.
                    banner.addView(
                        adView,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ComposeUtils.dpToPx(banner.adSize.getHeight()),
                            Gravity.CENTER,
                        ),
                    )
                    val context = banner.context.applicationContext
                    val builder = BannerAdRequest.Builder(adUnitId, listOf(AdSize.BANNER))
                    val facebookUser =
                        com.bumptech.glide.d_2
                            .K(context.applicationContext)
                            .get("ads.fb_user", false)
                    // The stored flag defaults to false, so the fb_user targeting key is sent only
                    // when the flag was set to true.
                    if (facebookUser) {
                        builder.putCustomTargeting("fb_user", "1")
                    }
                    val personalized =
                        com.bumptech.glide.d_2
                            .K(context.applicationContext)
                            .get("ads.personalized", true)
                    // npa is the inverse of the stored personalized flag: true, the default, sends
                    // "0" and false sends "1".
                    builder.setGoogleExtrasBundle(bundleOf("npa" to if (personalized) "0" else "1"))
                    // The banner's adLoader must already be set when this runs, or the non-null
                    // assertion throws.
                    adView.loadAd(builder.build(), banner.adLoader!!)
                }
            }

            6 -> {
                val callback = target as CredentialManagerCallback<Any?, Any>
                val exception = payload as SignalCredentialUnknownException
                callback.onError(exception)
            }

            7 -> {
                val callback = target as CredentialManagerCallback<Any?, Any>
                val result = payload
                callback.onResult(result)
            }

            12 -> {
                val holder = target as TaggedHolder
                val onTrim = (payload as androidx.work.impl.model.m_2).a as ResourceHelper
                val manager = holder.value as AdPlacementManager
                @Suppress("UNCHECKED_CAST")
                val positions = onTrim.data as ArrayList<Int?>
                // This size value also serves as the repeat interval in the fill loop below.
                val holders: Int = onTrim.size
                var size: Int
                // Int.MAX_VALUE marks a table of fixed positions only: the array is exactly as
                // long as the list, so the repeat loop never runs and its addition cannot
                // overflow. Any other value gives a table of 200 entries.
                if (holders == Int.MAX_VALUE) {
                    size = positions.size
                } else {
                    size = 200
                }
                // Fixed positions come first, the rest repeat at the given interval.
                val resources = IntArray(size)
                var posMissed = 0;
                var position = 0;
                for (pos in positions) {
                    // Each listed position is shifted down by the number of entries before it, so
                    // positions [2, 5] are stored as 2 and 4.
                    position = pos!! - posMissed
                    resources[posMissed] = position
                    posMissed++
                }
                while (posMissed < size) {
                    // Each further entry is the previous one plus the interval minus one.
                    // Continuing the example with an interval of 4 gives 7, 10, 13 and so on. With
                    // an empty list, the first entry is the interval minus one.
                    position = position + holders - 1
                    resources[posMissed++] = position
                }
                val positionIndex = AdPositionIndex(resources)
                // A stopped manager applies the new table at once, while a running one only keeps
                // it as its snapshot. In both cases the manager is then marked running.
                if (manager.isStopped) manager.applyPlacement(positionIndex) else {
                    manager.placementSnapshot = positionIndex
                }
                manager.isRunning = true
            }

            13 -> {
                val name = target as String
                val violation = payload as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", violation)
                // Rethrowing after logging sends the violation out of run() to whatever thread
                // executes this task.
                throw violation
            }

            14 -> KoinContainer.applyTranslationResponses(target as androidx.compose.ui.contentcapture.AndroidContentCaptureManager, payload as LongSparseArray<android.view.translation.ViewTranslationResponse>)
            15 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            28 -> {
                val callback = target as CredentialManagerCallback<Any?, Any>
                val exception = payload as CreateCredentialException
                callback.onError(exception)
            }

            else -> {
                // Kind 28 and this fallback both use the create-credential callback. Kind 28
                // reports an exception, and every other unmatched kind reports a response.
                val callback = target as CredentialManagerCallback<Any?, Any>
                val response = payload as CreateCredentialResponse
                callback.onResult(response)
            }
        }
    }
}
