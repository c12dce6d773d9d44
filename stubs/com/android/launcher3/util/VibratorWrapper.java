// Stand-in for Launcher3's VibratorWrapper (AOSP platform app source, no artifact): haptic feedback
// through the system vibrator.
package com.android.launcher3.util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibratorWrapper {
    public static final MainThreadInitializedObject<VibratorWrapper> INSTANCE =
            new MainThreadInitializedObject<>(VibratorWrapper::new);

    public static final VibrationEffect OVERVIEW_HAPTIC =
            VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);

    private final Vibrator mVibrator;

    public VibratorWrapper(Context context) {
        mVibrator = context.getSystemService(Vibrator.class);
    }

    /**
     * Vibrates whenever the device has a vibrator. Launcher3 also skips the vibration when the
     * haptic feedback setting is off.
     */
    public void vibrate(VibrationEffect effect) {
        if (mVibrator != null && mVibrator.hasVibrator()) {
            mVibrator.vibrate(effect);
        }
    }
}
