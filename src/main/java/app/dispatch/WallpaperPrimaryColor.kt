/*
 * The wallpaper-primary color option, whose string form is wallpaper_primary; its initializer
 * builds a light color source and a FunctionWrapper kind 0 over it.
 */
package app.dispatch

import app.di.JsonAndModuleBlocks

// ---------------------------------------------------------------------------
// WALLPAPER-DERIVED COLOR
// ---------------------------------------------------------------------------

/** The wallpaper's primary color. */
object WallpaperPrimaryColor : ReloadBehavior() {
    init {
        val lightColor = JsonAndModuleBlocks(2)
        val darkColor = FunctionWrapper(lightColor, 0)
    }

    override fun toString(): String = "wallpaper_primary"
}
