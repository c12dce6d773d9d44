/*
 * Pairs an Activity with a mutable scale that starts at 1.
 */
package app.fontscale

import android.app.Activity

internal class ActivityScale(val activity: Activity) {
    var scale: Float = 1f
}
