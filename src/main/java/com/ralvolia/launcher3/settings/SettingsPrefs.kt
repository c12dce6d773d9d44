/*
 * Reads launcher settings from the shared preferences returned by Utilities.getPrefs and exposes
 * them through the PreferenceStore base. Every construction resolves the stored icon shape and
 * publishes its mask to IconMaskStore's static fields as a side effect. The search bar position
 * comes from a string key checked against a resource array, with a fallback to an older boolean
 * key.
 */
package com.ralvolia.launcher3.settings

import android.content.Context
import android.content.SharedPreferences
import app.flow.PreferenceStore
import app.shapes.CircleShape
import app.shapes.CupertinoShape
import shapes.CylinderShape
import app.shapes.DiamondShape
import app.shapes.EggShape
import app.shapes.OctagonShape
import app.shapes.RoundedSquareShape
import app.shapes.SammyShape
import app.shapes.SharpSquareShape
import app.shapes.SquareShape
import app.shapes.SquircleShape
import app.shapes.TeardropShape
import com.android.launcher3.R
import com.android.launcher3.Utilities
import com.android.launcher3.util.MainThreadInitializedObject
import com.ralvolia.feature.weather.action.MultiCaseMapper
import com.ralvolia.launcher3.gestures.config.GestureHandlerConfig
import com.ralvolia.launcher3.gestures.config.NoOpConfig
import com.ralvolia.launcher3.gestures.config.OpenNotificationsConfig
import com.ralvolia.launcher3.gestures.config.OpenSearchConfig
import com.ralvolia.launcher3.icons.IconMaskStore
import com.ralvolia.launcher3.icons.shape.IconShapeManager
import com.ralvolia.launcher3.icons.shape.ShapeConfigParser

class SettingsPrefs(private val context: Context) : PreferenceStore(context) {
  val prefs = Utilities.getPrefs(context)

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so prefs, which
   * preferences returns, is already assigned when the shape is loaded here.
   */
  init {
    val mask = loadIconShape()
    IconMaskStore.sInitialized = true
    IconMaskStore.sMaskId = mask.maskId
    IconMaskStore.sMask = mask.mask
  }

  override val preferences: SharedPreferences get() = prefs

  /**
   * A missing key falls through to the system shape from IconShapeManager, and "system" tries that
   * shape first. Each known name maps to its fixed shape. An empty string, or a config string the
   * parser rejects, gives null, which the trailing elvis also turns into the system shape.
   */
  fun loadIconShape() = get(
    "icon_shape", null
  )?.let {
    if (it == "system") {
      // If the system shape can't be read, the value is handled like any other below
      runCatching {
        // return@let leaves the let block with the system shape from inside runCatching, so the
        // when below is skipped whenever the lookup succeeds.
        return@let IconShapeManager.instance.get(context).iconShape
      }
    }
    when (it) {
      "egg" -> EggShape.INSTANCE
      "cylinder" -> CylinderShape
      "roundedSquare" -> RoundedSquareShape.INSTANCE
      "squircle" -> SquircleShape.INSTANCE
      "sharpSquare" -> SharpSquareShape.INSTANCE
      "square" -> SquareShape.INSTANCE
      "teardrop" -> TeardropShape.INSTANCE
      "diamond" -> DiamondShape.INSTANCE
      "sammy" -> SammyShape.INSTANCE
      "cupertino" -> CupertinoShape.INSTANCE
      "octagon" -> OctagonShape.INSTANCE
      "circle" -> CircleShape.INSTANCE
      "" -> null
      else -> runCatching { ShapeConfigParser.parseConfig(it) }.getOrNull()
    }
  } ?: IconShapeManager.instance.get(context).iconShape

  val searchBarPosition: String
    get() {
      val pos = get("pref_search_bar_position", null)
      if (!pos.isNullOrEmpty()) {
        val values = context.resources.getStringArray(
          R.array.search_bar_position_entry_values
        )
        // A stored value not among the resource's entry values is ignored just like a missing one.
        if (pos in values) return pos
      }
      // Fall back to legacy boolean preference
      return if (get("pref_bottom_search_bar", false)) "bottom"
      else "middle"
    }

  val isSearchBarInline: Boolean
    get() {
      val pos = searchBarPosition
      // Any other position counts as not inline.
      return pos == "middle" || pos == "bottom"
    }

  companion object {
    /**
     * A null or unrecognized gesture id gets the no-op config, so callers never receive null.
     */
    fun gestureHandlerFor(gestureId: String?): GestureHandlerConfig.Simple {
      return when (gestureId) {
        "notifications" -> OpenNotificationsConfig.INSTANCE
        "web_search" -> OpenSearchConfig.INSTANCE
        else -> NoOpConfig.INSTANCE
      }
    }

    @JvmField
    val instance = MainThreadInitializedObject<SettingsPrefs> { MultiCaseMapper(1)(it) as SettingsPrefs }
  }
}
