/*
 * Wraps a Context so that every configuration context created through it gets the fixed fontScale,
 * written into the caller's Configuration object.
 */
package app.fontscale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

@Suppress("NewApi")
internal class FontScaleContext(
    base: Context,
    val fontScale: Float,
) : ContextWrapper(base) {

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        overrideConfiguration.fontScale = fontScale
        return super.createConfigurationContext(overrideConfiguration)
    }
}
