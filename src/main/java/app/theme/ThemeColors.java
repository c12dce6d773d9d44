package app.theme;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.graphics.ColorKt;

// --------------------------------------------------------------------------
// Light and dark color schemes. Slots passed as 0 keep the library defaults.
// --------------------------------------------------------------------------
public abstract class ThemeColors {

    // Light color scheme
    public static final ColorScheme lightColors = ThemeColorSchemes.lightScheme(
            ColorKt.Color(4281433586L), // primary
            ColorKt.Color(4294967295L), // onPrimary
            ColorKt.Color(4293324537L), // primaryContainer
            ColorKt.Color(4288980392L), // onPrimaryContainer
            ColorKt.Color(4288989695L), // inversePrimary
            ColorKt.Color(4279918757L), // secondary
            ColorKt.Color(4294967295L), // onSecondary
            ColorKt.Color(4292142079L), // secondaryContainer
            ColorKt.Color(4278197305L), // onSecondaryContainer
            ColorKt.Color(4279918757L), // tertiary
            ColorKt.Color(4294967295L), // onTertiary
            ColorKt.Color(4292142079L), // tertiaryContainer
            ColorKt.Color(4278197305L), // onTertiaryContainer
            ColorKt.Color(4293651445L), // background
            ColorKt.Color(4279901214L), // onBackground
            ColorKt.Color(4294835455L), // surface
            ColorKt.Color(4279901214L), // onSurface
            ColorKt.Color(4293651445L), // surfaceVariant
            ColorKt.Color(4282599246L), // onSurfaceVariant
            0L,                 // surfaceTint
            ColorKt.Color(4281282611L), // inverseSurface
            ColorKt.Color(4294045940L), // inverseOnSurface
            ColorKt.Color(4290386458L), // error
            ColorKt.Color(4294967295L), // onError
            ColorKt.Color(4281086260L), // errorContainer
            ColorKt.Color(4293323758L), // onErrorContainer
            ColorKt.Color(4292796387L), // outline
            ColorKt.Color(4288914339L), // outlineVariant
            ColorKt.Color(4278190080L), // scrim
            0L, 0L, 0L, 0L, 0L, 0L, 0L
    );

    // Dark color scheme
    public static final ColorScheme darkColors = ThemeColorSchemes.darkScheme(
            ColorKt.Color(4279918757L), // primary
            ColorKt.Color(4294967295L), // onPrimary
            ColorKt.Color(4278208643L), // primaryContainer
            ColorKt.Color(4292142079L), // onPrimaryContainer
            ColorKt.Color(4288989695L), // inversePrimary
            ColorKt.Color(4279918757L), // secondary
            ColorKt.Color(4294967295L), // onSecondary
            ColorKt.Color(4278208643L), // secondaryContainer
            ColorKt.Color(4292142079L), // onSecondaryContainer
            ColorKt.Color(4279918757L), // tertiary
            ColorKt.Color(4294967295L), // onTertiary
            ColorKt.Color(4278208643L), // tertiaryContainer
            ColorKt.Color(4292142079L), // onTertiaryContainer
            ColorKt.Color(4280756782L), // background
            ColorKt.Color(4293124838L), // onBackground
            ColorKt.Color(4279901214L), // surface
            ColorKt.Color(4293124838L), // onSurface
            ColorKt.Color(4280756782L), // surfaceVariant
            ColorKt.Color(4291020495L), // onSurfaceVariant
            0L,                 // surfaceTint
            ColorKt.Color(4293124838L), // inverseSurface
            ColorKt.Color(4279901214L), // inverseOnSurface
            ColorKt.Color(4290386458L), // error
            ColorKt.Color(4294967295L), // onError
            ColorKt.Color(4287823882L), // errorContainer
            ColorKt.Color(4294957782L), // onErrorContainer
            ColorKt.Color(4287467929L), // outline
            ColorKt.Color(4282599246L), // outlineVariant
            ColorKt.Color(4278190080L), // scrim
            0L, 0L, 0L, 0L, 0L, 0L, 0L
    );
}
