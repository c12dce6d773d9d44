package widgettheme

import androidx.glance.color.ColorProviders
import androidx.glance.color.DynamicThemeColorProviders

/**
 * Colours of the home-screen widgets: the system's dynamic (wallpaper) colours where the device
 * offers them, Glance's baseline Material colours otherwise.
 */
val widgetColors: ColorProviders = DynamicThemeColorProviders
