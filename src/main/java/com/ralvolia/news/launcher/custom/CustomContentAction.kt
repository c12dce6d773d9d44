/*
 * Acts as a zero-argument function whose result depends on the code fixed at construction: it
 * resets the workspace, builds article callbacks, or builds a native ad manager.
 */
package com.ralvolia.news.launcher.custom

import app.resources2.StringResources
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.feature.weather.action.MultiCaseInvoker

class CustomContentAction(
    private val view: CustomContentViewImpl, private val actionType: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Codes other than 0 and 1, negatives included, all reach the ad branch, and each call
        // there builds a new manager.
        return when (actionType) {
            0 -> { view.launcher.workspace.moveToDefaultScreen() }
            1 -> { CustomContentViewImpl.createArticleCallbacks(view) }
            else -> {
                NativeAdManager(
                    view.launcher,
                    AdMobNativeAdSource(
                        NativeAdConfig(
                            view.screenName,
                            EetNativeAdSize.MEDIUM,
                            view.launcher.getString(StringResources.admob_native_search)
                        )
                    ),
                    onNotifyItemChanged = { MultiCaseInvoker(view, 8).invoke(it) }
                )
            }
        }
    }
}
