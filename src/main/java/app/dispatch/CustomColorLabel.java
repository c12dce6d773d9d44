/*
 * Stateless Compose callback whose single instance returns the String that g_2.n0 yields for
 * R.string.launcher_custom_color, computed inside a replaceable group.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;

import com.android.launcher3.R;

import kotlin.jvm.functions.Function2;

import org.slf4j.helpers.g_2;

public final class CustomColorLabel implements Function2 {
    public static final CustomColorLabel INSTANCE = new CustomColorLabel();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Composer composerImpl = composer;
        // Group around the string resource lookup
        composerImpl.startReplaceGroup(2103331940);
        String stringResource = g_2.n0(composerImpl, R.string.launcher_custom_color);
        // Closes the group opened above; start and end must stay paired or the composer's group
        // structure becomes unbalanced.
        composerImpl.endReplaceGroup();
        return stringResource;
    }
}
