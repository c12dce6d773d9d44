package nativeads

import android.app.Activity

/**
 * The native ads an old search screen holds; [destroy] ends them with the screen. The ads SDK is
 * not part of the build (ads are served by stand-ins), so this loader holds no ad and destroy has
 * nothing to end.
 */
class NativeAdLoader(private val activity: Activity) {

    fun destroy() = Unit
}
