/*
 * Data binding adapters that set an ImageView's tint, a drawable resource, or a remote image
 * loaded through Coil. Each attribute in the layout calls one of these static functions. The
 * remote loader paints the optional placeholder color when the request starts. On failure it calls
 * itself once with the fallback address and passes null as the next fallback, so the retries end
 * there.
 */
package com.ralvolia.core.ui.databinding

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import kotlin.jvm.JvmStatic

object ImageViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("imageTint")
    fun bindImageTint(iv: ImageView, @ColorInt c: Int) {
        // valueOf applies the same color to every view state.
        iv.imageTintList = ColorStateList.valueOf(c)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    @BindingAdapter(
        "remoteUri",
        "fallbackUri",
        "crop",
        "centerCrop",
        "placeholderColor",
        requireAll = false
    )
    fun bindRemoteUri(
        iv: ImageView?,
        remoteUri: String?,
        fallbackUri: String?,
        fit: Boolean,
        centerCrop: Boolean,
        @ColorInt placeholderColor: Int?
    ) {
        // A null, blank or non-http(s) address does nothing, so the view keeps its current image.
        if (iv != null && !remoteUri.isNullOrBlank() && URLUtil.isNetworkUrl(remoteUri)) {
            val imageLoader = Coil.imageLoader(iv.context)
            val request = ImageRequest.Builder(iv.context)
                .scale(Scale.FILL)
                .data(remoteUri)
                .target(iv)
                .listener(
                    onStart = {
                        placeholderColor?.let { iv.setImageDrawable(ColorDrawable(it)) }
                    },
                    onError = { _, _ ->
                        // Retry once with the fallback address
                        if (fallbackUri != null) {
                            // The same guard applies to the fallback, so a fallback that is not a
                            // network URL loads nothing.
                            bindRemoteUri(iv, fallbackUri, null, fit, centerCrop, placeholderColor)
                        }
                    }
                )
                .build()
            // Enqueue returns at once, and the image loads into iv asynchronously.
            imageLoader.enqueue(request)
        }
    }

    @JvmStatic
    @BindingAdapter("src")
    fun bindSrc(iv: ImageView, @DrawableRes resId: Int) {
        iv.setImageResource(resId)
    }

}
