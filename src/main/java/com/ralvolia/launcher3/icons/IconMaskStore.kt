package com.ralvolia.launcher3.icons

import android.graphics.Path

/** The icon mask chosen in the settings, shared with the icon rendering code. */
object IconMaskStore {
    @JvmField
    @Volatile
    var sInitialized: Boolean = false

    @JvmField
    @Volatile
    var sMaskId: String? = null

    @JvmField
    @Volatile
    var sMask: Path? = null
}
