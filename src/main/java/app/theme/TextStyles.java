package app.theme;

import androidx.compose.material3.S3_2;
import androidx.compose.ui.text.W_2;
import androidx.compose.ui.text.font.l_2;
import androidx.compose.ui.text.font.v_2;

import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2;

// --------------------------------------------------------------------------
// Typography passed to the theme; one text style is set, the others keep
// their defaults.
// --------------------------------------------------------------------------
public abstract class TextStyles {

    // Typography
    public static final S3_2 typography = new S3_2(
            new W_2(
                    0L,
                    ViewUtils2.intToColor(16),
                    v_2.m,
                    l_2.a,
                    ViewUtils2.doubleToUnitColor(0.5),
                    0,
                    0,
                    ViewUtils2.intToColor(24),
                    16645977
            ),
            32255
    );
}
