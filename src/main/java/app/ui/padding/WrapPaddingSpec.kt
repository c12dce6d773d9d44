/*
 * Holds a thickness type and padding values, each with a default from WrapPaddingDefaults.
 */
package app.ui.padding

import androidx.compose.foundation.layout.t0_2
import app.ui.thickness.ThicknessType

data class Wrap(
    val thicknessType: ThicknessType = WrapPaddingDefaults.thicknessType,
    val paddingValues: t0_2 = WrapPaddingDefaults.paddingValues,
)
