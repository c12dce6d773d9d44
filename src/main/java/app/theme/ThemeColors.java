package app.theme;

import androidx.compose.material3.Q_2;
import androidx.compose.material3.T_2;
import androidx.compose.ui.graphics.d_2;

// --------------------------------------------------------------------------
// Light and dark color schemes. Slots passed as 0 are marked in the default
// masks and keep the library defaults.
// --------------------------------------------------------------------------
public abstract class ThemeColors {

    // Light color scheme
    public static final Q_2 lightColors = T_2.g(
            d_2.e(4281433586L), // primary
            d_2.e(4294967295L), // onPrimary
            d_2.e(4293324537L), // primaryContainer
            d_2.e(4288980392L), // onPrimaryContainer
            d_2.e(4288989695L), // inversePrimary
            d_2.e(4279918757L), // secondary
            d_2.e(4294967295L), // onSecondary
            d_2.e(4292142079L), // secondaryContainer
            d_2.e(4278197305L), // onSecondaryContainer
            d_2.e(4279918757L), // tertiary
            d_2.e(4294967295L), // onTertiary
            d_2.e(4292142079L), // tertiaryContainer
            d_2.e(4278197305L), // onTertiaryContainer
            d_2.e(4293651445L), // background
            d_2.e(4279901214L), // onBackground
            d_2.e(4294835455L), // surface
            d_2.e(4279901214L), // onSurface
            d_2.e(4293651445L), // surfaceVariant
            d_2.e(4282599246L), // onSurfaceVariant
            0L,                 // surfaceTint
            d_2.e(4281282611L), // inverseSurface
            d_2.e(4294045940L), // inverseOnSurface
            d_2.e(4290386458L), // error
            d_2.e(4294967295L), // onError
            d_2.e(4281086260L), // errorContainer
            d_2.e(4293323758L), // onErrorContainer
            d_2.e(4292796387L), // outline
            d_2.e(4288914339L), // outlineVariant
            d_2.e(4278190080L), // scrim
            0L, 0L, 0L, 0L, 0L, 0L, 0L,
            -536346624, 15
    );

    // Dark color scheme
    public static final Q_2 darkColors = T_2.d(
            d_2.e(4279918757L), // primary
            d_2.e(4294967295L), // onPrimary
            d_2.e(4278208643L), // primaryContainer
            d_2.e(4292142079L), // onPrimaryContainer
            d_2.e(4288989695L), // inversePrimary
            d_2.e(4279918757L), // secondary
            d_2.e(4294967295L), // onSecondary
            d_2.e(4278208643L), // secondaryContainer
            d_2.e(4292142079L), // onSecondaryContainer
            d_2.e(4279918757L), // tertiary
            d_2.e(4294967295L), // onTertiary
            d_2.e(4278208643L), // tertiaryContainer
            d_2.e(4292142079L), // onTertiaryContainer
            d_2.e(4280756782L), // background
            d_2.e(4293124838L), // onBackground
            d_2.e(4279901214L), // surface
            d_2.e(4293124838L), // onSurface
            d_2.e(4280756782L), // surfaceVariant
            d_2.e(4291020495L), // onSurfaceVariant
            0L,                 // surfaceTint
            d_2.e(4293124838L), // inverseSurface
            d_2.e(4279901214L), // inverseOnSurface
            d_2.e(4290386458L), // error
            d_2.e(4294967295L), // onError
            d_2.e(4287823882L), // errorContainer
            d_2.e(4294957782L), // onErrorContainer
            d_2.e(4287467929L), // outline
            d_2.e(4282599246L), // outlineVariant
            d_2.e(4278190080L), // scrim
            0L, 0L, 0L, 0L, 0L, 0L, 0L,
            -536346624, 15
    );
}
