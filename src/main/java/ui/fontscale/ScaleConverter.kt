package ui.fontscale

/** FontScaleConverter's interface: Compose's own sp-to-dp converter type. */
typealias ScaleConverter = androidx.compose.ui.unit.fontscaling.FontScaleConverter
