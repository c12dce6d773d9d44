/*
 * Shows an icon, an HTML-formatted title and up to two HTML-formatted subtitles in an inflated
 * banner layout. Content comes either from XML attributes read in init or from the create factory,
 * and both go through the same setters. A subtitle row is hidden when its text is null or empty.
 * setSubtitle2 also chooses how many lines subtitle1 gets.
 */
package com.ralvolia.core.iap.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralvolia.core.iap.R
import com.ralvolia.core.iap.databinding.PremiumBannerBinding

class PremiumBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        /**
         * A subtitle2Res of 0 means there is no second subtitle. Every other id must resolve,
         * because getString and getDrawable throw for missing resources.
         */
        fun create(
            context: Context,
            @DrawableRes iconRes: Int,
            @StringRes titleRes: Int,
            @StringRes subtitle1Res: Int,
            @StringRes subtitle2Res: Int = 0,
        ): View {
            return PremiumBannerView(context).apply {
                setIcon(context.getDrawable(iconRes))
                setTitle(context.getString(titleRes))
                setSubtitle1(context.getString(subtitle1Res))
                setSubtitle2(if (subtitle2Res != 0) context.getString(subtitle2Res) else null)
            }
        }
    }

    /**
     * The binding is lazy but first used from init, so the layout is inflated and attached to this
     * view during construction.
     */
    private val binding by lazy {
        PremiumBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setIcon(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
    }

    fun setTitle(title: String?) {
        binding.title.text = when (title) {
            null -> null
            else -> Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    fun setSubtitle1(subtitle1: String?) {
        binding.subtitle1.text = when (subtitle1) {
            null -> null
            else -> Html.fromHtml(subtitle1, Html.FROM_HTML_MODE_LEGACY)
        }
        // An empty string still sets the text but hides the row. For example, "" gives GONE, while
        // "<b>x</b>" gives VISIBLE.
        binding.subtitle1.visibility = when (subtitle1) {
            null, "" -> GONE
            else -> VISIBLE
        }
    }

    fun setSubtitle2(subtitle2: String?) {
        binding.subtitle2.text = when (subtitle2) {
            null -> null
            else -> Html.fromHtml(subtitle2, Html.FROM_HTML_MODE_LEGACY)
        }
        binding.subtitle2.visibility = when (subtitle2) {
            null, "" -> GONE
            else -> VISIBLE
        }
        // Example: a null subtitle2 gives subtitle1 two lines, and "Offer" gives it one.
        binding.subtitle1.setLines(
            when (subtitle2) {
                null, "" -> 2
                else -> 1
            }
        )
    }

    /**
     * A missing attribute reads as null, which clears the title or hides a subtitle. The
     * TypedArray is recycled after all four reads.
     */
    init {
        @Suppress("deprecation")
        context.obtainStyledAttributes(attrs, R.styleable.PremiumBannerView).apply {
            setIcon(getDrawable(R.styleable.PremiumBannerView_android_icon))
            setTitle(getString(R.styleable.PremiumBannerView_android_title))
            setSubtitle1(getString(R.styleable.PremiumBannerView_subtitle1))
            setSubtitle2(getString(R.styleable.PremiumBannerView_subtitle2))
        }.recycle()
    }
}
